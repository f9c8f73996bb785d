/*
 * Binds the ten view fields MerchantView declares to required views found by id in the given
 * source, failing when any is absent, and nulls all ten in reset.
 */
package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MerchantView$$ViewInjector<T extends MerchantView> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast carries a field label for the finder's error message, so a missing view
    // or one of the wrong type names the field.
    view = finder.findRequiredView(source, 2131558573, "field 'mHeadPic'");
    target.mHeadPic = finder.castView(view, 2131558573, "field 'mHeadPic'");
    view = finder.findRequiredView(source, 2131558575, "field 'mMerchantName'");
    target.mMerchantName = finder.castView(view, 2131558575, "field 'mMerchantName'");
    view = finder.findRequiredView(source, 2131558808, "field 'mIsRest'");
    target.mIsRest = finder.castView(view, 2131558808, "field 'mIsRest'");
    view = finder.findRequiredView(source, 2131558807, "field 'mNameAndRest'");
    target.mNameAndRest = finder.castView(view, 2131558807, "field 'mNameAndRest'");
    view = finder.findRequiredView(source, 2131558546, "field 'mStarNum'");
    target.mStarNum = finder.castView(view, 2131558546, "field 'mStarNum'");
    view = finder.findRequiredView(source, 2131558550, "field 'mStar'");
    target.mStar = finder.castView(view, 2131558550, "field 'mStar'");
    view = finder.findRequiredView(source, 2131558579, "field 'mSoldCount'");
    target.mSoldCount = finder.castView(view, 2131558579, "field 'mSoldCount'");
    view = finder.findRequiredView(source, 2131558556, "field 'mDistance'");
    target.mDistance = finder.castView(view, 2131558556, "field 'mDistance'");
    view = finder.findRequiredView(source, 2131558810, "field 'mRestTags'");
    // Assigned without castView because the field is declared as a plain View, so any view type is
    // accepted for this id.
    target.mRestTags = view;
    view = finder.findRequiredView(source, 2131558565, "field 'mMainArea'");
    // mMainArea is public in MerchantView but is bound the same way as the package-private fields.
    target.mMainArea = finder.castView(view, 2131558565, "field 'mMainArea'");
  }

  @Override public void reset(T target) {
    // Clearing every reference lets the bound views be released after unbinding.
    target.mHeadPic = null;
    target.mMerchantName = null;
    target.mIsRest = null;
    target.mNameAndRest = null;
    target.mStarNum = null;
    target.mStar = null;
    target.mSoldCount = null;
    target.mDistance = null;
    target.mRestTags = null;
    target.mMainArea = null;
  }
}
