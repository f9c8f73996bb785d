/*
 * Binds RegistActivity's six view fields by id after the base-class binding and clears them in
 * reset after the base reset. It binds no password field or password area, but uses the same ids
 * as ChangePwdActivity's injector for the views both screens share.
 */
package com.nornelio.app.ui.login;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class RegistActivity$$ViewInjector<T extends com.nornelio.app.ui.login.RegistActivity> extends com.nornelio.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558518, "field 'userName'");
    target.userName = finder.castView(view, 2131558518, "field 'userName'");
    view = finder.findRequiredView(source, 2131558638, "field 'inputCode'");
    target.inputCode = finder.castView(view, 2131558638, "field 'inputCode'");
    // This view is stored in mBtnCode and also gets a click listener built from this injector and
    // the target; the description pairs it with showPwd.
    view = finder.findRequiredView(source, 2131558637, "field 'mBtnCode' and method 'showPwd'");
    target.mBtnCode = finder.castView(view, 2131558637, "field 'mBtnCode'");
    view.setOnClickListener(
      new RegistShowPwdListener(this, target));
    view = finder.findRequiredView(source, 2131558639, "field 'mSentCode'");
    target.mSentCode = finder.castView(view, 2131558639, "field 'mSentCode'");
    view = finder.findRequiredView(source, 2131558640, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, 2131558640, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, 2131558641, "field 'mVoiceCode'");
    target.mVoiceCode = finder.castView(view, 2131558641, "field 'mVoiceCode'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // The fields cleared here are exactly the six set in inject.
    target.userName = null;
    target.inputCode = null;
    target.mBtnCode = null;
    target.mSentCode = null;
    target.mBtnLogin = null;
    target.mVoiceCode = null;
  }
}
