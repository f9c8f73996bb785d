/*
 * Catches uncaught throwables for the whole process and turns RPC failures into user messages. An
 * RpcException, or a RuntimeException whose direct cause is one, is consumed and shown as a toast
 * or an alert chosen by its code. Any other throwable is logged and passed to the handler that was
 * the default before this one. init must run first, because it records the Context used for
 * strings, the application context used to show messages, and the previous handler, and then
 * installs the single instance as the default.
 */
package com.nornelio.common.basic;

import android.content.Context;
import android.widget.Toast;

import com.nornelio.app.R;
import com.nornelio.common.LogCatLog;
import com.nornelio.common.rpc.invoke.RpcException;

/**
 * Process-wide handler for uncaught exceptions. It turns RpcException failures into a toast or an
 * alert; every other throwable is logged and passed on to the previous default handler.
 */
public class FrameworkExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static FrameworkExceptionHandler INSTANCE;
    private Context mContext;
    private BaseApplicationContext mTodApplicationContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private FrameworkExceptionHandler() {

    }

    public static FrameworkExceptionHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FrameworkExceptionHandler();
        }
        return INSTANCE;
    }

    public void init(Context context) {
        // Once this handler is installed, a later init does nothing. Without this check,
        // mDefaultHandler could be set to this same object, and non-RPC throwables would then
        // recurse into uncaughtException without end.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof FrameworkExceptionHandler)) {
            mContext = context;
            mTodApplicationContext = BaseApplication.getApp().getBaseApplicationContext();
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogCatLog.e("ExceptionHandler", "Thread:" + thread.getName(), ex);
        // Only one level of wrapping is removed: a RuntimeException whose immediate cause is an
        // RpcException.
        if (ex instanceof RuntimeException && ex.getCause() != null && ex.getCause() instanceof RpcException) {
            ex = ex.getCause();
        }
        // RPC failures stop here and never reach the previous handler. If there was no previous
        // handler, other throwables are only logged.
        if (ex instanceof RpcException) {
            rpcExceptionHandler(ex);
        } else if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void rpcExceptionHandler(Throwable ex) {
        RpcException e = (RpcException) ex;
        // Each code picks one message. For example, 1002 shows the server-retry toast, and 8, 11
        // and 12 show nothing. Codes with no case, such as 404, fall to the default branch.
        switch (e.getCode()) {
            case 1:
            case 0:
            case 10:
                mTodApplicationContext.Toast(mContext.getString(R.string.network_error),
                        Toast.LENGTH_LONG);
                break;
            case 6:
            case 2:
            case 9:
                mTodApplicationContext.Toast(mContext.getString(R.string.network_error_check_network),
                        Toast.LENGTH_LONG);
                break;
            case 3:
                mTodApplicationContext.Toast(mContext.getString(R.string.network_error_ssl_error),
                        Toast.LENGTH_LONG);
                break;
            case 4:
            case 5:
            case 7:
                mTodApplicationContext.Toast(mContext.getString(R.string.network_error_wait_retry),
                        Toast.LENGTH_LONG);
                break;
            case 13:
                mTodApplicationContext.Toast(mContext.getString(R.string.network_error_interupted),
                        Toast.LENGTH_LONG);
                break;
            case 1002:
            case 3001:
            case 4001:
            case 4002:
            case 4003:
                mTodApplicationContext.Toast(mContext.getString(R.string.server_error_wait_retry),
                        Toast.LENGTH_LONG);
                break;
            case 8:
            case 11:
            case 12:
                break;
            default:
                // The 400 to 499 range is tested before 100 to 599, so 404 gives a toast and 503
                // gives an alert. A code outside both ranges, such as 700, shows the exception's
                // own message.
                if (e.getCode() >= 400 && e.getCode() < 500) {
                    mTodApplicationContext.Toast(mContext.getString(R.string.network_error_check_network),
                            Toast.LENGTH_LONG);
                } else if (e.getCode() >= 100 && e.getCode() < 600) {
                    mTodApplicationContext.Alert(null, mContext.getString(R.string.network_error_wait_retry),
                            mContext.getString(R.string.confirm), null, null, null);
                } else {
                    mTodApplicationContext.Alert(null, e.getMsg(), mContext.getString(R.string.confirm), null, null,
                            null);
                }
                break;
        }

    }

}
