package com.nornelio.app;

import com.nornelio.app.home.util.SPUtils;

/**
 * The app as the tests run it: before the app starts, its saved API choice (the debug "edit API"
 * setting) is pointed at the stub server, as a tester would set it.
 */
public class TestApp extends App {

	@Override
	public void onCreate() {
		SPUtils.putInt(this, DebugSwitch.API, DebugSwitch.EDIT_API);
		SPUtils.putString(this, DebugSwitch.EDIT_API_STRING, AppDriver.apiUrl());
		super.onCreate();
	}
}
