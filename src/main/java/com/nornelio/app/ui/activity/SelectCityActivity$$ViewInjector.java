/*
 * Binds the located-city label and the city list container of SelectCityActivity after the base
 * bindings, each through a required lookup that fails on a missing id. reset nulls both fields
 * again.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class SelectCityActivity$$ViewInjector<T extends com.nornelio.app.ui.activity.SelectCityActivity> extends com.nornelio.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558649, "field 'mCityOfLocation'");
    target.mCityOfLocation = finder.castView(view, 2131558649, "field 'mCityOfLocation'");
    view = finder.findRequiredView(source, 2131558650, "field 'mLinearCity'");
    target.mLinearCity = finder.castView(view, 2131558650, "field 'mLinearCity'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mCityOfLocation = null;
    target.mLinearCity = null;
  }
}
