/*
 * Declares the progress-dialog, alert and toast operations an object can offer on behalf of an
 * activity.
 */
package com.nornelio.common.basic;

import android.content.DialogInterface;

/**
 * 表示对象，拥有部分Activity的属性
 */
public interface ActivityResponsable {

    void showProgressDialog(String msg);

    void showProgressDialog(String msg, boolean cancelable, DialogInterface.OnCancelListener onCancelListener);

    void dismissProgressDialog();

    void alert(String message, String title, String button1String, DialogInterface.OnClickListener onClickListener,
               String button2String, DialogInterface.OnClickListener onClickListener1);

    /**
     * Same as the six-argument alert, with an extra flag for whether the dialog can be cancelled.
     */
    void alert(String message, String title, String button1String, DialogInterface.OnClickListener onClickListener,
               String button2String, DialogInterface.OnClickListener onClickListener1, Boolean cancelable);

    void toast(String hintMessage, int showTime);
}
