/*
 * Gives MyGiftActivity's pager a fresh GiftListFragment for each of its two pages. Position 0 is
 * the list of valid vouchers and any other position the expired one; the titles follow the same
 * split.
 */
package com.nornelio.app.ui.personal;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * MyGiftActivity's two pages: the gift vouchers still valid, and the expired ones.
 */
public class GiftPagerAdapter extends FragmentPagerAdapter {

    public GiftPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return GiftListFragment.newInstance(position == 0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "可使用" : "已过期";
    }

    @Override
    public int getCount() {
        return 2;
    }
}
