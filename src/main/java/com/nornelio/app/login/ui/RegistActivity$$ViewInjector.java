/*
 * Binds the views of RegistActivity's layout to its fields and wires one click handler. inject
 * first lets the base binder bind its own views, then looks up each required view by id, casts it
 * to the field's type and assigns it. reset calls the base reset, then nulls the same seven fields
 * so the activity keeps no views after unbinding. A missing id makes findRequiredView fail, and
 * the quoted description names the field in that error.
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

public class RegistActivity$$ViewInjector<T extends RegistActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The layout id phone backs the userName field, so id and field name differ here. Likewise
    // password backs passWord and btn_code backs mBtnCode.
    view = finder.findRequiredView(source, R.id.phone, "field 'userName'");
    target.userName = finder.castView(view, R.id.phone, "field 'userName'");
    view = finder.findRequiredView(source, R.id.password, "field 'passWord'");
    target.passWord = finder.castView(view, R.id.password, "field 'passWord'");
    view = finder.findRequiredView(source, R.id.input_code, "field 'inputCode'");
    target.inputCode = finder.castView(view, R.id.input_code, "field 'inputCode'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'showPwd'");
    target.mBtnCode = finder.castView(view, R.id.btn_code, "field 'mBtnCode'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap on
    // btn_code calls showPwd only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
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
