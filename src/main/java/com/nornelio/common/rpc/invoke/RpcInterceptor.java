/*
 * Hooks keyed by annotation type, called around an RPC method with the proxy, the shared
 * return-value holder and the call arguments.
 */
package com.nornelio.common.rpc.invoke;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public interface RpcInterceptor {
    public boolean preHandle(Object proxy, ThreadLocal<Object> retdata, Class<?> clazz, Method method, Object[] params, Annotation annotationWhichNeedProcess) throws RpcException;

    public boolean postHandle(Object proxy, ThreadLocal<Object> retdata, Class<?> clazz, Method method, Object[] params, Annotation annotationWhichNeedProcess) throws RpcException;

    /**
     * RpcInvocationHandler calls this on an RpcException. Returning true lets the next interceptor
     * run and then rethrows, while false ends the chain and consumes the exception.
     */
    public boolean exceptionHandle(Object proxy, ThreadLocal<Object> retdata, Class<?> clazz, Method method, Object[] params, RpcException e, Annotation annotationWhichNeedProcess) throws RpcException;
}
