/*
 * Fills the seven view fields of one gift row holder from its item view, and nulls them on reset.
 * This class implements Injector directly, so there is no superclass binding to run first.
 * GiftVH's constructor triggers inject once for each holder created.
 */
package com.nornelio.app.ui.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class MyGiftActivity$GiftAdapter$GiftVH$$ViewInjector<T extends MyGiftActivity.GiftAdapter.GiftVH> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id makes inject fail with the quoted field name in its
    // message, and castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.type_iv, "field 'mTypeIV'");
    target.mTypeIV = finder.castView(view, R.id.type_iv, "field 'mTypeIV'");
    view = finder.findRequiredView(source, R.id.property_name, "field 'mPropertyName'");
    target.mPropertyName = finder.castView(view, R.id.property_name, "field 'mPropertyName'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.code, "field 'mCode'");
    target.mCode = finder.castView(view, R.id.code, "field 'mCode'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.state, "field 'mState'");
    target.mState = finder.castView(view, R.id.state, "field 'mState'");
    view = finder.findRequiredView(source, R.id.main_area, "field 'mMainArea'");
    target.mMainArea = finder.castView(view, R.id.main_area, "field 'mMainArea'");
  }

  @Override public void reset(T target) {
    target.mTypeIV = null;
    target.mPropertyName = null;
    target.mName = null;
    target.mCode = null;
    target.mDate = null;
    target.mState = null;
    target.mMainArea = null;
  }
}
