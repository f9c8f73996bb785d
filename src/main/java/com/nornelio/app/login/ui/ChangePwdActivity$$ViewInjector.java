/*
 * Binds ChangePwdActivity's view fields to the views in its layout and wires the
 * password-visibility toggle, after the parent injector has bound the base activity's views.
 * inject needs the layout already set, because every lookup is required and fails if its id is
 * absent. reset clears every field that inject assigned.
 */
package com.nornelio.app.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class ChangePwdActivity$$ViewInjector<T extends ChangePwdActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view
    // cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.phone, "field 'userName'");
    target.userName = finder.castView(view, R.id.phone, "field 'userName'");
    view = finder.findRequiredView(source, R.id.password, "field 'passWord'");
    target.passWord = finder.castView(view, R.id.password, "field 'passWord'");
    view = finder.findRequiredView(source, R.id.input_code, "field 'inputCode'");
    target.inputCode = finder.castView(view, R.id.input_code, "field 'inputCode'");
    // One lookup serves both the mBtnCode field and its click handler, so the message names both.
    view = finder.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'showPwd'");
    target.mBtnCode = finder.castView(view, R.id.btn_code, "field 'mBtnCode'");
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // fast double tap toggles the password only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showPwd();
        }
      });
    view = finder.findRequiredView(source, R.id.sent_code, "field 'mSentCode'");
    target.mSentCode = finder.castView(view, R.id.sent_code, "field 'mSentCode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, R.id.voice_code, "field 'mVoiceCode'");
    target.mVoiceCode = finder.castView(view, R.id.voice_code, "field 'mVoiceCode'");
  }

  /**
   * Clears each field set in inject so the activity no longer references its views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.userName = null;
    target.passWord = null;
    target.inputCode = null;
    target.mBtnCode = null;
    target.mSentCode = null;
    target.mBtnLogin = null;
    target.mVoiceCode = null;
  }
}
