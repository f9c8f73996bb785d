/*
 * Binds MyPwdActivity's tab layout, pager and fragment container by id on top of the base-class
 * binding, and findRequiredView fails if any of them is absent. reset clears all three after the
 * base reset, matching the fields set in inject, so the field names here must stay in step with
 * those declared in MyPwdActivity.
 */
package com.nornelio.app.ui.login;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class MyPwdActivity$$ViewInjector<T extends com.nornelio.app.ui.login.MyPwdActivity> extends com.nornelio.common.basic.BaseFragmentActivity$$ViewInjector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558526, "field 'mSlidingTabs'");
    target.mSlidingTabs = finder.castView(view, 2131558526, "field 'mSlidingTabs'");
    view = finder.findRequiredView(source, 2131558537, "field 'mPager'");
    target.mPager = finder.castView(view, 2131558537, "field 'mPager'");
    view = finder.findRequiredView(source, 2131558591, "field 'mFragment'");
    target.mFragment = finder.castView(view, 2131558591, "field 'mFragment'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mSlidingTabs = null;
    target.mPager = null;
    target.mFragment = null;
  }
}
