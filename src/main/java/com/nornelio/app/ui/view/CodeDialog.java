/*
 * Modal dialog fragment that asks for an image captcha tied to a phone number. newInstance puts
 * the number in the arguments and onCreate reads it back. onCreateDialog inflates the layout,
 * builds the dialog with a title and two buttons, binds the views and loads the captcha image from
 * a URL built from the number. The refresh button and both dialog buttons are handled by separate
 * listener classes that are handed this fragment.
 */
package com.nornelio.app.ui.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.a.s;
import android.support.v7.a.t;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.app.api.ServiceFactory;
import com.nornelio.common.ImageLoader;
import com.nornelio.common.ImageOptions;
import com.nornelio.common.util.PhoneDialer;

public class CodeDialog extends DialogFragment {

	public static CodeDialog newInstance(String phone,CodeListener listener) {
		CodeDialog fragment = new CodeDialog();
		Bundle args = new Bundle();
		args.putString("phone", phone);
		fragment.setArguments(args);
		// The listener is kept only in a field, not in the arguments, so a fragment re-created
		// from its arguments has a null listener.
		fragment.setListener(listener);
		return fragment;
	}

	public CodeDialog() {
		// Required empty public constructor
	}
	
	@InjectView(R.id.edit_code)
	EditText mEditCode;
	
	@InjectView(R.id.iv_code)
	ImageView mIvCode;
	
	@InjectView(R.id.code_refresh)
	ImageButton mCodeRefresh;

	private String phone;
	
	CodeListener listener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to an empty string when no phone was passed.
		phone = getArguments().getString("phone", "");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View dialogView = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_code, null);
		s dialog = new t(
				getActivity()).b(dialogView).
				a("本次发送需要输入验证码").
				b("取消", new CodeCancelListener(this)).
				a("确定", new CodeConfirmListener(this)).b();

		// Together with setCancelable(false), neither outside taps nor Back dismiss the dialog,
		// which leaves only the dialog's own buttons.
		dialog.setCanceledOnTouchOutside(false);
		setCancelable(false);
		mEditCode = (EditText) dialog.findViewById(R.id.edit_code);

		// Binds all three fields from dialogView, replacing the mEditCode found just above;
		// loadCaptcha and the refresh listener rely on this running first.
		ButterKnife.inject(this,dialogView);

		loadCaptcha();
		
		mCodeRefresh.setOnClickListener(new CodeRefreshListener(this));
		
		return dialog;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Tints the dialog's buttons each time the fragment starts; the cast requires getDialog()
		// to be the s built in onCreateDialog.
		PhoneDialer.tintButtons((s) getDialog(), getResources().getColorStateList(R.color.call_black));
	}
	
	final void loadCaptcha() {
		// For phone "123", the URL is the base URL followed by "api/sms2/123/captcha"; the image
		// is displayed into mIvCode.
		String url = ServiceFactory.getBaseUrl() + "api/sms2/" + phone + "/captcha";
		ImageLoader.getInstance().display(url, mIvCode, ImageOptions.defaultOptions());
	}
	/**
	 * @param listener the listener to set
	 */
	public void setListener(CodeListener listener) {
		this.listener = listener;
	}
}
