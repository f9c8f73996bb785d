package com.nornelio.app.ui;

/**
 * Leaves the loading screen once the start-up work is done.
 */
public class LoadingStartupCallback {

	private final LoadingActivity activity;

	public LoadingStartupCallback(LoadingActivity activity) {
		this.activity = activity;
	}

	public void onStartupFinished() {
		activity.handler.post(activity.pendingNavigation);
	}
}
