/*
 * Binds OrderViewHolder's seven public view fields to views in the row: inject looks each id up
 * with findRequiredView, casts it to the field's type with castView and assigns it, while reset
 * nulls the same fields. The string arguments name the field in the error raised when a view is
 * missing or has the wrong type. mainArea is kept as a plain View, so it needs no cast.
 */
package com.nornelio.app.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class OrderViewHolder$$ViewInjector<T extends OrderViewHolder> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.main_area, "field 'mainArea'");
    target.mainArea = view;
    view = (View) finder.findRequiredView(source, R.id.createDate, "field 'createDate'");
    target.createDate = (TextView) finder.castView(view, R.id.createDate, "field 'createDate'");
    view = (View) finder.findRequiredView(source, R.id.headPic, "field 'headPic'");
    target.headPic = (ImageView) finder.castView(view, R.id.headPic, "field 'headPic'");
    view = (View) finder.findRequiredView(source, R.id.merchantName, "field 'merchantName'");
    target.merchantName = (TextView) finder.castView(view, R.id.merchantName, "field 'merchantName'");
    // totalQuantity is bound to R.id.oldaddress, matching the annotation on OrderViewHolder.
    view = (View) finder.findRequiredView(source, R.id.oldaddress, "field 'totalQuantity'");
    target.totalQuantity = (TextView) finder.castView(view, R.id.oldaddress, "field 'totalQuantity'");
    view = (View) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
    view = (View) finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) finder.castView(view, R.id.status, "field 'status'");
  }

  /**
   * Clears the references so the holder no longer keeps the row's views.
   */
  public void reset(T target) {
    target.mainArea = null;
    target.createDate = null;
    target.headPic = null;
    target.merchantName = null;
    target.totalQuantity = null;
    target.price = null;
    target.status = null;
  }
}
