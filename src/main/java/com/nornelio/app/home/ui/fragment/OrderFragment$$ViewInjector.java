/*
 * Binds OrderFragment's tab strip and pager from the inflated root, each found with
 * findRequiredView and cast to its field type. reset nulls both fields. ButterKnife.inject and
 * ButterKnife.reset call into it.
 */
package com.nornelio.app.home.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.app.home.ui.view.SlidingTabLayout;

public class OrderFragment$$ViewInjector<T extends OrderFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabLayout'");
        target.slidingTabLayout = (SlidingTabLayout) finder.castView(view, R.id.sliding_tabs, "field 'slidingTabLayout'");
        view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.pager, "field 'viewPager'");
    }

    /**
     * There is no parent injector to call here, so only these two fields are cleared.
     */
    @Override public void reset(T target) {
        target.slidingTabLayout = null;
        target.viewPager = null;
    }
}
