/*
 * Hides the soft keyboard on the window of the given view, using the input method service from the
 * context.
 */
package com.nornelio.app.home.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UiUtils {
	/**
	 * 隐藏系统的输入法
	 */
	public static void hideSystemKeyBoard(Context ctx, View v){
		InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
