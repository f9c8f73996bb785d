/*
 * Binds the five views of MyPwdFragment through ButterKnife's Finder after the base injector's own
 * bindings, and reset nulls them after the base reset. Each id is looked up in source as required,
 * so a missing view throws with the quoted field description, and castView converts the view to
 * the field's type. This set matches ChangePwdFragment's bindings minus the old-password field.
 */
package com.nornelio.app.ui.login.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.nornelio.common.basic.BaseFragment$$ViewInjector;

public class MyPwdFragment$$ViewInjector<T extends MyPwdFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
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
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mEditPassword = null;
    target.mBtnCode = null;
    target.mEditPassword2 = null;
    target.mErrorTv = null;
    target.mOk = null;
  }
}
