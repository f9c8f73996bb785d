/*
 * Contract for turning response data held by an implementation into an object, failing with
 * RpcException.
 */
package com.nornelio.common.rpc.model;

import com.nornelio.common.rpc.invoke.RpcException;

/**
 * data deserializer
 *
 */
public interface Deserializer {

    Object parser() throws RpcException;
}
