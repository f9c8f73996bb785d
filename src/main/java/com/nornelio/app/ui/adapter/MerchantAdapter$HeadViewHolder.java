/*
 * View holder that MerchantAdapter creates for viewType 0 only when the isEnabled config parameter
 * equals "1"; ButterKnife.inject fills mainArea, and bindHeader later loads banner images into it.
 */
package com.nornelio.app.ui.adapter;

import android.support.v7.widget.et;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.common.widget.ImageViewPager;

class MerchantAdapter$HeadViewHolder extends et {
    @InjectView(2131558565)
    public ImageViewPager mainArea;

             final MerchantAdapter adapter;  public MerchantAdapter$HeadViewHolder(MerchantAdapter adapter ,View v) {
        super(v);
this.adapter = adapter;      ButterKnife.inject(this, v);
    }
}
