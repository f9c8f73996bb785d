/*
 * View holder that MerchantAdapter creates for viewType 3; ButterKnife.inject fills mainArea from
 * the inflated view, and bindEvent later loads that row's event images into it.
 */
package com.nornelio.app.ui.adapter;

import android.support.v7.widget.et;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.common.widget.ImageViewPager;

class MerchantAdapter$EventVH extends et {
    @InjectView(2131558565)
    public ImageViewPager mainArea;

             final MerchantAdapter adapter;  public MerchantAdapter$EventVH(MerchantAdapter adapter ,View view) {
        super(view);
this.adapter = adapter;      ButterKnife.inject(this, view);
    }
}
