/*
 * Chooses the base URL that RetrofitUtil uses. A saved int in SPUtils picks the debug, release or
 * edited URL, and setOnApi() reapplies that choice. isDebugApi reflects the app's debuggable flag
 * and seeds LOG_ENABLE.
 */
package com.nornelio.app;

import android.content.pm.ApplicationInfo;

import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.SPUtils;

public class DebugSwitch {
	// 正式API
	public final static String releaseApi = "http://mobile.example/kitchen/";
	// 测试API
	public final static String debugApi = "http://203.0.113.10:8081/kitchen/";
	
	public final static boolean isDebugApi = (App.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	public static boolean LOG_ENABLE = isDebugApi;

	public static final String API = "yami_api";
	
	public static final int DEBUG_API = 1;
	public static final int RELEASE_API = 2;
	public static final int EDIT_API = 3;
	public static final String EDIT_API_STRING = "yami_edit_api_string";

	/**
	 * Unknown values fall to the release URL without saving anything.
	 */
	public static void setApi(int apiInt) {

		switch (apiInt) {
		case DEBUG_API:
			SPUtils.putInt(App.getApp(),API, DEBUG_API);
			RetrofitUtil.setApi(debugApi);
			break;
		case RELEASE_API:
			SPUtils.put(App.getApp(), API, RELEASE_API);
			RetrofitUtil.setApi(releaseApi);
			break;
		case EDIT_API:			
			SPUtils.put(App.getApp(), API, EDIT_API);
			// If EDIT_API is saved but no edited string exists yet, releaseApi is used.
			RetrofitUtil.setApi((String) SPUtils.get(App.getApp(), EDIT_API_STRING, releaseApi));
			break;
		default:			
			RetrofitUtil.setApi(releaseApi);
			break;
		}
	}
	
	public static void setOnApi(){
		int onApiInt = SPUtils.getInt(App.getApp(), API, RELEASE_API);
		setApi(onApiInt);
	}
	
	/**
	 * Saves EDIT_API and the URL together, so the next setOnApi() restores this same URL.
	 */
	public static void setOnApi(String str){
		SPUtils.putInt(App.getApp(), API, EDIT_API);
		SPUtils.putString(App.getApp(), EDIT_API_STRING, str);
		RetrofitUtil.setApi(str);
	}

}
