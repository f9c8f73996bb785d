/*
 * View holder for MerchantAdapter's merchant rows (type 1). The constructor runs
 * ButterKnife.inject, so every @InjectView field is set once construction finishes, and
 * bindMerchant then writes merchant and product data into them.
 */
package com.nornelio.app.ui.adapter;

import android.support.v7.widget.et;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.ui.view.DiscountsView;
import com.nornelio.common.widget.FixedAspectRatioFrameLayout;

public class MerchantViewHolder extends et {
    @InjectView(2131558702)
    public FixedAspectRatioFrameLayout mFixedLayout;
    @InjectView(2131558703)
    public ImageView picture;
    @InjectView(2131558796)
    public ImageView overRange;
    @InjectView(2131558629)
    public TextView product_name;
    @InjectView(2131558631)
    public TextView product_price;
    @InjectView(2131558541)
    public ImageView headPic;
    @InjectView(2131558515)
    public TextView name;
    @InjectView(2131558579)
    public TextView soldCount;
    @InjectView(2131558556)
    public TextView distance;
    @InjectView(2131558795)
    public View mainArea;
    @InjectView(2131558550)
    public RatingBar mStar;
    @InjectView(2131558813)
    public DiscountsView mDiscountsView;
    /**
     * The last five fields have package access instead of public; MerchantAdapter can still reach
     * them because it is in the same package.
     */
    @InjectView(2131558811)
    ImageView isNew;
    @InjectView(2131558546)
    TextView mStarNum;
    @InjectView(2131558516)
    TextView mAddress;
    @InjectView(2131558543)
    TextView mTags;
    @InjectView(2131558542)
    ImageView mGold;

    public MerchantViewHolder(View v) {
        super(v);
        ButterKnife.inject(this, v);
    }
}
