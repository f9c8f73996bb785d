/*
 * Binds OrderFragment's tab strip and pager to their fields after the base fragment's own
 * bindings, casting each found view to its field's type. reset nulls both fields in the same
 * parent-first order.
 */
package com.nornelio.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class OrderFragment$$ViewInjector<T extends OrderFragment> extends com.nornelio.common.basic.BaseFragment$$ViewInjector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Both views are required, so a layout missing either id fails here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, 2131558526, "field 'slidingTabLayout'");
    target.slidingTabLayout = finder.castView(view, 2131558526, "field 'slidingTabLayout'");
    view = finder.findRequiredView(source, 2131558537, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131558537, "field 'viewPager'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
