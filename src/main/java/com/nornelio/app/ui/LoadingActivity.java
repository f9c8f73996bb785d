package com.nornelio.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.app.helper.StartupTaskRunner;
import com.nornelio.common.basic.BaseActivity;

public class LoadingActivity extends BaseActivity {

	/**
	 * Static, so once any instance is created it stays true for the whole process.
	 */
	private static boolean started = false; 

	@InjectView(R.id.activity_loading_img)
	ImageView mLoadingImg;
	Handler handler;

	Intent todoIntent;
	
	// Wraps the given intent in the loading screen until it has been shown once.
	public static Intent createIntent(Context context, Intent todoIntent){
		Intent intent = todoIntent;
		if (!started) {
			intent = new Intent(context, LoadingActivity.class);
			if (todoIntent != null) {
				intent.putExtra("todo_intent", todoIntent);
			}
		}
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		ButterKnife.inject(this);
		started = true;
		handler = new Handler();
		todoIntent = (Intent) intent.getParcelableExtra("todo_intent");
	}

	@Override
	protected void onStart() {
		super.onStart();
		handler.postDelayed(splashTimeout, 2000);
		StartupTaskRunner.run(new LoadingStartupCallback(this));
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
		handler.removeCallbacks(splashTimeout);
		handler.removeCallbacks(pendingNavigation);
	}

	/**
	 * Both runnables are created with the activity, so the objects passed to removeCallbacks in
	 * onStop are the same ones that were posted.
	 */
	Runnable pendingNavigation = new LoadingNavigateTask(this);


	Runnable splashTimeout = new LoadingTimeoutTask(this);

	

}
