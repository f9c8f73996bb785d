package com.nornelio.common.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Shows one fragment at a time in a container of the activity.
 */
public class FragmentSwitcher {

    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Puts the fragment in the container in place of the one shown before.
     */
    public void show(Fragment fragment) {
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }
}
