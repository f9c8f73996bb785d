/*
 * Connects the seventeen annotated MerchantViewHolder fields to their views in source by id, and
 * reset sets all of them back to null. MerchantAdapter's bindMerchant writes into these fields, so
 * each must be assigned before a holder is bound.
 */
package com.nornelio.app.ui.adapter;

import butterknife.ButterKnife;

public class MerchantViewHolder$$ViewInjector<T extends MerchantViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so the inflated layout must contain each of these ids or
   * inject fails; castView then converts each view to its field's declared type and fails when the
   * view is of another type.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mFixedLayout = finder.castView(finder.findRequiredView(source, 2131558702, "field 'mFixedLayout'"), 2131558702, "field 'mFixedLayout'");
    target.picture = finder.castView(finder.findRequiredView(source, 2131558703, "field 'picture'"), 2131558703, "field 'picture'");
    target.overRange = finder.castView(finder.findRequiredView(source, 2131558796, "field 'overRange'"), 2131558796, "field 'overRange'");
    target.product_name = finder.castView(finder.findRequiredView(source, 2131558629, "field 'product_name'"), 2131558629, "field 'product_name'");
    target.product_price = finder.castView(finder.findRequiredView(source, 2131558631, "field 'product_price'"), 2131558631, "field 'product_price'");
    target.headPic = finder.castView(finder.findRequiredView(source, 2131558541, "field 'headPic'"), 2131558541, "field 'headPic'");
    target.name = finder.castView(finder.findRequiredView(source, 2131558515, "field 'name'"), 2131558515, "field 'name'");
    target.soldCount = finder.castView(finder.findRequiredView(source, 2131558579, "field 'soldCount'"), 2131558579, "field 'soldCount'");
    target.distance = finder.castView(finder.findRequiredView(source, 2131558556, "field 'distance'"), 2131558556, "field 'distance'");
    // mainArea is declared as a plain View, so it is assigned without castView.
    target.mainArea = finder.findRequiredView(source, 2131558795, "field 'mainArea'");
    target.mStar = finder.castView(finder.findRequiredView(source, 2131558550, "field 'mStar'"), 2131558550, "field 'mStar'");
    target.mDiscountsView = finder.castView(finder.findRequiredView(source, 2131558813, "field 'mDiscountsView'"), 2131558813, "field 'mDiscountsView'");
    target.isNew = finder.castView(finder.findRequiredView(source, 2131558811, "field 'isNew'"), 2131558811, "field 'isNew'");
    target.mStarNum = finder.castView(finder.findRequiredView(source, 2131558546, "field 'mStarNum'"), 2131558546, "field 'mStarNum'");
    target.mAddress = finder.castView(finder.findRequiredView(source, 2131558516, "field 'mAddress'"), 2131558516, "field 'mAddress'");
    target.mTags = finder.castView(finder.findRequiredView(source, 2131558543, "field 'mTags'"), 2131558543, "field 'mTags'");
    target.mGold = finder.castView(finder.findRequiredView(source, 2131558542, "field 'mGold'"), 2131558542, "field 'mGold'");
  }

  /**
   * Releases every view reference; any field added to inject needs a matching line here, or its
   * view stays referenced after reset.
   */
  @Override public void reset(T target) {
    target.mFixedLayout = null;
    target.picture = null;
    target.overRange = null;
    target.product_name = null;
    target.product_price = null;
    target.headPic = null;
    target.name = null;
    target.soldCount = null;
    target.distance = null;
    target.mainArea = null;
    target.mStar = null;
    target.mDiscountsView = null;
    target.isNew = null;
    target.mStarNum = null;
    target.mAddress = null;
    target.mTags = null;
    target.mGold = null;
  }
}
