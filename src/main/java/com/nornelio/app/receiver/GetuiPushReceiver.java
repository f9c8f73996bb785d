/*
 * Receives push broadcasts and turns a payload message into a notification; every other action is
 * only logged. For action 10001, the payload bytes are parsed as a GetuiResponse and
 * NotificationIntentFactory maps it to a target intent. LoadingActivity.createIntent may then wrap
 * that intent in the loading screen, and the result becomes the notification's tap action. Errors
 * in that branch go to ErrorLogger, and any other exception in the handler is swallowed.
 */
package com.nornelio.app.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.nornelio.api.response.GetuiResponse;
import com.nornelio.app.App;
import com.nornelio.app.helper.NotificationIntentFactory;
import com.nornelio.app.home.util.NotiUtil;
import com.nornelio.app.ui.LoadingActivity;
import com.nornelio.common.util.ErrorLogger;
import com.nornelio.common.util.LogUtil;

public class GetuiPushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			if (intent != null && intent.getExtras() != null) {
				Bundle bundle = intent.getExtras();
				// Extras without an action key read as 0 and fall to the logging branch.
				switch (bundle.getInt("action")) {
				case 10001:
					// 获取透传数据 
					byte[] payload = bundle.getByteArray("payload");
					// new String(payload) decodes the bytes with the platform default charset.
					String data = payload != null ? new String(payload) : "";
					try {
						GetuiResponse gr = JSON
								.parseObject(data, GetuiResponse.class);

						Intent intentToDo = LoadingActivity
								.createIntent(
										context,
										NotificationIntentFactory
												.create(App.getApp(), gr));
						// createIntent always builds a new intent before the loading screen has
						// started. So null here only comes after that point, when the factory
						// built no target, and the notification is then shown with no tap action.
						if (intentToDo == null) {
							NotiUtil.showNotify(gr.getTitle(),
									gr.getContent(), null, gr.getType());

						} else {
							// A receiver's context has no task of its own, so the activity it
							// starts needs FLAG_ACTIVITY_NEW_TASK.
							intentToDo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

							// With request code 0 and FLAG_UPDATE_CURRENT, a later push whose
							// intent matches this one updates the extras of the existing pending
							// intent instead of creating a separate one.
							PendingIntent pendingIntent = PendingIntent
									.getActivity(
											App.getApp(),
											0,
											intentToDo,
											PendingIntent.FLAG_UPDATE_CURRENT);
							NotiUtil.showNotify(gr.getTitle(),
									gr.getContent(), pendingIntent,
									gr.getType());
						}

					} catch (Exception e) {
						ErrorLogger.log(context, e);
					}

					break;

				default:
					// Other actions only log these fields; a missing string key logs as null and a
					// missing timestamp as 0.
					String appid = bundle.getString("appid");
					String taskid = bundle.getString("taskid");
					String actionid = bundle.getString("actionid");
					String result = bundle.getString("result");
					long timestamp = bundle.getLong("timestamp");

					LogUtil.appInfo("appid = " + appid + "|" + "taskid = "
							+ taskid + "|" + "actionid = " + actionid + "|"
							+ "result = " + result + "|" + "timestamp = "
							+ timestamp);

					break;
				}
			}
		} catch (Exception e) {

		}

	}

}
