/*
 * Binds the MerchantIntroActivity fields marked with @InjectView to their views and clears them
 * again in reset, in the ButterKnife injector style. Each required lookup fails when its id is
 * missing from the source, and fields typed as plain View skip the cast step. inject and reset
 * cover the same set of fields, so a binding added to one must be added to the other.
 */
package com.nornelio.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class MerchantIntroActivity$$ViewInjector<T extends MerchantIntroActivity> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        // Base-class views are bound before this class's own fields.
        super.inject(finder, target, source);

        // The view is looked up by id and then cast to ImageView; the quoted field name labels any
        // failure for a missing view or a wrong type.
        target.mHeadPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.head_icon, "field 'mHeadPic'"), R.id.head_icon, "field 'mHeadPic'");

        target.mMerchantName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.merchant_name, "field 'mMerchantName'"), R.id.merchant_name, "field 'mMerchantName'");

        target.mRest = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.merchant_rest, "field 'mRest'"), R.id.merchant_rest, "field 'mRest'");

        target.mChief = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cook_name, "field 'mChief'"), R.id.cook_name, "field 'mChief'");

        target.mStar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.star_bar, "field 'mStar'"), R.id.star_bar, "field 'mStar'");

        target.mSoldCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sold_count, "field 'mSoldCount'"), R.id.sold_count, "field 'mSoldCount'");

        target.mBusinessHours = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.business_time, "field 'mBusinessHours'"), R.id.business_time, "field 'mBusinessHours'");

        target.mDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_description, "field 'mDescription'"), R.id.text_description, "field 'mDescription'");

        // mCheckView, securityLine and authLine are declared as View, so the found view is
        // assigned without castView.
        target.mCheckView = (View) finder.findRequiredView(source, R.id.check_view, "field 'mCheckView'");

        target.mIvCheckResult = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_check, "field 'mIvCheckResult'"), R.id.iv_check, "field 'mIvCheckResult'");

        target.securityLine = (View) finder.findRequiredView(source, R.id.text_security, "field 'securityLine'");

        target.authLine = (View) finder.findRequiredView(source, R.id.text_auth, "field 'authLine'");

        target.mAuthText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_text_auth, "field 'mAuthText'"), R.id.tv_text_auth, "field 'mAuthText'");

        target.mCheckResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_text_default, "field 'mCheckResult'"), R.id.tv_text_default, "field 'mCheckResult'");

        target.mCheckDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_text_date, "field 'mCheckDate'"), R.id.tv_text_date, "field 'mCheckDate'");
    }

    @Override
    public void reset(T target) {
        // Runs the base reset first, then drops each reference this class set, so the activity
        // keeps no view reference through these fields.
        super.reset(target);

        target.mHeadPic = null;

        target.mMerchantName = null;

        target.mRest = null;

        target.mChief = null;

        target.mStar = null;

        target.mSoldCount = null;

        target.mBusinessHours = null;

        target.mDescription = null;

        target.mCheckView = null;

        target.mIvCheckResult = null;

        target.securityLine = null;

        target.authLine = null;

        target.mAuthText = null;

        target.mCheckResult = null;

        target.mCheckDate = null;
    }
}
