/*
 * Renders one merchant row: logo, name, star rating as both text and stars, sold count, distance
 * and a rest status label. The constructors inflate the row layout and bind its views. setView or
 * setmMerchant store a merchant and call bindData, which fills every field and shows the tag view
 * through setSelected when the merchant is closed, resting or far away.
 */
package com.nornelio.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Merchant;
import com.nornelio.app.MerchantStatusHelper;
import com.nornelio.app.R;
import com.nornelio.app.util.PriceFormatter;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.commonui.widget.imageview.round.RoundedImageView;

public class MerchantView extends RelativeLayout {

    @InjectView(R.id.merchant_item_logo)
    RoundedImageView mHeadPic;

    //商户名称
    @InjectView(R.id.merchant_item_name)
    TextView mMerchantName;

    @InjectView(R.id.merchant_item_is_rest)
    TextView mIsRest;

    @InjectView(R.id.name_merchant_layout)
    LinearLayout mNameAndRest;

    //星级
    @InjectView(R.id.merchant_item_textstar)
    TextView mStarNum;

    @InjectView(R.id.merchant_item_star)
    RatingBar mStar;

    //已购买数量
    @InjectView(R.id.merchant_item_sold_count)
    TextView mSoldCount;

    //商户距离
    @InjectView(R.id.merchant_item_distance)
    TextView mDistance;

    //商户信息装饰
    @InjectView(R.id.merchant_item_rest_tag)
    View mRestTags;

    @InjectView(R.id.merchant_item_rlayout)
    public RelativeLayout mMainArea;

    private Merchant merchant;

    public MerchantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MerchantView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_merchant_list_item, this);
        ButterKnife.inject(this);

    }

    /**
     * Overridden to toggle the tag view only; super is not called, so the view's own selected
     * state is left unchanged.
     */
    @Override
    public void setSelected(boolean isSelected) {

        if (isSelected) {
            mRestTags.setVisibility(VISIBLE);

        } else {
            mRestTags.setVisibility(GONE);
        }

    }

    public void bindData() {
        if (null != merchant) {
            ImageLoader.getInstance().displayImage(merchant.getHeadPic(), mHeadPic, ImageOptions.getHeadImageOptions(),2);
            mMerchantName.setText(merchant.getName());
            mSoldCount.setText(merchant.getSoldCount() + "人尝过");
            // The text shows the star value with one decimal through PriceFormatter, while the
            // RatingBar gets the raw value as a float.
            mStarNum.setText(PriceFormatter.format(merchant.getStar(), 1) + "");
            mStar.setRating((float) merchant.getStar());

            // Any one of closed, resting or far shows the tag view; otherwise the tag view is
            // hidden.
            boolean isToday = merchant.isClosed() || merchant.isRest(true) || merchant.isFar();
            setSelected(isToday);

            mDistance.setText(LocationUtils.getDistanceString(merchant.getDistance()));

            MerchantStatusHelper.setRestStatus(mIsRest, merchant);

        }

    }


    /**
     * Ignores null and keeps the current merchant and its display, unlike setmMerchant, which
     * stores null and leaves bindData with nothing to update.
     */
    public void setView(Merchant merchant) {
        if (merchant != null) {
            this.merchant = merchant;
            bindData();
        }
    }

    public Merchant getmMerchant() {
        return merchant;
    }

    public void setmMerchant(Merchant merchant) {
        this.merchant = merchant;
        bindData();
    }
}
