/*
 * Binds HomeTabActivity's tab host from its layout id after the base fragment-activity injector
 * runs, and clears it again on reset. findRequiredView reports the quoted field description when
 * the id is missing.
 */
package com.nornelio.app.ui;

import android.view.View;
import android.widget.TabHost;

import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseFragmentActivity$$ViewInjector;

public class HomeTabActivity$$ViewInjector<T extends HomeTabActivity> extends BaseFragmentActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.activity_home_tab_host, "field 'tabHost'");
    target.tabHost = finder.castView(view, R.id.activity_home_tab_host, "field 'tabHost'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.tabHost = null;
  }
}
