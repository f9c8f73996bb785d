/*
 * Screen that shows coupons as pages of a ViewPager under a sliding tab strip. onCreate sets the
 * layout and injects the two view fields, and only then calls setupViews, which dereferences both
 * of them. setupViews gives the pager its adapter before linking the tab strip to that pager.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.app.home.ui.view.CouponListView;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.app.home.ui.view.SlidingTabLayout;

/**
 * Shows coupons in a ViewPager with sliding tabs.
 */
public class CouponActivity extends BaseActivity {

    @InjectView(R.id.coupon_sliding_tabs) public SlidingTabLayout mSlidingTabLayout;
    @InjectView(R.id.coupon_viewpager) public ViewPager mViewPager;


    public CouponListView couponListView;

    /**
     * Builds an explicit intent with no extras; callers start it themselves.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Must run after setContentView so the ids resolve, and before setupViews, which uses both
        // injected fields.
        ButterKnife.inject(this);
        Log.e("", "coupon");
        setupViews();

    }

    public void setupViews() {
        mViewPager.setAdapter(new CouponPagerAdapter(this));
        // Keeps two pages on each side of the current one alive, so moving between nearby tabs
        // does not rebuild their views.
        mViewPager.setOffscreenPageLimit(2);
        mSlidingTabLayout.setViewPager(mViewPager);
    }
}
