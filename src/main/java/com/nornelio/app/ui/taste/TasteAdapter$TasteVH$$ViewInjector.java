/*
 * Binds each view of a taste card to its field in a TasteAdapter.TasteVH holder, and clears those
 * fields again. ButterKnife.inject in the TasteVH constructor reaches this class. inject looks up
 * every id under source, casts each view to the field's declared type and stores it. reset nulls
 * the same fourteen fields. The view_items_taste layout must therefore hold every id listed here.
 */
package com.nornelio.app.ui.taste;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.nornelio.app.R;

public class TasteAdapter$TasteVH$$ViewInjector<T extends TasteAdapter.TasteVH>
    implements Injector<T>
{
  /**
   * Each pair of steps looks up a required view by id under source and casts it to the field's
   * type. A missing id or a wrong view type makes inject fail, and the quoted string only names
   * the field in that failure message.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.merchant_head_pic, "field 'mHeadPic'");
    target.mHeadPic = finder.castView(view, R.id.merchant_head_pic, "field 'mHeadPic'");
    view = finder.findRequiredView(source, R.id.merchant_name, "field 'mMerchantName'");
    target.mMerchantName = finder.castView(view, R.id.merchant_name, "field 'mMerchantName'");
    view = finder.findRequiredView(source, R.id.description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.main_area, "field 'mMainArea'");
    target.mMainArea = finder.castView(view, R.id.main_area, "field 'mMainArea'");
    view = finder.findRequiredView(source, R.id.picture, "field 'mPicture'");
    target.mPicture = finder.castView(view, R.id.picture, "field 'mPicture'");
    view = finder.findRequiredView(source, R.id.fixed_layout, "field 'mFixedLayout'");
    target.mFixedLayout = finder.castView(view, R.id.fixed_layout, "field 'mFixedLayout'");
    view = finder.findRequiredView(source, R.id.rest_count, "field 'mRestCount'");
    target.mRestCount = finder.castView(view, R.id.rest_count, "field 'mRestCount'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.product_name, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.tags, "field 'mTags'");
    target.mTags = finder.castView(view, R.id.tags, "field 'mTags'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.original_price, "field 'mOriginalPrice'");
    target.mOriginalPrice = finder.castView(view, R.id.original_price, "field 'mOriginalPrice'");
    view = finder.findRequiredView(source, R.id.purchase, "field 'mPurchase'");
    target.mPurchase = finder.castView(view, R.id.purchase, "field 'mPurchase'");
    // mProdcutArea and mMerchantArea are declared as plain View, so the found view is stored
    // without a cast.
    view = finder.findRequiredView(source, R.id.prodcut_area, "field 'mProdcutArea'");
    target.mProdcutArea = view;
    view = finder.findRequiredView(source, R.id.merchant_area, "field 'mMerchantArea'");
    target.mMerchantArea = view;
  }

  /**
   * Drops every reference that inject set, so the holder no longer keeps the views. The views
   * themselves are not touched.
   */
  @Override public void reset(T target) {
    target.mHeadPic = null;
    target.mMerchantName = null;
    target.mDescription = null;
    target.mMainArea = null;
    target.mPicture = null;
    target.mFixedLayout = null;
    target.mRestCount = null;
    target.mProductName = null;
    target.mTags = null;
    target.mPrice = null;
    target.mOriginalPrice = null;
    target.mPurchase = null;
    target.mProdcutArea = null;
    target.mMerchantArea = null;
  }
}
