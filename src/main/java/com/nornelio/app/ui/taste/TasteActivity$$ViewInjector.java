/*
 * Binds the taste screen's tab strip, pager and cart bar into a TasteActivity after the parent
 * injector's fields, and nulls the three in reset after the parent's reset. Each lookup fails with
 * an error naming the field when the id is missing or the view has another type.
 */
package com.nornelio.app.ui.taste;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;
import com.nornelio.app.ui.view.CartBar;
import com.nornelio.common.basic.BaseFragmentActivity$$ViewInjector;
import com.nornelio.app.home.ui.view.SlidingTabLayout;

public class TasteActivity$$ViewInjector<T extends com.nornelio.app.ui.taste.TasteActivity> extends BaseFragmentActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mSlidingTabs'");
    view = finder.castView(view, R.id.sliding_tabs, "field 'mSlidingTabs'");
    target.mSlidingTabs = (SlidingTabLayout) view;
    view = finder.findRequiredView(source, R.id.vp_categories, "field 'mViewPager'");
    view = finder.castView(view, R.id.vp_categories, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.cart_bar, "field 'mCartBar'");
    view = finder.castView(view, R.id.cart_bar, "field 'mCartBar'");
    target.mCartBar = (CartBar) view;
  }

  @Override public void reset(T target) {
    // Only these three fields are cleared here, and the parent clears its own.
    super.reset(target);
    target.mSlidingTabs = null;
    target.mViewPager = null;
    target.mCartBar = null;
  }
}
