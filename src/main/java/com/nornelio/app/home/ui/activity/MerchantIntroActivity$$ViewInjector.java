/*
 * Binds the views of the merchant intro layout to MerchantIntroActivity's fields, and clears them
 * again. inject runs the parent's binding first, then looks up each of thirteen views by resource
 * id in source through the finder and stores it on the target. reset undoes the same thirteen
 * fields after the parent's reset. Any field added to the activity needs a matching lookup here
 * and a matching null in reset.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class MerchantIntroActivity$$ViewInjector<T extends MerchantIntroActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * The description string passed with each id names the target field, so a failed lookup or cast
   * can report which field it was filling.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class views are bound before this activity's own, so the parent's fields are already
    // set when these are assigned.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, so every
    // one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.head_pic, "field 'mHeadPic'");
    // castView's result type is inferred from the field it is assigned to, so an id whose view
    // does not match the field's declared widget type fails here.
    target.mHeadPic = finder.castView(view, R.id.head_pic, "field 'mHeadPic'");
    view = finder.findRequiredView(source, R.id.merchant_name, "field 'mMerchantName'");
    target.mMerchantName = finder.castView(view, R.id.merchant_name, "field 'mMerchantName'");
    view = finder.findRequiredView(source, R.id.rest, "field 'mRest'");
    target.mRest = finder.castView(view, R.id.rest, "field 'mRest'");
    view = finder.findRequiredView(source, R.id.chief, "field 'mChief'");
    target.mChief = finder.castView(view, R.id.chief, "field 'mChief'");
    view = finder.findRequiredView(source, R.id.star, "field 'mStar'");
    target.mStar = finder.castView(view, R.id.star, "field 'mStar'");
    view = finder.findRequiredView(source, R.id.supportDelivery, "field 'mSupportDelivery'");
    target.mSupportDelivery = finder.castView(view, R.id.supportDelivery, "field 'mSupportDelivery'");
    view = finder.findRequiredView(source, R.id.messHall, "field 'mMessHall'");
    target.mMessHall = finder.castView(view, R.id.messHall, "field 'mMessHall'");
    view = finder.findRequiredView(source, R.id.selfPickup, "field 'mSelfPickup'");
    target.mSelfPickup = finder.castView(view, R.id.selfPickup, "field 'mSelfPickup'");
    view = finder.findRequiredView(source, R.id.soldCount, "field 'mSoldCount'");
    target.mSoldCount = finder.castView(view, R.id.soldCount, "field 'mSoldCount'");
    view = finder.findRequiredView(source, R.id.businessHours, "field 'mBusinessHours'");
    target.mBusinessHours = finder.castView(view, R.id.businessHours, "field 'mBusinessHours'");
    view = finder.findRequiredView(source, R.id.description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.security_line, "field 'securityLine'");
    // Both link rows are declared as plain View, so the looked-up view is stored without a cast.
    target.securityLine = view;
    view = finder.findRequiredView(source, R.id.auth_line, "field 'authLine'");
    target.authLine = view;
  }

  @Override public void reset(T target) {
    // Nulling the fields drops the activity's references to the layout's views.
    super.reset(target);

    target.mHeadPic = null;
    target.mMerchantName = null;
    target.mRest = null;
    target.mChief = null;
    target.mStar = null;
    target.mSupportDelivery = null;
    target.mMessHall = null;
    target.mSelfPickup = null;
    target.mSoldCount = null;
    target.mBusinessHours = null;
    target.mDescription = null;
    target.securityLine = null;
    target.authLine = null;
  }
}
