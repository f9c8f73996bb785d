/*
 * Binds ChangePwdActivity's eight view fields by id and clears them again. inject lets the
 * base-class injector bind its views first, then looks up each view, casts it into the target's
 * field and hooks a click listener onto the view paired with showPwd. reset nulls the same fields
 * after the base reset.
 */
package com.nornelio.app.ui.login;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class ChangePwdActivity$$ViewInjector<T extends com.nornelio.app.ui.login.ChangePwdActivity> extends com.nornelio.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from source and puts the quoted description in
    // its error, so each field set here is non-null when inject returns normally.
    view = finder.findRequiredView(source, 2131558518, "field 'userName'");
    target.userName = finder.castView(view, 2131558518, "field 'userName'");
    view = finder.findRequiredView(source, 2131558636, "field 'passWord'");
    target.passWord = finder.castView(view, 2131558636, "field 'passWord'");
    view = finder.findRequiredView(source, 2131558638, "field 'inputCode'");
    target.inputCode = finder.castView(view, 2131558638, "field 'inputCode'");
    // One lookup serves both the mBtnCode field and a click listener built from this injector and
    // the target, so taps on this view never reach the activity's own onClick.
    view = finder.findRequiredView(source, 2131558637, "field 'mBtnCode' and method 'showPwd'");
    target.mBtnCode = finder.castView(view, 2131558637, "field 'mBtnCode'");
    view.setOnClickListener(
      new ChangePwdShowPwdListener(this, target));
    view = finder.findRequiredView(source, 2131558639, "field 'mSentCode'");
    target.mSentCode = finder.castView(view, 2131558639, "field 'mSentCode'");
    view = finder.findRequiredView(source, 2131558640, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, 2131558640, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, 2131558641, "field 'mVoiceCode'");
    target.mVoiceCode = finder.castView(view, 2131558641, "field 'mVoiceCode'");
    view = finder.findRequiredView(source, 2131558635, "field 'mPasswordArea'");
    target.mPasswordArea = finder.castView(view, 2131558635, "field 'mPasswordArea'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Clearing each field that inject set means the activity no longer holds references to these
    // views once reset has run.
    target.userName = null;
    target.passWord = null;
    target.inputCode = null;
    target.mBtnCode = null;
    target.mSentCode = null;
    target.mBtnLogin = null;
    target.mVoiceCode = null;
    target.mPasswordArea = null;
  }
}
