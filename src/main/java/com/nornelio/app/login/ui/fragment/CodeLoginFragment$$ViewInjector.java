/*
 * Binds CodeLoginFragment's views to its fields after the NormalLoginFragment binder has bound the
 * inherited ones. inject looks up each required view by id, casts it to the field type and assigns
 * it. reset first runs the parent reset, then nulls the same five fields so the fragment stops
 * referencing its views.
 */
package com.nornelio.app.login.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class CodeLoginFragment$$ViewInjector<T extends CodeLoginFragment> extends NormalLoginFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'userName'");
    target.userName = finder.castView(view, R.id.phone, "field 'userName'");
    // The id password backs passWord, which this fragment uses for the verification code rather
    // than a password.
    view = finder.findRequiredView(source, R.id.password, "field 'passWord'");
    target.passWord = finder.castView(view, R.id.password, "field 'passWord'");
    view = finder.findRequiredView(source, R.id.sent_code, "field 'sentCode'");
    target.sentCode = finder.castView(view, R.id.sent_code, "field 'sentCode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, R.id.voice_code, "field 'voiceCode'");
    target.voiceCode = finder.castView(view, R.id.voice_code, "field 'voiceCode'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.userName = null;
    target.passWord = null;
    target.sentCode = null;
    target.mBtnLogin = null;
    target.voiceCode = null;
  }
}
