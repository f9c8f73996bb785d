package com.nornelio.app.helper;

import android.os.Handler;
import android.os.Looper;

import com.nornelio.app.App;
import com.nornelio.app.ui.LoadingStartupCallback;

/**
 * Runs the start-up work off the main thread while the loading screen shows: reads the saved user
 * and settings, then reports back on the main thread.
 */
public class StartupTaskRunner {

	public static void run(final LoadingStartupCallback callback) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				App.getApp().getUserInfo();
				App.getApp().getSettingInfo();
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onStartupFinished();
					}
				});
			}
		}.start();
	}
}
