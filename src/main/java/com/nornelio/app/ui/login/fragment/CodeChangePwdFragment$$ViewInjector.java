/*
 * Binds the eight views of CodeChangePwdFragment through ButterKnife's Finder and clears them
 * again in reset. inject first lets the base injector bind its views, then looks up each id in
 * source and casts the result into the matching field. reset likewise runs the base reset before
 * nulling the fields.
 */
package com.nornelio.app.ui.login.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.nornelio.common.basic.BaseFragment$$ViewInjector;

public class CodeChangePwdFragment$$ViewInjector<T extends CodeChangePwdFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Every lookup here is required, so a missing id makes findRequiredView throw with the quoted
    // field description. The layout must therefore contain all eight views, including the
    // password, code-sending and header views that ChangePwdFragment's binding does not use.
    view = finder.findRequiredView(source, 2131558732, "field 'mEditPassword'");
    target.mEditPassword = finder.castView(view, 2131558732, "field 'mEditPassword'");
    view = finder.findRequiredView(source, 2131558637, "field 'mBtnCode'");
    target.mBtnCode = finder.castView(view, 2131558637, "field 'mBtnCode'");
    view = finder.findRequiredView(source, 2131558733, "field 'mEditPassword2'");
    target.mEditPassword2 = finder.castView(view, 2131558733, "field 'mEditPassword2'");
    view = finder.findRequiredView(source, 2131558734, "field 'mErrorTv'");
    target.mErrorTv = finder.castView(view, 2131558734, "field 'mErrorTv'");
    view = finder.findRequiredView(source, 2131558529, "field 'mOk'");
    target.mOk = finder.castView(view, 2131558529, "field 'mOk'");
    view = finder.findRequiredView(source, 2131558636, "field 'mPassword'");
    target.mPassword = finder.castView(view, 2131558636, "field 'mPassword'");
    view = finder.findRequiredView(source, 2131558639, "field 'mSentCode'");
    target.mSentCode = finder.castView(view, 2131558639, "field 'mSentCode'");
    view = finder.findRequiredView(source, 2131558735, "field 'mHeadTv'");
    target.mHeadTv = finder.castView(view, 2131558735, "field 'mHeadTv'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mEditPassword = null;
    target.mBtnCode = null;
    target.mEditPassword2 = null;
    target.mErrorTv = null;
    target.mOk = null;
    target.mPassword = null;
    target.mSentCode = null;
    target.mHeadTv = null;
  }
}
