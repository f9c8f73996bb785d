package com.nornelio.app.common;

import android.app.Activity;
import android.view.View;

/**
 * The close button of ImagesActivity: closes the screen.
 */
public class CancelClickListener implements View.OnClickListener {

	private final Activity mActivity;

	public CancelClickListener(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void onClick(View v) {
		mActivity.finish();
	}
}
