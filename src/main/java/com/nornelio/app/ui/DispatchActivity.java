/*
 * Handles links with the yami scheme. The link's query string goes to NotificationIntentFactory,
 * LoadingActivity.createIntent wraps the result, and the intent is started when it is non-null.
 * The activity always finishes at once, and failures log only the exception message.
 */
package com.nornelio.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.nornelio.app.helper.NotificationIntentFactory;
import com.nornelio.common.util.ErrorLogger;
import com.nornelio.common.basic.BaseActivity;

public class DispatchActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		Intent intentToDo = null;
		
		if ("yami".equals(intent.getScheme())) {
			Uri uri = intent.getData();
			if (uri != null) {
				try {
					intentToDo = NotificationIntentFactory.create(this, uri.getQuery());
					intentToDo = LoadingActivity.createIntent(this, intentToDo);
				} catch (Exception e) {
					ErrorLogger.log(this, e.getMessage());
				}
			}
		}

		if (intentToDo != null) {
			startActivity(intentToDo);
		}
		
		finish();
	}
	
}
