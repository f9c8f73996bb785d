/*
 * Dialog showing the coupon layout with a share button; a tap calls the supplied callback's
 * shareCoupon and then closes the dialog.
 */
package com.nornelio.app.home.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.nornelio.app.R;

public class CouponDialog extends AlertDialog {

	public interface CouponDialogCallback {
		public void shareCoupon();
	}

	CouponDialogCallback couponDialogCallback;

	/**
	 * The callback has to be non-null by the time the share button is tapped, because onClick
	 * calls it without a check.
	 */
	public CouponDialog(Context context, CouponDialogCallback couponDialogCallback) {
		super(context, R.style.Translucent_NoTitle_Dialog);
		this.couponDialogCallback = couponDialogCallback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_coupon);

		LinearLayout layout = (LinearLayout) this.findViewById(R.id.linearlayout);
		ImageButton imageButton = (ImageButton) this.findViewById(R.id.couponShare);
		imageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sharing is triggered before dismiss, so the callback runs while the dialog is
				// still showing.
				couponDialogCallback.shareCoupon();
				CouponDialog.this.dismiss();
			}
		});
	}
}
