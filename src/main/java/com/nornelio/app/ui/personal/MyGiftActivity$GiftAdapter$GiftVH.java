package com.nornelio.app.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;

/**
 * Holds the views of one item_gift row so they are looked up once per holder, not on every bind.
 */
public class MyGiftActivity$GiftAdapter$GiftVH extends RecyclerView.ViewHolder {
    
    @InjectView(R.id.type_iv)
    ImageView mTypeIV;
    @InjectView(R.id.property_name)
    TextView mPropertyName;
    @InjectView(R.id.name)
    TextView mName;
    @InjectView(R.id.code)
    TextView mCode;
    @InjectView(R.id.date)
    TextView mDate;
    @InjectView(R.id.state)
    TextView mState;
    @InjectView(R.id.main_area)
    RelativeLayout mMainArea;
    
    public MyGiftActivity$GiftAdapter$GiftVH(View itemView) {
        super(itemView);
        // Binds right after super, so all fields are set before the adapter's first bind.
        ButterKnife.inject(this, itemView);
    }
}
