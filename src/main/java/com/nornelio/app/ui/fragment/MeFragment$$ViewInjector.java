/*
 * Binds the views of MeFragment's layout to its fields and clears them again. inject first lets
 * the BaseFragment binder fill the inherited fields. It then looks up each required view in source
 * by id and, where the field is narrower than View, casts it through the finder. reset runs in the
 * same parent-first order and nulls every field that inject set.
 */
package com.nornelio.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class MeFragment$$ViewInjector<T extends MeFragment> extends com.nornelio.common.basic.BaseFragment$$ViewInjector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the inherited fields before this class's own.
    super.inject(finder, target, source);

    // Reused for every lookup: each found view is stored here, then copied to its field.
    View view;
    // findRequiredView does not return null for a missing id; it fails instead, and the quoted
    // field name is the label used in that failure.
    view = finder.findRequiredView(source, 2131558743, "field 'login'");
    target.login = finder.castView(view, 2131558743, "field 'login'");
    view = finder.findRequiredView(source, 2131558573, "field 'headPic'");
    target.headPic = finder.castView(view, 2131558573, "field 'headPic'");
    view = finder.findRequiredView(source, 2131558516, "field 'address'");
    // address, fav, notice, setting, call, userArea, enroll and inviteFriends are declared as
    // plain View, so they take the found view with no cast.
    target.address = view;
    view = finder.findRequiredView(source, 2131558745, "field 'fav'");
    target.fav = view;
    view = finder.findRequiredView(source, 2131558626, "field 'coupon'");
    // castView converts the view to the field's declared type, CommonLine here, and reports a type
    // mismatch using the same label.
    target.coupon = finder.castView(view, 2131558626, "field 'coupon'");
    view = finder.findRequiredView(source, 2131558746, "field 'notice'");
    target.notice = view;
    view = finder.findRequiredView(source, 2131558742, "field 'setting'");
    target.setting = view;
    view = finder.findRequiredView(source, 2131558610, "field 'call'");
    target.call = view;
    view = finder.findRequiredView(source, 2131558741, "field 'userArea'");
    target.userArea = view;
    view = finder.findRequiredView(source, 2131558755, "field 'enroll'");
    target.enroll = view;
    view = finder.findRequiredView(source, 2131558747, "field 'mMyComments'");
    target.mMyComments = finder.castView(view, 2131558747, "field 'mMyComments'");
    view = finder.findRequiredView(source, 2131558748, "field 'inviteFriends'");
    target.inviteFriends = view;
    view = finder.findRequiredView(source, 2131558750, "field 'inviteFriendRedDot'");
    target.inviteFriendRedDot = finder.castView(view, 2131558750, "field 'inviteFriendRedDot'");
    view = finder.findRequiredView(source, 2131558754, "field 'mCommonQuestion'");
    target.mCommonQuestion = finder.castView(view, 2131558754, "field 'mCommonQuestion'");
    view = finder.findRequiredView(source, 2131558756, "field 'mAboutUs'");
    target.mAboutUs = finder.castView(view, 2131558756, "field 'mAboutUs'");
    view = finder.findRequiredView(source, 2131558744, "field 'mEditIcon'");
    target.mEditIcon = finder.castView(view, 2131558744, "field 'mEditIcon'");
    view = finder.findRequiredView(source, 2131558697, "field 'mCode'");
    target.mCode = finder.castView(view, 2131558697, "field 'mCode'");
  }

  @Override
  public void reset(T target) {
    // Clears the base bindings first, then drops every reference set in inject, so the fragment
    // keeps no views after MeFragment.onDestroyView calls ButterKnife.reset.
    super.reset(target);

    target.login = null;
    target.headPic = null;
    target.address = null;
    target.fav = null;
    target.coupon = null;
    target.notice = null;
    target.setting = null;
    target.call = null;
    target.userArea = null;
    target.enroll = null;
    target.mMyComments = null;
    target.inviteFriends = null;
    target.inviteFriendRedDot = null;
    target.mCommonQuestion = null;
    target.mAboutUs = null;
    target.mEditIcon = null;
    target.mCode = null;
  }
}
