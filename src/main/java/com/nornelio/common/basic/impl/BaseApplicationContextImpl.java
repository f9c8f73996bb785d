/*
 * Provides the application's UI services (toast, two-button alert, a single progress dialog) plus
 * exit and a connectivity check. attachContext must run first, since the toast, exit, the network
 * check and the activity fallback all read the attached application. The progress dialog field is
 * read and written only inside runnables posted to the main-looper handler, so show and dismiss
 * requests from several threads take effect in posting order.
 */
package com.nornelio.common.basic.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.nornelio.common.basic.BaseApplication;
import com.nornelio.common.basic.BaseApplicationContext;

import java.lang.ref.WeakReference;

/**
 * Application-level toasts, alerts and progress dialogs. Every UI call is posted to the main
 * thread, so RPC worker threads may call it. Alerts and progress dialogs need an activity: the one
 * given to updateActivity, else the application's top activity; with neither they are skipped.
 */
public class BaseApplicationContextImpl implements BaseApplicationContext {

    /**
     * Set by attachContext; the other methods read it without a null check, so it must be set
     * before they run.
     */
    private BaseApplication mContext;
    /**
     * Weak so a remembered activity can still be collected; null before updateActivity and after
     * clearState.
     */
    private WeakReference<Activity> mActivity;
    /**
     * The dialog showing or last shown; touched only on the main thread, so it needs no locking.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Bound to the main looper, so posts from any thread run on the UI thread in the order posted.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void attachContext(BaseApplication context) {
        mContext = context;
    }

    @Override
    public void Toast(final String hintMessage, final int showTime) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, hintMessage, showTime).show();
            }
        });
    }

    @Override
    public void Alert(final String title, final String context, final String button1String,
                      final DialogInterface.OnClickListener onClickListener, final String button2String,
                      final DialogInterface.OnClickListener onClickListener1) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Resolved when the runnable runs, not when Alert is called, so it is whichever
                // activity is current then.
                Activity act = getActivity();
                // A finishing activity cannot host a new dialog, so the alert is dropped.
                if (act == null || act.isFinishing())
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                if (title != null)
                    builder.setTitle(title);
                builder.setMessage(context);
                // A null label omits that button; with both null the alert shows only its message.
                if (button1String != null)
                    builder.setPositiveButton(button1String, onClickListener);
                if (button2String != null)
                    builder.setNegativeButton(button2String, onClickListener1);
                builder.show();
            }
        });
    }

    @Override
    public void showProgressDialog(String msg) {
        showProgressDialog(msg, true, null);
    }

    @Override
    public void showProgressDialog(final String msg, final boolean cancelable,
                                   final DialogInterface.OnCancelListener cancelListener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Activity act = getActivity();
                if (act == null || act.isFinishing())
                    return;
                // One dialog at a time: a new request replaces the one showing.
                dismiss();
                // Tied to the activity found now; if that activity's window goes first, the later
                // dismiss lands in the catch in dismiss().
                mProgressDialog = new ProgressDialog(act);
                mProgressDialog.setMessage(msg);
                mProgressDialog.setCancelable(cancelable);
                mProgressDialog.setOnCancelListener(cancelListener);
                mProgressDialog.show();
            }
        });
    }

    @Override
    public void dismissProgressDialog() {
        // Posted, not run directly, so it takes effect after any show posted before it. A show
        // posted after it leaves the new dialog up.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    @Override
    public void exit() {
        mContext.exit();
    }

    /**
     * Drops the progress dialog and the remembered activity.
     */
    @Override
    public void clearState() {
        // The dismissal runs later on the main thread, while the activity reference clears at
        // once.
        dismissProgressDialog();
        mActivity = null;
    }

    @Override
    public void updateActivity(Activity activity) {
        // Passing null leaves get() returning null, so getActivity falls back to the top activity.
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public BaseApplication getApplicationContext() {
        return mContext;
    }

    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null and so false; an active network that is still connecting
        // also gives false.
        return info != null && info.isConnected();
    }

    private Activity getActivity() {
        // A missing, cleared or collected reference falls back to the top activity, which may also
        // be null.
        Activity act = mActivity == null ? null : mActivity.get();
        return act != null ? act : mContext.getTopActivity();
    }

    private void dismiss() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The dialog's window went away with its activity.
            }
        }
        // Cleared even when dismissal failed, so the next show starts fresh.
        mProgressDialog = null;
    }
}
