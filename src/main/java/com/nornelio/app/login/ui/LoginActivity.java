/*
 * Shows the login screen as two swipeable tabs, account login and code login, held in a ViewPager
 * with a SlidingTabLayout as its tab strip. onCreate inflates the layout, and initView connects
 * the pager, adapter and tabs. onResume sends a user who is already logged in straight home, and
 * the title bar's right button opens registration.
 */
package com.nornelio.app.login.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import butterknife.InjectView;

import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.HomeManager;
import com.nornelio.app.home.ui.view.SlidingTabLayout;
import com.nornelio.app.login.ui.fragment.CodeLoginFragment;
import com.nornelio.app.login.ui.fragment.NormalLoginFragment;
import com.nornelio.common.basic.BaseFragmentActivity;

/**
 * 登录页面
 *
 */
public class LoginActivity extends BaseFragmentActivity {

    @InjectView(R.id.pager)
    ViewPager pager;

    @InjectView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;

    /**
     * Both fragments are created once with the activity and reused by the adapter for its two
     * positions.
     */
    NormalLoginFragment normalFragment = new NormalLoginFragment();
    CodeLoginFragment codeFragment = new CodeLoginFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 判断已经登陆了，如果登陆了就直接跳转到HOME
        if (App.getApp().getUserInfo().isLogin()) {
            HomeManager.getInst().gotohome(this);
            finish();
        }
    }

    private void initView() {
        FragmentPagerAdapter pageAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        pager.setAdapter(pageAdapter);
        // The tab strip takes its titles and tab count from the pager's adapter, so the adapter is
        // set first.
        slidingTabLayout.setViewPager(pager);

        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegistActivity.class);
            }
        });
    }

    private class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is account login; any other position, which given getCount can only be 1,
            // is code login.
            return position == 0 ? normalFragment : codeFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "账号登录" : "验证码登录";
        }

        @Override
        public int getCount() {
            // Must match the two cases handled by getItem and getPageTitle.
            return 2;
        }
    }
}
