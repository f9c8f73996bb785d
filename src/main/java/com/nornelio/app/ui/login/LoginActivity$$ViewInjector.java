/*
 * Binds LoginActivity's pager and slidingTabLayout fields by id after the base-class binding, and
 * reset nulls the same two fields after the base reset. A missing view makes findRequiredView fail
 * with the quoted description.
 */
package com.nornelio.app.ui.login;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class LoginActivity$$ViewInjector<T extends com.nornelio.app.ui.login.LoginActivity> extends com.nornelio.common.basic.BaseFragmentActivity$$ViewInjector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558537, "field 'pager'");
    target.pager = finder.castView(view, 2131558537, "field 'pager'");
    view = finder.findRequiredView(source, 2131558526, "field 'slidingTabLayout'");
    target.slidingTabLayout = finder.castView(view, 2131558526, "field 'slidingTabLayout'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.pager = null;
    target.slidingTabLayout = null;
  }
}
