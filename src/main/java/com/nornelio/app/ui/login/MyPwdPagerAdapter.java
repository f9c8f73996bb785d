package com.nornelio.app.ui.login;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nornelio.app.ui.login.fragment.ChangePwdFragment;
import com.nornelio.app.ui.login.fragment.CodeChangePwdFragment;

/**
 * The two ways to change a password that is set: with the old password, or with a code sent to
 * the user's mobile.
 */
public class MyPwdPagerAdapter extends FragmentPagerAdapter {

    public MyPwdPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new ChangePwdFragment() : new CodeChangePwdFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "原密码修改" : "验证码修改";
    }

    @Override
    public int getCount() {
        return 2;
    }
}
