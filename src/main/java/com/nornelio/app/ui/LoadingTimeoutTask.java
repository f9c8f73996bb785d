package com.nornelio.app.ui;

/**
 * Leaves the loading screen when the start-up work takes longer than the splash timeout.
 */
public class LoadingTimeoutTask implements Runnable {

	private final LoadingActivity activity;

	public LoadingTimeoutTask(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pendingNavigation.run();
	}
}
