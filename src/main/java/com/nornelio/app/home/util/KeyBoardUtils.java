/*
 * Static helpers that first focus a field and then ask the system input method service to show the
 * keyboard for it, or that hide the keyboard attached to the field's window.
 */
package com.nornelio.app.home.util;

import android.content.Context;
import android.widget.EditText;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard for an input field.
 */
public class KeyBoardUtils {

	public static void openKeybord(EditText editText, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// showSoftInput acts on the focused view, so focus is requested first.
		editText.requestFocus();
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void closeKeybord(EditText editText, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the field's window token, so the field does not need to hold focus.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
