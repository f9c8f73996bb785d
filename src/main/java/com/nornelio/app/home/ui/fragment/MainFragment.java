/*
 * updateOnReceive returns true only while the fragment's root view is non-null, and false
 * otherwise.
 */
package com.nornelio.app.home.ui.fragment;

import android.content.Context;
import android.content.Intent;

import com.nornelio.common.basic.BaseFragment;

public class MainFragment extends BaseFragment {

    public boolean updateOnReceive(Context context, Intent intent) {
        if (root != null){
            return true;
        }
        return false;
    }
}
