package com.nornelio.common.rpc.model.inter;

import com.nornelio.common.rpc.transport.HttpUrlRequest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an RPC interface method with its operation type and request options
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OperationType {
    /**
     * interface access type
     */
    HttpUrlRequest.RequestType reqType() default HttpUrlRequest.RequestType.POST;


    /**
     * operation type
     */
    String value();

    /**
     * cache time of the interface
     */
    long cacheTime() default -1;

    /**
     * show service error message to user
     */
    boolean showServerErrorInfo() default true;

    /**
     * has restful parameters
     */
    boolean hasRestfulParams() default false;
}
