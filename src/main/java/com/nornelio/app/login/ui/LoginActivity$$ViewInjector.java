/*
 * Binds LoginActivity's pager and sliding tab strip to their layout views after the parent
 * injector runs, and clears both in reset.
 */
package com.nornelio.app.login.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.app.home.ui.view.SlidingTabLayout;
import com.nornelio.common.basic.BaseFragmentActivity$$ViewInjector;

public class LoginActivity$$ViewInjector<T extends LoginActivity> extends BaseFragmentActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Both views are required; a missing id or a view of the wrong type fails with an error that
    // names the quoted field.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabLayout'");
    target.slidingTabLayout = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabLayout'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.pager = null;
    target.slidingTabLayout = null;
  }
}
