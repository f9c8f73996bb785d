/*
 * Singleton whose only job is to open HomeTabActivity from a given activity. getInst creates the
 * instance on its first call and takes the class lock only while the field is still null.
 */
package com.nornelio.app.home;

import android.app.Activity;
import android.content.Intent;

import com.nornelio.app.home.ui.HomeTabActivity;

public class HomeManager {
    private static HomeManager mInstance;

    public void gotohome(Activity from) {
        Intent homeAct = new Intent(from, HomeTabActivity.class);
        from.startActivity(homeAct);
    }

    public static HomeManager getInst() {
        if (mInstance == null) {
            synchronized (HomeManager.class) {
                if (mInstance == null) {
                    mInstance = new HomeManager();
                }
            }
        }
        return mInstance;
    }
}
