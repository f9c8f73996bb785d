/*
 * Binds NormalLoginFragment's views through ButterKnife's Finder after the base injector runs, and
 * reset nulls them after the base reset.
 */
package com.nornelio.app.ui.login.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.nornelio.common.basic.BaseFragment$$ViewInjector;

public class NormalLoginFragment$$ViewInjector<T extends NormalLoginFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558518, "field 'userName'");
    target.userName = finder.castView(view, 2131558518, "field 'userName'");
    view = finder.findRequiredView(source, 2131558636, "field 'passWord'");
    target.passWord = finder.castView(view, 2131558636, "field 'passWord'");
    // forget and btn_code go through findOptionalView, so a layout without them leaves those
    // fields null instead of throwing. The user name, password and login button stay required.
    // Subclass injectors call this first, so their layouts must also provide those three ids.
    view = finder.findOptionalView(source, 2131558738, null);
    target.forget = finder.castView(view, 2131558738, "field 'forget'");
    view = finder.findOptionalView(source, 2131558637, null);
    target.mBtnCode = finder.castView(view, 2131558637, "field 'mBtnCode'");
    view = finder.findRequiredView(source, 2131558640, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, 2131558640, "field 'mBtnLogin'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.userName = null;
    target.passWord = null;
    target.forget = null;
    target.mBtnCode = null;
    target.mBtnLogin = null;
  }
}
