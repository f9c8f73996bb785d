package com.nornelio.common.rpc.model;

import com.nornelio.common.rpc.invoke.RpcException;

/**
 * data serializer
 *
 */
public interface Serializer {

    /**
     * Build request parameters
     */
    Object packet() throws RpcException;
}
