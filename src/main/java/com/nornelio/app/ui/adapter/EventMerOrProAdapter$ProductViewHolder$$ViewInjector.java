/*
 * Connects the six view fields of EventMerOrProAdapter.ProductViewHolder to views in a product row
 * through ButterKnife.inject in the holder's constructor, and reset sets them back to null.
 * bindProductViewHolder relies on these fields, including the buy button inside mProductView. Each
 * id is therefore looked up as required, and a missing one stops holder creation.
 */
package com.nornelio.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.nornelio.app.R;

public class EventMerOrProAdapter$ProductViewHolder$$ViewInjector<T extends EventMerOrProAdapter.ProductViewHolder>
        implements Injector<T> {
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        target.mProductView = finder.castView((View) finder.findRequiredView(source, R.id.product_view, "field 'mProductView'"), R.id.product_view, "field 'mProductView'");
        target.mHeadPic = finder.castView((View) finder.findRequiredView(source, R.id.head_pic, "field 'mHeadPic'"), R.id.head_pic, "field 'mHeadPic'");
        target.mMerchantName = finder.castView((View) finder.findRequiredView(source, R.id.merchant_name, "field 'mMerchantName'"), R.id.merchant_name, "field 'mMerchantName'");
        target.mMainArea = finder.castView((View) finder.findRequiredView(source, R.id.main_area, "field 'mMainArea'"), R.id.main_area, "field 'mMainArea'");
        // mRestTags is a plain View and needs no cast; the adapter only toggles its visibility.
        target.mRestTags = (View) finder.findRequiredView(source, R.id.is_rest_tag, "field 'mRestTags'");
        target.mIsRest = finder.castView((View) finder.findRequiredView(source, R.id.tv_is_rest, "field 'mIsRest'"), R.id.tv_is_rest, "field 'mIsRest'");
    }

    @Override
    public void reset(T target) {
        target.mProductView = null;
        target.mHeadPic = null;
        target.mMerchantName = null;
        target.mMainArea = null;
        target.mRestTags = null;
        target.mIsRest = null;
    }
}
