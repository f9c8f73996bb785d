/*
 * Resolves the eight views of a coupon row by id and stores them in the CouponViewHolder fields.
 * Each view is cast to its field type except mainArea, which stays a plain View. reset nulls the
 * same eight fields so the holder no longer references the row's views.
 */
package com.nornelio.app.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;

@SuppressWarnings("ALL")
public class CouponAdapter$CouponViewHolder$$ViewInjector<T extends com.nornelio.app.home.ui.adapter.CouponAdapter.CouponViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.main_area, "field 'mainArea'");
    target.mainArea = view;
    view = finder.findRequiredView(source, R.id.textView11, "field 'textView11'");
    target.textView11 = finder.castView(view, R.id.textView11, "field 'textView11'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    // The field usageCondition is filled from the id usageCondition1. If that view is missing, the
    // failure message names the field, not the id.
    view = finder.findRequiredView(source, R.id.usageCondition1, "field 'usageCondition'");
    target.usageCondition = finder.castView(view, R.id.usageCondition1, "field 'usageCondition'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.hasUsed, "field 'hasUsed'");
    target.hasUsed = finder.castView(view, R.id.hasUsed, "field 'hasUsed'");
    view = finder.findRequiredView(source, R.id.isSelected, "field 'isSelected'");
    target.isSelected = finder.castView(view, R.id.isSelected, "field 'isSelected'");
  }

  @Override public void reset(T target) {
    target.mainArea = null;
    target.textView11 = null;
    target.name = null;
    target.amount = null;
    target.usageCondition = null;
    target.date = null;
    target.hasUsed = null;
    target.isSelected = null;
  }
}
