/*
 * Binds MerchantHeadActivity's layout views to its fields, and clears them again, on top of the
 * BaseActivity binder. inject lets the superclass bind its own views first. It then finds each id
 * in source through the finder and casts the view to the field's type. reset calls the superclass
 * reset and then nulls the same nine fields. The two methods must stay in step, so a field added
 * to one needs the same field in the other.
 */
package com.nornelio.app.home.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.commonui.widget.CommonTitleBar;

public class MerchantHeadActivity$$ViewInjector<T extends com.nornelio.app.home.ui.activity.MerchantHeadActivity> extends com.nornelio.common.basic.BaseActivity$$ViewInjector<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids fails here instead of leaving
   * a null field; the quoted field name only labels that failure. The single view variable is
   * reused for every lookup, and castView then narrows it, for example title_layout to
   * CommonTitleBar.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.cartBar, "field 'cartBar'");
    target.cartBar = (LinearLayout) finder.castView(view, R.id.cartBar, "field 'cartBar'");
    view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'mCommonTitleBar'");
    target.mCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.title_layout, "field 'mCommonTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.totalQuantity, "field 'totalQuantity'");
    target.totalQuantity = (TextView) finder.castView(view, R.id.totalQuantity, "field 'totalQuantity'");
    view = (View) finder.findRequiredView(source, R.id.peisongfei, "field 'peisongfei'");
    target.peisongfei = (TextView) finder.castView(view, R.id.peisongfei, "field 'peisongfei'");
    view = (View) finder.findRequiredView(source, R.id.totalAmount, "field 'totalAmount'");
    target.totalAmount = (TextView) finder.castView(view, R.id.totalAmount, "field 'totalAmount'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.cartBar1, "field 'mCartBar1'");
    target.mCartBar1 = (TextView) finder.castView(view, R.id.cartBar1, "field 'mCartBar1'");
    view = (View) finder.findRequiredView(source, R.id.cartBar2, "field 'mCartBar2'");
    target.mCartBar2 = (ImageView) finder.castView(view, R.id.cartBar2, "field 'mCartBar2'");
  }

  /**
   * Drops the view references so the target no longer holds them after detaching. The superclass
   * reset runs first, in the same order that inject uses.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.cartBar = null;
    target.mCommonTitleBar = null;
    target.mSwipeRefreshLayout = null;
    target.totalQuantity = null;
    target.peisongfei = null;
    target.totalAmount = null;
    target.mRecyclerView = null;
    target.mCartBar1 = null;
    target.mCartBar2 = null;
  }
}
