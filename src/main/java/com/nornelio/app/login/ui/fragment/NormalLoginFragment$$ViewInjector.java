/*
 * Binds the login form's views onto a NormalLoginFragment after the base injector has bound the
 * title bar, and clears them again on reset. The phone, password and login-button views are
 * required, so injection fails with the quoted field name if the layout lacks one. The
 * forget-password text and show-password icon are optional, and a missing one leaves its field
 * null.
 */
package com.nornelio.app.login.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseFragment$$ViewInjector;

public class NormalLoginFragment$$ViewInjector<T extends com.nornelio.app.login.ui.fragment.NormalLoginFragment>
		extends BaseFragment$$ViewInjector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		super.inject(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.phone,
				"field 'userName'");
		target.userName = (EditText) finder.castView(view, R.id.phone, "field 'userName'");
		view = finder.findRequiredView(source, R.id.password,
				"field 'passWord'");
		target.passWord = (EditText) finder.castView(view, R.id.password,
				"field 'passWord'");
		view = finder.findOptionalView(source, R.id.forget, null);
		target.forget = (TextView) finder.castView(view, R.id.forget,
				"field 'forget'");
		view = finder.findOptionalView(source, R.id.btn_code,
				null);
		target.mBtnCode = (ImageView) finder.castView(view, R.id.btn_code,
				"field 'mBtnCode'");
		view = finder.findRequiredView(source, R.id.btn_login,
				"field 'mBtnLogin'");
		target.mBtnLogin = (Button) finder.castView(view, R.id.btn_login,
				"field 'mBtnLogin'");
	}

	@Override
	public void reset(T target) {
		// Parent reset clears titleBar first, mirroring the order used in inject.
		super.reset(target);
		target.userName = null;
		target.passWord = null;
		target.forget = null;
		target.mBtnCode = null;
		target.mBtnLogin = null;
	}
}
