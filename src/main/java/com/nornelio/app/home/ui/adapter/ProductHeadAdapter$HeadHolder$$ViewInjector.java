/*
 * Binds each field of a HeadHolder to its view in the merchant header layout, and clears those
 * fields again. inject looks up every id with findRequiredView, which fails with an error naming
 * the field from the given description when the view is absent. castView then converts the view to
 * the field's declared type. reset nulls the same seventeen fields so the holder no longer
 * references the views. ButterKnife.inject in HeadHolder's constructor reaches this class by its
 * name, so inject runs once for each new holder, before any binding code reads the fields.
 */
package com.nornelio.app.home.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class ProductHeadAdapter$HeadHolder$$ViewInjector<T extends ProductHeadAdapter.HeadHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The radioGroup id fills the linearLayout field, and the description names the field, so a
    // missing view is reported under linearLayout.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.radioGroup, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.headPic, "field 'headPic'");
    target.headPic = finder.castView(view, R.id.headPic, "field 'headPic'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    // In this layout the nickName field is taken from the usageCondition1 id.
    view = finder.findRequiredView(source, R.id.usageCondition1, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.usageCondition1, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.tags, "field 'tags'");
    target.tags = finder.castView(view, R.id.tags, "field 'tags'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.commentView, "field 'commentView'");
    // commentView and descriptionArea are declared as plain View, so the found view is assigned
    // directly with no cast.
    target.commentView = view;
    view = finder.findRequiredView(source, R.id.commentCount, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.commentCount, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.today, "field 'today'");
    target.today = finder.castView(view, R.id.today, "field 'today'");
    view = finder.findRequiredView(source, R.id.tomorrow, "field 'tomorrow'");
    target.tomorrow = finder.castView(view, R.id.tomorrow, "field 'tomorrow'");
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = finder.castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.star_num, "field 'starNum'");
    target.starNum = finder.castView(view, R.id.star_num, "field 'starNum'");
    view = finder.findRequiredView(source, R.id.businessHours, "field 'businessHours'");
    target.businessHours = finder.castView(view, R.id.businessHours, "field 'businessHours'");
    view = finder.findRequiredView(source, R.id.description_area, "field 'descriptionArea'");
    target.descriptionArea = view;
    view = finder.findRequiredView(source, R.id.isOpen, "field 'isOpen'");
    target.isOpen = finder.castView(view, R.id.isOpen, "field 'isOpen'");
  }

  /**
   * Clears every field set by inject, in the same order; inject must run again before these fields
   * are read.
   */
  @Override public void reset(T target) {
    target.viewPager = null;
    target.linearLayout = null;
    target.headPic = null;
    target.description = null;
    target.nickName = null;
    target.tags = null;
    target.address = null;
    target.distance = null;
    target.commentView = null;
    target.commentCount = null;
    target.today = null;
    target.tomorrow = null;
    target.star = null;
    target.starNum = null;
    target.businessHours = null;
    target.descriptionArea = null;
    target.isOpen = null;
  }
}
