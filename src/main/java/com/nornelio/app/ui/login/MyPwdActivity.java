/*
 * Container for the user's password pages, laid out differently depending on whether the account
 * already has a password. onCreate inflates the layout and binds views, then reads isHasPassword
 * from the app's user info to choose between tabs and a single fragment.
 */
package com.nornelio.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.view.SlidingTabLayout;
import com.nornelio.app.ui.login.fragment.MyPwdFragment;
import com.nornelio.common.util.FragmentSwitcher;
import com.nornelio.common.basic.BaseFragmentActivity;

/**
 * @用途: 我的密码的容器Activity
 */
public class MyPwdActivity extends BaseFragmentActivity {

    @InjectView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabs;
    @InjectView(R.id.pager)
    ViewPager mPager;
    @InjectView(R.id.fragment)
    FrameLayout mFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyPwdActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pwd);
        ButterKnife.inject(this);

        // With a password, the frame is hidden and the pager with its tab strip shows
        // MyPwdPagerAdapter's pages. Without one, FragmentSwitcher puts a single MyPwdFragment
        // into the frame and the pager gets no adapter.
        if(App.getApp().getUserInfo().isHasPassword()) {
            // 已设置密码：隐藏单页容器，显示标签页
            mFragment.setVisibility(View.GONE);
            mPager.setAdapter(new MyPwdPagerAdapter(this, getSupportFragmentManager()));
            mSlidingTabs.setViewPager(mPager);
        } else {
            // 未设置密码：直接显示密码页
            new FragmentSwitcher(this.getSupportFragmentManager(), R.id.fragment)
                    .show(new MyPwdFragment());
        }
    }
}
