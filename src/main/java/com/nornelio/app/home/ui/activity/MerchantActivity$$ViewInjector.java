/*
 * Binds the views of MerchantActivity's layout to its fields and clears them again, extending the
 * base activity's injector so inherited bindings run first. inject finds each view by resource id
 * in the given source, casts it to the field's declared type and assigns it straight to the field,
 * so those fields cannot be private. reset nulls the same set of fields, so the activity keeps no
 * references to the old views.
 */
package com.nornelio.app.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;
import com.nornelio.commonui.widget.CommonTitleBar;

public class MerchantActivity$$ViewInjector<T extends MerchantActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * Each view is required: findRequiredView fails with an error naming the field when the id is
   * absent, and castView fails when the view is not of the field's type. A layout change that
   * drops or retypes any of these ids therefore breaks at inject time rather than later.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.cartBar, "field 'cartBar'");
    target.cartBar = (LinearLayout) finder.castView(view, R.id.cartBar, "field 'cartBar'");
    view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'mCommonTitleBar'");
    target.mCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.title_layout, "field 'mCommonTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The radioGroup id is bound to a LinearLayout field named linearLayout, which the activity
    // fills with pager indicator views.
    view = (View) finder.findRequiredView(source, R.id.radioGroup, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) finder.castView(view, R.id.radioGroup, "field 'linearLayout'");
    view = (View) finder.findRequiredView(source, R.id.headPic, "field 'headPic'");
    target.headPic = (ImageView) finder.castView(view, R.id.headPic, "field 'headPic'");
    view = (View) finder.findRequiredView(source, R.id.discription, "field 'discription'");
    target.discription = (TextView) finder.castView(view, R.id.discription, "field 'discription'");
    view = (View) finder.findRequiredView(source, R.id.tags, "field 'tags'");
    target.tags = (TextView) finder.castView(view, R.id.tags, "field 'tags'");
    view = (View) finder.findRequiredView(source, R.id.favorite, "field 'favorite'");
    target.favorite = (Button) finder.castView(view, R.id.favorite, "field 'favorite'");
    view = (View) finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = (View) finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = (TextView) finder.castView(view, R.id.distance, "field 'distance'");
    // commentView is typed as a plain View, so no cast is needed and any view type at this id is
    // accepted.
    view = (View) finder.findRequiredView(source, R.id.commentView, "field 'commentView'");
    target.commentView = view;
    view = (View) finder.findRequiredView(source, R.id.commentCount, "field 'commentCount'");
    target.commentCount = (TextView) finder.castView(view, R.id.commentCount, "field 'commentCount'");
    view = (View) finder.findRequiredView(source, R.id.today, "field 'today'");
    target.today = (Button) finder.castView(view, R.id.today, "field 'today'");
    view = (View) finder.findRequiredView(source, R.id.tomorrow, "field 'tomorrow'");
    target.tomorrow = (Button) finder.castView(view, R.id.tomorrow, "field 'tomorrow'");
    view = (View) finder.findRequiredView(source, R.id.totalQuantity, "field 'totalQuantity'");
    target.totalQuantity = (TextView) finder.castView(view, R.id.totalQuantity, "field 'totalQuantity'");
    view = (View) finder.findRequiredView(source, R.id.totalAmount, "field 'totalAmount'");
    target.totalAmount = (TextView) finder.castView(view, R.id.totalAmount, "field 'totalAmount'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Must cover every field that inject sets; a field added there but not here would keep its view
   * after reset.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.cartBar = null;
    target.mCommonTitleBar = null;
    target.viewPager = null;
    target.linearLayout = null;
    target.headPic = null;
    target.discription = null;
    target.tags = null;
    target.favorite = null;
    target.address = null;
    target.distance = null;
    target.commentView = null;
    target.commentCount = null;
    target.today = null;
    target.tomorrow = null;
    target.totalQuantity = null;
    target.totalAmount = null;
    target.mRecyclerView = null;
  }
}
