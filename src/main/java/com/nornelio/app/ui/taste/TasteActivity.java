/*
 * Shows the taste menu as five swipeable weekday pages, one fragment each. The tabs are linked to
 * the pager, and a cart bar is refreshed from the app's cart on every resume. TastePagerAdapter
 * builds the pages and their titles from the page index, and nextPage steps through them and wraps
 * back to the first.
 */
package com.nornelio.app.ui.taste;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.view.SlidingTabLayout;
import com.nornelio.app.ui.view.CartBar;
import com.nornelio.common.basic.BaseFragmentActivity;

public class TasteActivity extends BaseFragmentActivity implements View.OnClickListener {
    private String pendingTitle;
    private String pendingTag;

    private PagerAdapter pagerAdapter;

    @InjectView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTabs;
    @InjectView(R.id.vp_categories)
    ViewPager mViewPager;
    @InjectView(R.id.cart_bar)
    CartBar mCartBar;


    public static Intent getStartIntent(Context context) {
        return new Intent(context, TasteActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.AppTheme_MyTitleTheme);
        applyTheme(R.style.AppTheme_MyTitleTheme);
        setContentView(R.layout.activity_taste);
        ButterKnife.inject(this);
        // Views are bound just before this call, so the pager and tab strip are not null here.
        setupViewPager();
        initExtras();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume shows cart changes made while another screen was on top.
        mCartBar.refresh(App.getCart());
    }

    private void setupViewPager() {
        pagerAdapter = new TastePagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        // A limit of 5 with 5 pages keeps every weekday page alive while the user swipes.
        mViewPager.setOffscreenPageLimit(5);
        // The adapter is set first, so the tab strip is linked to a pager that already has its
        // pages.
        mSlidingTabs.setViewPager(mViewPager);

        if (pendingTag != null) {
            checkPendingTag();
        }
    }


    private void checkPendingTag() {
        if (pendingTitle == null) return;

    }

    private void initExtras() {

    }

    @Override
    public void onClick(View v) {
        if (pendingTag != null) {
            switch (v.getId()) {
            default:
                break;
            }
        }
    }

    /**
     * Maps page index 0 to 4 to the five weekday labels, and any other index gives an empty
     * string.
     */
    static String getWeekdayName(int i) {
        String name = "";
        switch (i) {
            case 0:
                name = "周一";
                break;
            case 1:
                name = "周二";
                break;
            case 2:
                name = "周三";
                break;
            case 3:
                name = "周四";
                break;
            case 4:
                name = "周五";
                break;
        }
        return name;
    }

    public void nextPage() {
        // With 5 pages, page 4 moves to (4 + 1) % 5 = 0, back to the first, and the move is
        // animated.
        mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViewPager.getAdapter().getCount(), true);
    }

    /**
     * One page per weekday, Monday to Friday: the taste menu of that day (1 = Monday).
     */
    static class TastePagerAdapter extends FragmentPagerAdapter {

        TastePagerAdapter(TasteActivity activity, FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages count from 0 but the fragment takes a day counted from 1, so position 0
            // becomes day 1.
            return TasteFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getWeekdayName(position);
        }
    }
}
