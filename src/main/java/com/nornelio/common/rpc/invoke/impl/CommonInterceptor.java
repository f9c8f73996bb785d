/*
 * Decides how RPC failures are handled, while letting every call through before and after
 * invocation. exceptionHandle logs each exception, then picks a result by its code: for 2000 it
 * returns false unless the current thread has a recorded retry count above one; for 401 it shows a
 * login-timeout toast and returns false; any other code returns true. Results depend only on the
 * exception code and the per-thread retry count.
 */
package com.nornelio.common.rpc.invoke.impl;

import android.widget.Toast;

import com.nornelio.common.LogCatLog;
import com.nornelio.common.basic.BaseApplication;
import com.nornelio.common.rpc.invoke.RpcException;
import com.nornelio.common.rpc.invoke.RpcInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Common handling of rpc exceptions
 *
 */
public class CommonInterceptor implements RpcInterceptor {

    private static final String TAG = "RPC";
    /**
     * Per-thread retry count. Each thread sees only its own value, and a thread that never set one
     * reads null.
     */
    private static final ThreadLocal<Integer> mRetryTimes = new ThreadLocal<Integer>();

    @Override
    public boolean preHandle(Object obj, ThreadLocal<Object> retContext, Class<?> interfaceClass, Method method, Object[] args, Annotation annotation)
            throws RpcException {
        return true;
    }

    @Override
    public boolean postHandle(Object obj, ThreadLocal<Object> retContext, Class<?> interfaceClass, Method method, Object[] args, Annotation annotation)
            throws RpcException {

        return true;
    }

    @Override
    public boolean exceptionHandle(Object obj, ThreadLocal<Object> retContext, Class<?> interfaceClass, Method method, Object[] args, RpcException e, Annotation annotation)
            throws RpcException {
        LogCatLog.e(TAG, "rpc exception：" + e);

        // only treated as processed once more than one retry has been recorded
        if (e.getCode() == 2000) {
            // Null counts the same as one or fewer: null or 1 gives false, and 2 gives true.
            if (mRetryTimes.get() == null || mRetryTimes.get().intValue() <= 1) {
                return false;
            } else {
                return true;
            }
        }

        // login expired
        if (e.getCode() == 401) {
            // Shows a long toast asking the user to log in again, through the application's base
            // context.
            BaseApplication.getApp().getBaseApplicationContext().Toast("您的登录已超时，请重新登录", Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }

}
