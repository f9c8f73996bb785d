/*
 * Binds four views into an InviteFriendsActivity after the base bindings: the share button, the
 * fixed-ratio frame, the image and the coupon summary text. reset clears all four so the activity
 * keeps no view references. No listeners are set here; the activity wires the share button itself
 * in initEvent.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.app.home.ui.view.FixedAspectRatioFrameLayout;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class InviteFriendsActivity$$ViewInjector<T extends InviteFriendsActivity> extends BaseActivity$$ViewInjector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    super.inject(finder, target, source);
    // Each lookup is required, so a layout missing any of these ids fails during injection, and
    // the field name appears in the message.
    View shareCouponView = (View)finder.findRequiredView(source, R.id.share_coupon, "field 'mShareCoupon'");
    target.mShareCoupon = ((Button)finder.castView(shareCouponView, R.id.share_coupon, "field 'mShareCoupon'"));
    View fixedFrameView = (View)finder.findRequiredView(source, R.id.fixed_frame, "field 'mFixedFrame'");
    target.mFixedFrame = ((FixedAspectRatioFrameLayout)finder.castView(fixedFrameView, R.id.fixed_frame, "field 'mFixedFrame'"));
    View imageView = (View)finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = ((ImageView)finder.castView(imageView, R.id.image, "field 'mImage'"));
    View couponSummaryView = (View)finder.findRequiredView(source, R.id.coupon_summary, "field 'mCouponSummary'");
    target.mCouponSummary = ((TextView)finder.castView(couponSummaryView, R.id.coupon_summary, "field 'mCouponSummary'"));
  }

  @Override
  public void reset(T target)
  {
    super.reset(target);
    target.mShareCoupon = null;
    target.mFixedFrame = null;
    target.mImage = null;
    target.mCouponSummary = null;
  }
}
