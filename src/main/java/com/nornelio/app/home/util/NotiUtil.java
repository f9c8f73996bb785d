/*
 * Posts a notification that launches pi and is removed when tapped.
 */
package com.nornelio.app.home.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import com.nornelio.app.App;
import com.nornelio.app.R;

public class NotiUtil {
	public static void showNotify(String title, String msg, PendingIntent pi, int id) {
		// An empty or null title is replaced by the app's fixed name.
		if (TextUtils.isEmpty(title)) {
			title = "丫米厨房";
		}
		Notification n = new Notification.Builder(App.getApp()).setContentTitle(title).setContentText(msg)
				.setContentIntent(pi).setAutoCancel(true).setSmallIcon(R.drawable.ic_launcher).getNotification();
		NotificationManager nManager = (NotificationManager) App.getApp()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The posted id is id+1000, so id 5 becomes 1005; posting the same id again replaces the
		// earlier notification.
		nManager.notify(id + 1000, n);
	}
}
