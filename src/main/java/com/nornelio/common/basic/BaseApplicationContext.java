package com.nornelio.common.basic;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Bridge between the application and its activities for toasts, alerts and progress dialogs.
 * BaseApplication calls attachContext right after creating it. Alert takes the title before the
 * text, the reverse of ActivityResponsable.alert.
 */
public interface BaseApplicationContext {

    void attachContext(BaseApplication context);

    /**
     * 弹出ToastView
     *
     * @param hintMessage 提示信息
     * @param showTime    显示时间
     */
    void Toast(String hintMessage, int showTime);

    /**
     * 弹出对话框
     *
     * @param title             标题
     * @param context           正文
     * @param button1String     按钮1显示字串
     * @param onClickListener   按钮1点击监听
     * @param button2String     按钮2显示字串
     * @param onClickListener1  按钮2点击监听
     */
    void Alert(String title, String context, String button1String, DialogInterface.OnClickListener onClickListener, String button2String, DialogInterface.OnClickListener onClickListener1);

    /**
     * 弹出进度对话框
     *
     * @param msg 提示信息
     */
    void showProgressDialog(String msg);

    /**
     * 弹出进度对话框-带系统提供取消监听器
     *
     * @param msg         进度条提示信息
     * @param cancelable  设置是否能被取消
     * @param cancelListener  取消监听器
     */
    void showProgressDialog(String msg, boolean cancelable, DialogInterface.OnCancelListener cancelListener);

    /**
     * 关闭进度对话框
     */
    void dismissProgressDialog();

    /**
     * 退出App
     */
    void exit();

    void clearState();

    void updateActivity(Activity activity);


    BaseApplication getApplicationContext();

    boolean isNetworkConnected();
}
