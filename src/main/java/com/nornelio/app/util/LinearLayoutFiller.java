package com.nornelio.app.util;

import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * Puts an adapter's rows into a LinearLayout, in place of the rows it held.
 */
public class LinearLayoutFiller {

    public static void fill(LinearLayout layout, Adapter adapter) {
        layout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            layout.addView(adapter.getView(i, null, layout));
        }
    }
}
