/*
 * Connects the thirteen view fields of a product row holder to views in its item layout, and
 * disconnects them again. inject fetches each id with findRequiredView and casts it with castView.
 * A layout that lacks any id, or holds the wrong widget type for it, therefore fails as soon as
 * the holder is built, and the message names the field. reset sets the same fields back to null.
 */
package com.nornelio.app.home.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class ProductHeadAdapter$ProductViewHolder$$ViewInjector<T extends ProductHeadAdapter.ProductViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_area, "field 'mainArea'");
    target.mainArea = finder.castView(view, R.id.main_area, "field 'mainArea'");
    view = finder.findRequiredView(source, R.id.picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.picture, "field 'picture'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.soldCount, "field 'soldCount'");
    target.soldCount = finder.castView(view, R.id.soldCount, "field 'soldCount'");
    view = finder.findRequiredView(source, R.id.isMain, "field 'main'");
    target.main = finder.castView(view, R.id.isMain, "field 'main'");
    view = finder.findRequiredView(source, R.id.tags, "field 'tags'");
    target.tags = finder.castView(view, R.id.tags, "field 'tags'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.restCount, "field 'restCount'");
    target.restCount = finder.castView(view, R.id.restCount, "field 'restCount'");
    view = finder.findRequiredView(source, R.id.subtract, "field 'subtract'");
    target.subtract = finder.castView(view, R.id.subtract, "field 'subtract'");
    // The quantity field comes from the hasUsed id; the adapter writes the in-cart count into this
    // view.
    view = finder.findRequiredView(source, R.id.hasUsed, "field 'quantity'");
    target.quantity = finder.castView(view, R.id.hasUsed, "field 'quantity'");
    // add and subtract are the buttons whose clicks the adapter sends to its cart tasks.
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.ahead_of_time, "field 'aheadOfTime'");
    target.aheadOfTime = finder.castView(view, R.id.ahead_of_time, "field 'aheadOfTime'");
    view = finder.findRequiredView(source, R.id.deal, "field 'deal'");
    target.deal = finder.castView(view, R.id.deal, "field 'deal'");
  }

  /**
   * Drops all thirteen references; the fields stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.mainArea = null;
    target.picture = null;
    target.name = null;
    target.soldCount = null;
    target.main = null;
    target.tags = null;
    target.price = null;
    target.restCount = null;
    target.subtract = null;
    target.quantity = null;
    target.add = null;
    target.aheadOfTime = null;
    target.deal = null;
  }
}
