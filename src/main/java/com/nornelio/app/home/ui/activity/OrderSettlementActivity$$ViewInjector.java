/*
 * Binds the order settlement screen's views into OrderSettlementActivity's public fields and
 * clears them again. inject first lets the base injector bind the inherited views, then looks up
 * each id in source and stores the view in the matching field, casting it where the field has a
 * narrower type such as ListView, TextView, Button or ImageView. reset calls the base reset and
 * then nulls the same ten fields so the views can be released.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class OrderSettlementActivity$$ViewInjector<T extends com.nornelio.app.home.ui.activity.OrderSettlementActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // looked up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.layout1, "field 'payView'");
    target.payView = view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.deliverPrice, "field 'deliverPrice'");
    target.deliverPrice = finder.castView(view, R.id.deliverPrice, "field 'deliverPrice'");
    view = finder.findRequiredView(source, R.id.deliverMethod1, "field 'deliverMethod1'");
    target.deliverMethod1 = view;
    view = finder.findRequiredView(source, R.id.deliverMethod2, "field 'deliverMethod2'");
    target.deliverMethod2 = view;
    view = finder.findRequiredView(source, R.id.totalAmount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.totalAmount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.productQuantity, "field 'productQuantity'");
    target.productQuantity = finder.castView(view, R.id.productQuantity, "field 'productQuantity'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view = finder.findRequiredView(source, R.id.radioButton1, "field 'radioButton1'");
    target.radioButton1 = finder.castView(view, R.id.radioButton1, "field 'radioButton1'");
    view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.radioButton2, "field 'radioButton2'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Nulling mirrors inject field for field, so a field added to one method must also be added to
    // the other.
    target.payView = null;
    target.mListView = null;
    target.deliverPrice = null;
    target.deliverMethod1 = null;
    target.deliverMethod2 = null;
    target.totalAmount = null;
    target.productQuantity = null;
    target.ok = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
  }
}
