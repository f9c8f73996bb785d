package com.nornelio.app.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseFragmentActivity;
import com.nornelio.app.home.ui.view.SlidingTabLayout;

public class MyGiftActivity extends BaseFragmentActivity {
    
    @InjectView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTabs;
    @InjectView(R.id.view_pager)
    ViewPager mViewPager;
    
    public static Intent getStartIntent(Context context) {
        return new Intent(context, MyGiftActivity.class);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, since inject looks up the views inside the content
        // view.
        setContentView(R.layout.activity_simple_tab);
        ButterKnife.inject(this);
        // Runs after inject; before it, mViewPager and mSlidingTabs are still null.
        setupViewPager();
    }
    
    private void setupViewPager() {
        mViewPager.setAdapter(new GiftPagerAdapter(this, getSupportFragmentManager()));
        // The adapter is set first, so the tab strip is bound to a pager that already has pages.
        mSlidingTabs.setViewPager(mViewPager);
    }
}
