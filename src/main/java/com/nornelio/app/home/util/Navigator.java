/*
 * Drives fragment navigation inside one container view. pushTo replaces the container and records
 * a back-stack entry whose name and tag are both the fragment's simple class name, and
 * getActiveFragment uses that name to find the top fragment. setRootFragment clears history and
 * replaces without a back-stack entry. Each change runs executePendingTransactions so that counts
 * and lookups see it at once.
 */
package com.nornelio.app.home.util;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class Navigator {
    @NonNull
    protected final FragmentManager mFragmentManager;
    @IdRes
    protected final int mDefaultContainer;

    public Navigator(@NonNull FragmentManager fragmentManager, @IdRes int contentResId) {
        mFragmentManager = fragmentManager;
        mDefaultContainer = contentResId;
    }

    /**
     * 获取当前正在显示的fragment
     *
     * @return
     */
    public Fragment getActiveFragment() {
        // A root set by setRootFragment has no back-stack entry, so this returns null while only
        // the root is showing.
        if (mFragmentManager.getBackStackEntryCount() == 0) {
            return null;
        }
        // Two pushed fragments of the same class share a tag, so the lookup finds one fragment by
        // that shared name.
        String tag = mFragmentManager.getBackStackEntryAt(mFragmentManager.getBackStackEntryCount() - 1).getName();

        return mFragmentManager.findFragmentByTag(tag);
    }

    public void pushTo(Fragment fragment) {
        /**
         * 将添加的fragment入栈
         */
        mFragmentManager.beginTransaction().addToBackStack(getName(fragment))
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(mDefaultContainer, fragment, getName(fragment)).commit();
        // Execute pending transactions
        mFragmentManager.executePendingTransactions();
    }

    protected String getName(Fragment fragment) {
        return fragment.getClass().getSimpleName();
    }

    public void setRootFragment(Fragment fragment) {
        if (getSize() > 0) {
            clearHistory();
        }
        replaceFragment(fragment);
    }

    private void replaceFragment(Fragment fragment) {
        mFragmentManager.beginTransaction().replace(mDefaultContainer, fragment, getName(fragment)).commit();
        mFragmentManager.executePendingTransactions();
    }

    public void goOneBack() {
        mFragmentManager.popBackStackImmediate();
    }

    public int getSize() {
        return mFragmentManager.getBackStackEntryCount();
    }

    public boolean isEmpty() {
        return getSize() == 0;
    }

    public void gotToTheRootFragmentBack() {
        // Pops exactly the entry count read at the start, one entry at a time, which leaves the
        // root fragment.
        for (int i = 0, count = mFragmentManager.getBackStackEntryCount(); i < count; i++) {
            goOneBack();
        }
    }

    public void clearHistory() {
        // popBackStackImmediate returns false once nothing is left, which ends the loop.
        while (mFragmentManager.popBackStackImmediate()) {
        }
        ;
    }
}
