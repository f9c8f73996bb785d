package com.nornelio.common.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Makes a ViewPager's pages move vertically: each page cancels the pager's horizontal shift and is
 * moved by the same fraction of the pager's height instead. Pages fully off screen are hidden.
 */
class VerticalPageTransformer implements ViewPager.PageTransformer {

    private final ViewPager mPager;

    VerticalPageTransformer(ViewPager pager) {
        mPager = pager;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0);
        } else {
            page.setAlpha(1);
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * mPager.getHeight());
        }
    }
}
