/*
 * Gives the screens a shared lifecycle: each activity registers with BaseApplication in onCreate
 * and leaves it in onDestroy. Views are bound after the layout-id and plain-view setContentView
 * calls. Each activity makes one ProgressDialog on first use and reuses it. The dialog and alert
 * methods do nothing once the activity is finishing.
 */
package com.nornelio.common.basic;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.nornelio.app.R;
import com.nornelio.commonui.widget.CommonTitleBar;

/**
 * Base for the app's activities: keeps them on the application's stack, binds the views after
 * setContentView and shows toasts, alerts and progress dialogs for the screen and its fragments.
 */
public class BaseFragmentActivity extends FragmentActivity implements ActivityResponsable {

    /**
     * Optional, so titleBar stays null for layouts without title_layout.
     */
    @Optional
    @InjectView(R.id.title_layout)
    public CommonTitleBar titleBar;

    /**
     * Made lazily and reused, so a later show only updates the message and settings of this one
     * dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any subclass setup, and removed again in onDestroy.
        BaseApplication.getApp().pushActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow inflation because ButterKnife searches the inflated views; the
        // fields stay unset before this call.
        ButterKnife.inject(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.inject(this);
    }

    /**
     * Lays the style's attributes over the current theme (after setTheme, before setContentView).
     */
    public void applyTheme(int styleId) {
        getTheme().applyStyle(styleId, true);
    }

    public void startActivity(Class<?> cls) {
        // Starts cls with an explicit intent and no extras.
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        // Closed before the activity goes, so the dialog's window does not outlive it.
        dismissProgressDialog();
        BaseApplication.getApp().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void showProgressDialog(String msg) {
        // Defaults: cancelable, with no cancel listener.
        showProgressDialog(msg, true, null);
    }

    @Override
    public void showProgressDialog(String msg, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        // Set on every call, so a listener from an earlier call is replaced, and passing null
        // removes it.
        progressDialog.setOnCancelListener(onCancelListener);
        progressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Does nothing when no dialog was made or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void alert(String message, String title, String button1String, DialogInterface.OnClickListener onClickListener,
                      String button2String, DialogInterface.OnClickListener onClickListener1) {
        // Defaults to a cancelable alert.
        alert(message, title, button1String, onClickListener, button2String, onClickListener1, true);
    }

    @Override
    public void alert(String message, String title, String button1String, DialogInterface.OnClickListener onClickListener,
                      String button2String, DialogInterface.OnClickListener onClickListener1, Boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setCancelable(cancelable);
        // A null label leaves out its button; with both labels null, the alert has only a title
        // and message.
        if (button1String != null) {
            builder.setPositiveButton(button1String, onClickListener);
        }
        if (button2String != null) {
            builder.setNegativeButton(button2String, onClickListener1);
        }
        builder.show();
    }

    @Override
    public void toast(String hintMessage, int showTime) {
        Toast.makeText(this, hintMessage, showTime).show();
    }
}
