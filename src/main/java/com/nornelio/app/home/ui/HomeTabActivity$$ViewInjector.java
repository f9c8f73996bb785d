/*
 * Binds HomeTabActivity's tabHost field to the R.id.tabhost view after the base class bindings,
 * and clears it again on reset. findRequiredView fails if the view is missing, and castView
 * supplies the TabHost type.
 */
package com.nornelio.app.home.ui;

import android.view.View;
import android.widget.TabHost;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseFragmentActivity$$ViewInjector;

public class HomeTabActivity$$ViewInjector<T extends HomeTabActivity> extends BaseFragmentActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tabhost, "field 'tabHost'");
    target.tabHost = finder.castView(view, R.id.tabhost, "field 'tabHost'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.tabHost = null;
  }
}
