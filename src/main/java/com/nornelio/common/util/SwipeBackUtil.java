package com.nornelio.common.util;

import android.app.Activity;

/**
 * Swipe-back helper bound to one activity. Constructing it only binds the activity; no gesture
 * is installed until a caller asks for one, and none does.
 */
public class SwipeBackUtil {

    private final Activity mActivity;

    public SwipeBackUtil(Activity activity) {
        mActivity = activity;
    }
}
