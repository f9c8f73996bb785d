package com.nornelio.app.ui;

import com.nornelio.app.home.HomeManager;

/**
 * Opens the home screen, then the wrapped intent if there is one, and closes the loading screen.
 * Runs once: the timeout and the finished start-up may both post it.
 */
public class LoadingNavigateTask implements Runnable {

	private final LoadingActivity activity;

	public LoadingNavigateTask(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		HomeManager.getInst().gotohome(activity);
		if (activity.todoIntent != null) {
			activity.startActivity(activity.todoIntent);
		}
		activity.finish();
	}
}
