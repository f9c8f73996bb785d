/*
 * Binds CodeLoginFragment's views on top of NormalLoginFragment's binding. The super call fills
 * the parent's userName, passWord and mBtnLogin fields and its optional forget and btn_code views.
 * Because CodeLoginFragment redeclares fields with those names, the lines here bind the subclass's
 * own copies to the same ids. They also bind the code-sending and voice-code views.
 */
package com.nornelio.app.ui.login.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class CodeLoginFragment$$ViewInjector<T extends CodeLoginFragment> extends NormalLoginFragment$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558518, "field 'userName'");
    target.userName = finder.castView(view, 2131558518, "field 'userName'");
    view = finder.findRequiredView(source, 2131558636, "field 'passWord'");
    target.passWord = finder.castView(view, 2131558636, "field 'passWord'");
    view = finder.findRequiredView(source, 2131558639, "field 'sentCode'");
    target.sentCode = finder.castView(view, 2131558639, "field 'sentCode'");
    view = finder.findRequiredView(source, 2131558640, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, 2131558640, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, 2131558641, "field 'voiceCode'");
    target.voiceCode = finder.castView(view, 2131558641, "field 'voiceCode'");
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
