/*
 * Binds each annotated view of a MerchantSerachVH to the matching id in its item layout, and
 * clears the bindings again. inject looks up every id with findRequiredView, which fails with the
 * quoted field description when the id is missing. castView then converts the found view to the
 * field's declared type, such as RoundedImageView for head_pic or RatingBar for star. reset sets
 * every field inject assigned back to null, so the holder stops referencing those views; the two
 * methods must be edited together whenever a field is added or removed.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.commonui.widget.imageview.round.RoundedImageView;

public class MerchantAndProductAdapter$MerchantSerachVH$$ViewInjector<T extends MerchantAndProductAdapter.MerchantSerachVH> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_pic, "field 'mHeadPic'");
        target.mHeadPic = finder.castView(view, R.id.head_pic, "field 'mHeadPic'");
        view = finder.findRequiredView(source, R.id.merchant_name, "field 'mMerchantName'");
        target.mMerchantName = finder.castView(view, R.id.merchant_name, "field 'mMerchantName'");
        view = finder.findRequiredView(source, R.id.star_num, "field 'mStarNum'");
        target.mStarNum = finder.castView(view, R.id.star_num, "field 'mStarNum'");
        view = finder.findRequiredView(source, R.id.star, "field 'mStar'");
        target.mStar = finder.castView(view, R.id.star, "field 'mStar'");
        view = finder.findRequiredView(source, R.id.soldCount, "field 'mSoldCount'");
        target.mSoldCount = finder.castView(view, R.id.soldCount, "field 'mSoldCount'");
        view = finder.findRequiredView(source, R.id.isRest, "field 'mIsRest'");
        target.mIsRest = finder.castView(view, R.id.isRest, "field 'mIsRest'");
        view = finder.findRequiredView(source, R.id.distance, "field 'mDistance'");
        target.mDistance = finder.castView(view, R.id.distance, "field 'mDistance'");
        view = finder.findRequiredView(source, R.id.main_area, "field 'mMainArea'");
        target.mMainArea = finder.castView(view, R.id.main_area, "field 'mMainArea'");
        view = finder.findRequiredView(source, R.id.rest_tags, "field 'mRestTags'");
        // mRestTags is declared as a plain View, so the found view is assigned directly with no
        // castView step.
        target.mRestTags = view;
    }

    @Override
    public void reset(T target) {
        target.mHeadPic = null;
        target.mMerchantName = null;
        target.mStarNum = null;
        target.mStar = null;
        target.mSoldCount = null;
        target.mIsRest = null;
        target.mDistance = null;
        target.mMainArea = null;
        target.mRestTags = null;
    }
}
