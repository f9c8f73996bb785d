/*
 * Activity that only runs the base class setup on creation and adds no layout or behavior of its
 * own.
 */
package com.nornelio.app.common;

import android.os.Bundle;

import com.nornelio.common.basic.BaseActivity;

public class DispatchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
