/*
 * Posts status bar notifications using a custom layout that shows a title, a message and the
 * current time. The constructor creates one RemoteViews and looks up the NotificationManager, and
 * both are reused for every notification. Notification objects are cached in the app's notify info
 * under notifyCode - 1000, so repeated codes reuse and update the same object, and posting with
 * the same code replaces the shown entry.
 */
package com.nornelio.common.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import com.nornelio.app.App;
import com.nornelio.app.R;

import java.util.Date;

/**
 * 通知栏辅助类.
 */
public class NotifyUtil {
    private NotificationManager nm;

    private RemoteViews remotePointViews = null;

    private static NotifyUtil mInstance;

    public static NotifyUtil getInst() {
        if (mInstance == null) {
            synchronized (NotifyUtil.class) {
                mInstance = new NotifyUtil();
            }
        }
        return mInstance;
    }

    private NotifyUtil() {
        remotePointViews = new RemoteViews(App.getApp().getPackageName(), R.layout.notify_simple);
        nm = (NotificationManager) App.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 显示通知.
     * 
     * @param notifyCode
     * @param title
     * @param message
     * @param penddingIntent
     */
    public void showNotification(int notifyCode, String title, String message,
            PendingIntent penddingIntent) {

        // For example, notifyCode 1002 is cached in slot 2.
        Notification notification = App.getApp().getNotifyInfo().getNotification(notifyCode - 1000);
        if (notification == null) {
            notification = new Notification(R.drawable.ic_launcher, title, System.currentTimeMillis());

            App.getApp().getNotifyInfo().setNotification(notifyCode - 1000, notification);
        }

        notification.setLatestEventInfo(App.getApp(), title, message, penddingIntent);

        // The notification is removed when tapped. Assigning defaults overwrites any earlier value
        // on a reused object, leaving sound only.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_SOUND;

        // The single shared RemoteViews is overwritten on each call and attached to every
        // notification posted.
        remotePointViews.setTextViewText(R.id.tv_simplemsg, title);
        remotePointViews.setTextViewText(R.id.tv_detailmsg, message);
        Date currentTime = new Date();
        remotePointViews.setTextViewText(R.id.txt_time,
                DateUtil.dtFormat(new Date(), "a hh:mm"));
        notification.contentView = remotePointViews;
        notification.when = System.currentTimeMillis();
        // Posting again with the same notifyCode replaces the entry already shown.
        nm.notify(notifyCode, notification);
    }
}
