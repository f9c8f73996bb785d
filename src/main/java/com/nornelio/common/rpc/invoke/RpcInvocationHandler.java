/*
 * Proxy handler that turns calls on an interface annotated with OperationType into HTTP RPCs.
 * invoke rejects the main thread, formats RESTful path parameters, tries the file cache, and
 * otherwise calls singleCall, which goes through HttpCaller. It then deserializes the JSON into
 * the method's generic return type and returns it through a thread-local. An RpcException is
 * passed to interceptors registered per annotation type, and the constructor registers
 * CommonInterceptor for OperationType. An interceptor can consume the error, and it can set the
 * value returned through the thread-local it receives.
 */
package com.nornelio.common.rpc.invoke;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.LogCatLog;
import com.nornelio.common.basic.BaseApplication;
import com.nornelio.common.rpc.invoke.impl.CommonInterceptor;
import com.nornelio.common.rpc.model.JsonDeserializer;
import com.nornelio.common.rpc.model.JsonSerializer;
import com.nornelio.common.rpc.model.Serializer;
import com.nornelio.common.rpc.model.inter.BaseResponse;
import com.nornelio.common.rpc.model.inter.OperationType;
import com.nornelio.common.rpc.transport.HttpUrlRequest;
import com.nornelio.common.rpc.util.HttpManager;
import com.nornelio.common.util.StringUtils;
import com.nornelio.common.util.ThreadUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RpcInvocationHandler implements InvocationHandler {
    /**
     * Thread-local so that interceptors, which receive this holder, can set what invoke returns on
     * the calling thread.
     */
    private static final ThreadLocal<Object> RETURN_VALUE = new ThreadLocal();

    private HttpManager httpManager;
    private String reqUrl;
    private Class clazz;
    /**
     * Per-handler counter that gives each call an increasing id for the serializer.
     */
    private AtomicInteger rpcSequence;
    private Map<Class<? extends Annotation>, RpcInterceptor> mInterceptors;

    public <T> RpcInvocationHandler(HttpManager httpManager, String reqUrl, Class<T> clazz) {
        this.httpManager = httpManager;
        this.reqUrl = reqUrl;
        this.clazz = clazz;
        rpcSequence = new AtomicInteger();
        mInterceptors = new HashMap<>();
        mInterceptors.put(OperationType.class, new CommonInterceptor());
    }

    @Override
    public Object invoke(final Object proxy, final Method method, Object[] args) throws Throwable {
        // The call blocks on network I/O, so main-thread calls are refused.
        if(ThreadUtil.checkMainThread()){
            throw  new IllegalThreadStateException("can't in main thread call rpc .");
        }
        final OperationType operationType = method.getAnnotation(OperationType.class);
        Type retType = method.getGenericReturnType();
        final Annotation[] annotations = method.getAnnotations();

        // Cleared first so a value from an earlier call on this thread is never returned.
        RETURN_VALUE.set(null);
        String data = null;
        if (operationType == null) {
            throw new IllegalStateException("OperationType must be set.");
        }

        //RPC implement
        String operationTypeValue = operationType.value();
        if (operationType.hasRestfulParams()) {
            // Fills the path from the arguments. The value "/item/%d" with args {7} gives
            // "/item/7".
            operationTypeValue = String.format(operationTypeValue, args);
            // For POST or PUT with more than one argument and a non-String first argument, only
            // the last argument is kept as the body. With args {7, dto}, the path gets 7 and the
            // body is {dto}, and String.format ignores the extra dto.
            if (args != null && args.length > 1
                    && (HttpUrlRequest.RequestType.POST.equals(operationType.reqType()) || HttpUrlRequest.RequestType.PUT.equals(operationType.reqType()))
                    && !(args[0] instanceof String)) {
                args = new Object[]{args[args.length - 1]};
            }
        }
        // The id is taken before the cache lookup, so cache hits also use up a sequence number.
        final int id = rpcSequence.incrementAndGet();
        try {
            long oldTime = operationType.cacheTime();
            if (oldTime > 0) {
                data = RpcFileCache.getInst().getCache(args, operationType.reqType(),
                        operationTypeValue, oldTime);
            }
            // An empty string from the cache means a miss, which goes to the network.
            if (StringUtils.isEmpty(data)) {
                data = singleCall(method, args, operationType.reqType(),
                        operationTypeValue, id);
                // Only successful responses reach this save, because an exception from singleCall
                // skips it.
                if(operationType.cacheTime()>0){
                    RpcFileCache.getInst().saveCache(args, operationType.reqType(),
                            operationTypeValue, data);
                }
            }

            Object retDataParseResult = new JsonDeserializer(retType, data).parser();
            // For void methods the parsed value is discarded, and invoke returns null.
            if (retType != void.class)
                RETURN_VALUE.set(retDataParseResult);
            // Shows the server's message only when the annotation asks for it and the response is
            // an unsuccessful BaseResponse with a non-empty message.
            if (operationType.showServerErrorInfo() && (retDataParseResult instanceof BaseResponse) && !((BaseResponse) retDataParseResult).isSuccess()
                    && StringUtils.isNotEmpty(((BaseResponse) retDataParseResult).getMsg())) {
                BaseApplication.getApp().getBaseApplicationContext().Toast(((BaseResponse) retDataParseResult).getMsg(), Toast.LENGTH_LONG);
            }

        } catch (RpcException e) {
            // Tags the exception with the formatted operation before the interceptors see it.
            e.setOperationType(operationTypeValue);
            exceptionHandle(proxy, clazz, method, args, annotations, e);
        }
        // After a consumed exception, this is null unless an interceptor stored a value.
        return RETURN_VALUE.get();
    }

    private String singleCall(Method method, Object[] params, HttpUrlRequest.RequestType reqType, String operationTypeValue, int id) throws RpcException {
        Serializer serializer = new JsonSerializer(id, operationTypeValue, params);
        // The operation is appended to reqUrl with no separator added.
        HttpCaller httpCaller = new HttpCaller(httpManager, reqType, reqUrl + operationTypeValue, serializer.packet());
        LogCatLog.e("RpcInvoker", "operation:[" + operationTypeValue + "]\nreq:[" + JSON.toJSONString(params) + "]\n");
        String data = (String) httpCaller.call();
        LogCatLog.e("RpcInvoker", "operation:[" + operationTypeValue + "]\nresp [" + data + "]");
        return data;
    }

    /************************************异常处理*************************************************/
    private void exceptionHandle(final Object proxy, final Class<?> clazz, final Method method, final Object[] params,
                                 final Annotation[] annotations, final RpcException e) throws RpcException {

        boolean doNext = handleAnnotations(annotations, new Handle() {
            @Override
            public boolean handle(RpcInterceptor proc, Annotation an) throws RpcException {
                if (proc.exceptionHandle(proxy, RETURN_VALUE, clazz, method, params, e, an)) {
                    LogCatLog.e("Rpc", e + "need process");
                    return true;
                } else {
                    LogCatLog.e("Rpc", e + "need not process");
                    return false;
                }
            }
        });
        // True means every interceptor asked to continue, so the exception propagates to the
        // caller.
        if (doNext) {
            throw e;
        }
    }

    /**
     * Visits the method's annotations in order and stops at the first callback that returns false.
     * Every annotation must have a registered interceptor, or code 9 is thrown, so a method with
     * any other annotation fails here. An empty array returns true.
     */
    private boolean handleAnnotations(Annotation[] annotations, Handle hand) throws RpcException {
        boolean ret = true;
        for (Annotation a : annotations) {
            Class<? extends Annotation> clazz = a.annotationType();
            RpcInterceptor procObj = this.mInterceptors.get(clazz);
            if (procObj == null) {
                throw new RpcException(9, "can not find Interceptor :" + clazz);
            }

            boolean doNext = hand.handle(procObj, a);
            if (!doNext) {
                ret = doNext;
                break;
            }
        }
        return ret;
    }

    /**
     * Callback applied to each interceptor and annotation pair.
     */
    private interface Handle {
        public abstract boolean handle(RpcInterceptor proc, Annotation a) throws RpcException;
    }
}
