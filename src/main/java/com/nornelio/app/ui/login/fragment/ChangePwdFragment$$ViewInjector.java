/*
 * Binds and unbinds the six views of ChangePwdFragment through ButterKnife's Finder. inject looks
 * up each id in source and casts the view into the matching fragment field, and reset clears those
 * fields again. Both run the base injector's version first, so base-class views are handled before
 * these.
 */
package com.nornelio.app.ui.login.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.nornelio.common.basic.BaseFragment$$ViewInjector;

public class ChangePwdFragment$$ViewInjector<T extends ChangePwdFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws with the quoted field description when the id is absent, so the
    // layout must contain every one of these views; castView then converts the result to the
    // field's declared type.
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
    view = finder.findRequiredView(source, 2131558731, "field 'mOldPassword'");
    target.mOldPassword = finder.castView(view, 2131558731, "field 'mOldPassword'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mEditPassword = null;
    target.mBtnCode = null;
    target.mEditPassword2 = null;
    target.mErrorTv = null;
    target.mOk = null;
    target.mOldPassword = null;
  }
}
