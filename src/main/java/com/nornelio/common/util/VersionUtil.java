/*
 * Reads this app's own version name and version code from the PackageManager, returning "" or 0
 * when the package lookup throws NameNotFoundException.
 */
package com.nornelio.common.util;

import android.content.pm.PackageManager;

import com.nornelio.app.App;

public class VersionUtil {
	/**得到APP版本名**/
	public static final String getVersionName(){
		String ver = "";
		try {
			ver = App.getApp().getPackageManager().getPackageInfo(App.getApp().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return ver;
	}
	
	/**得到APP版本号**/
	public static final int getVersionCode(){
		int ver = 0;
		try {
			ver = App.getApp().getPackageManager().getPackageInfo(App.getApp().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return ver;
	}
}
