/*
 * Binds CouponActivity's sliding tab strip and pager to their layout views after the base injector
 * has bound its own fields, and clears them again on reset. In both inject and reset the base
 * class is always handled first, so the parent's bindings come before the child's.
 */
package com.nornelio.app.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;
import com.nornelio.app.home.ui.view.SlidingTabLayout;

public class CouponActivity$$ViewInjector<T extends CouponActivity>
        extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object
            source) {
        super.inject(finder, target, source);

        // findRequiredView fails with an error naming the field when the id is absent from the
        // source, so a layout lacking either view stops injection here and never leaves a silent
        // null field.
        target.mSlidingTabLayout = (SlidingTabLayout)
                finder.castView((View) finder.findRequiredView(source,
                        R.id.coupon_sliding_tabs, "field " +
                                "'mSlidingTabLayout'"), R.id.coupon_sliding_tabs,
                        "field 'mSlidingTabLayout'");
        target.mViewPager = (ViewPager)
                finder.castView((View) finder.findRequiredView(source,
                        R.id.coupon_viewpager, "field 'mViewPager'"),
                        R.id.coupon_viewpager, "field 'mViewPager'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Nulling the two references lets the views be released after reset.
        target.mSlidingTabLayout = null;
        target.mViewPager = null;
    }
}
