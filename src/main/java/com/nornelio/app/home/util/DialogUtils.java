/*
 * Three static helpers, each of which builds an AlertDialog and shows it at once with the given
 * title and buttons. None of them returns the dialog. The input dialog wraps a new EditText and
 * hands its text to a TvCallBack. The call dialog only opens the dialer with the number filled in.
 */
package com.nornelio.app.home.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

/**
 * Alert, text-input and call dialogs shown over a screen.
 */
public class DialogUtils {

	/**
	 * Receives the text typed into alertInputText's field when its confirm button is tapped.
	 */
	public interface TvCallBack {
		void onClick(String text);
	}

	/**
	 * Under AlertDialog's rules, a button with a null listener is still shown, and tapping it just
	 * closes the dialog.
	 */
	public static void alert(Context context, String title, String message,
			String positiveText, DialogInterface.OnClickListener positiveListener,
			String negativeText, DialogInterface.OnClickListener negativeListener) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(positiveText, positiveListener)
				.setNegativeButton(negativeText, negativeListener)
				.show();
	}

	public static void alertInputText(Context context, String title,
			String positiveText, final TvCallBack callBack,
			String negativeText, DialogInterface.OnClickListener negativeListener) {
		// Created per call, so the confirm listener reads the field shown in this dialog.
		final EditText editText = new EditText(context);
		new AlertDialog.Builder(context).setTitle(title).setView(editText)
				.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The text is passed untrimmed and may be empty; a null callBack makes
						// this tap throw.
						callBack.onClick(editText.getText().toString());
					}
				})
				.setNegativeButton(negativeText, negativeListener)
				.show();
	}

	/**
	 * Shows the number; the call button opens the dialer with it filled in.
	 */
	public static void showCallDialog(final Context context, String title, final String phone) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(phone)
				.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_DIAL only fills in the dialer, so this path needs no call
						// permission.
						context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
