/*
 * Binds MyGiftActivity's tab strip and pager fields to views found in source, and nulls them on
 * reset; both methods run the base activity's bindings first, so inherited fields are handled
 * before these two.
 */
package com.nornelio.app.ui.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseFragmentActivity$$ViewInjector;

public class MyGiftActivity$$ViewInjector<T extends MyGiftActivity> extends BaseFragmentActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each lookup is required: inject fails when the id is absent, naming the quoted field in its
    // message.
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mSlidingTabs'");
    target.mSlidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'mSlidingTabs'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mSlidingTabs = null;
    target.mViewPager = null;
  }
}
