/*
 * Holds the views of one coupon row together with the CouponAdapter that created it. The
 * constructor binds the annotated fields from the row view through ButterKnife. CouponAdapter then
 * fills, colours and shows or hides these views while binding.
 */
package com.nornelio.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;

class CouponAdapter$CouponViewHolder extends RecyclerView.ViewHolder {
    /**
     * Back-reference set once in the constructor, which cannot be reassigned afterwards.
     */
    final CouponAdapter adapter;
    @InjectView(R.id.mainArea)
    public View mainArea;

    @InjectView(R.id.textView11)
    public TextView textView11;

    @InjectView(R.id.name)
    public TextView name;

    @InjectView(R.id.amount)
    public TextView amount;

    @InjectView(R.id.usageCondition)
    public TextView usageCondition;

    //有效期
    @InjectView(R.id.date)
    public TextView date;

    //优惠券标签
    @InjectView(R.id.hasUsed)
    public TextView hasUsed;

    @InjectView(R.id.isSelected)
    public ImageView isSelected;

    @InjectView(R.id.propertyName)
    public TextView propertyName;


    @InjectView(R.id.tasteTag)
    public ImageView tasteTag;

    /**
     * These two are package-private, unlike the public fields above, so only code in this package
     * can reach them.
     */
    @InjectView(R.id.mUseRule)
    TextView mUseRule;

    @InjectView(R.id.mTextUseRule)
    TextView mTextUseRule;

    public CouponAdapter$CouponViewHolder(CouponAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
    }
}
