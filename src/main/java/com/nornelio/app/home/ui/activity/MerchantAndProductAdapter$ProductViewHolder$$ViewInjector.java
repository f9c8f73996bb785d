/*
 * Binds the fourteen annotated views of a ProductViewHolder to ids in the product row layout, and
 * releases them. inject pairs findRequiredView, which fails with the quoted field name when an id
 * is missing, with castView, which converts the found View to the field's declared type. For
 * example, head_pic becomes an ImageView here, while the merchant holder's binder casts the same
 * id to RoundedImageView. reset nulls exactly the fields that inject set, so both methods must
 * change together whenever a field is added to or removed from the holder.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class MerchantAndProductAdapter$ProductViewHolder$$ViewInjector<T extends MerchantAndProductAdapter.ProductViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup reuses this one local. The string argument only labels the field in the
        // failure message.
        View view;
        view = finder.findRequiredView(source, R.id.picture, "field 'mPicture'");
        target.mPicture = finder.castView(view, R.id.picture, "field 'mPicture'");
        view = finder.findRequiredView(source, R.id.isMain, "field 'mIsMain'");
        target.mIsMain = finder.castView(view, R.id.isMain, "field 'mIsMain'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
        target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
        view = finder.findRequiredView(source, R.id.soldCount, "field 'mSoldCount'");
        target.mSoldCount = finder.castView(view, R.id.soldCount, "field 'mSoldCount'");
        view = finder.findRequiredView(source, R.id.ahead_of_time, "field 'mAheadOfTime'");
        target.mAheadOfTime = finder.castView(view, R.id.ahead_of_time, "field 'mAheadOfTime'");
        view = finder.findRequiredView(source, R.id.tags, "field 'mTags'");
        target.mTags = finder.castView(view, R.id.tags, "field 'mTags'");
        view = finder.findRequiredView(source, R.id.price2, "field 'mPrice2'");
        target.mPrice2 = finder.castView(view, R.id.price2, "field 'mPrice2'");
        // price2 and price are separate ids; the adapter's bind code writes text only into mPrice.
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
        view = finder.findRequiredView(source, R.id.deal, "field 'mDeal'");
        target.mDeal = finder.castView(view, R.id.deal, "field 'mDeal'");
        view = finder.findRequiredView(source, R.id.restCount, "field 'mRestCount'");
        target.mRestCount = finder.castView(view, R.id.restCount, "field 'mRestCount'");
        view = finder.findRequiredView(source, R.id.head_pic, "field 'mHeadPic'");
        target.mHeadPic = finder.castView(view, R.id.head_pic, "field 'mHeadPic'");
        view = finder.findRequiredView(source, R.id.merchant_name, "field 'mMerchantName'");
        target.mMerchantName = finder.castView(view, R.id.merchant_name, "field 'mMerchantName'");
        view = finder.findRequiredView(source, R.id.main_area, "field 'mMainArea'");
        target.mMainArea = finder.castView(view, R.id.main_area, "field 'mMainArea'");
    }

    @Override
    public void reset(T target) {
        target.mPicture = null;
        target.mIsMain = null;
        target.mName = null;
        target.mView2 = null;
        target.mSoldCount = null;
        target.mAheadOfTime = null;
        target.mTags = null;
        target.mPrice2 = null;
        target.mPrice = null;
        target.mDeal = null;
        target.mRestCount = null;
        target.mHeadPic = null;
        target.mMerchantName = null;
        target.mMainArea = null;
    }
}
