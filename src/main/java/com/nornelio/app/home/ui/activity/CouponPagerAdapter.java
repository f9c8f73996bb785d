/*
 * Serves a fixed pair of pages that live as long as the adapter. instantiateItem adds an existing
 * view, and destroyItem only takes it off the container, so nothing is rebuilt.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nornelio.app.home.ui.view.CouponListView;

/**
 * CouponActivity's two pages: available coupons and history. Both lists are built, and start
 * loading, when the adapter is made.
 */
public class CouponPagerAdapter extends PagerAdapter {

    /**
     * Index i names pages[i], so the two arrays must keep the same order and length.
     */
    private String[] titles = {"可用红包", "历史红包"};
    private View[] pages;

    public CouponPagerAdapter(Context context) {
        pages = new View[]{
                new CouponListView(context, CouponListView.COUPON_AVAIABLE),
                new CouponListView(context, CouponListView.COUPON_HISTORY)};
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view is added each time, so a list keeps its loaded rows when it is scrolled
        // away and back.
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the test.
        return view == object;
    }
}
