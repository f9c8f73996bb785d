/*
 * Binds MeFragment's eleven view fields from its inflated layout and clears them again, called
 * through ButterKnife.inject and ButterKnife.reset. inject lets the parent injector run first,
 * then looks up each id with findRequiredView, which throws with the quoted field name when the
 * layout lacks that id; reset mirrors this by calling the parent's reset and then nulling every
 * field it set.
 */
package com.nornelio.app.home.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseFragment$$ViewInjector;
import com.nornelio.commonui.widget.CommonLine;

public class MeFragment$$ViewInjector<T extends MeFragment> extends BaseFragment$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        // BaseFragment's injector binds the fields declared in the parent before any of this
        // subclass's fields are set.
        super.inject(finder, target, source);

        View view1 = (View) finder.findRequiredView(source, R.id.login, "field 'login'");
        // Only login, headPic and mInviteFriends go through castView, because their fields have
        // concrete widget types; the other eight are plain View fields and take the found view as
        // is.
        target.login = (TextView) finder.castView(view1, R.id.login, "field 'login'");

        View view2 = (View) finder.findRequiredView(source, R.id.head_pic, "field 'headPic'");
        target.headPic = (ImageView) finder.castView(view2, R.id.head_pic, "field 'headPic'");

        View view3 = (View) finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = view3;

        View view4 = (View) finder.findRequiredView(source, R.id.fav, "field 'fav'");
        target.fav = view4;

        View view5 = (View) finder.findRequiredView(source, R.id.coupon, "field 'coupon'");
        target.coupon = view5;

        View view6 = (View) finder.findRequiredView(source, R.id.notice, "field 'notice'");
        target.notice = view6;

        View view7 = (View) finder.findRequiredView(source, R.id.setting, "field 'setting'");
        target.setting = view7;

        View view11 = (View) finder.findRequiredView(source, R.id.call, "field 'call'");
        target.call = view11;

        View view8 = (View) finder.findRequiredView(source, R.id.user_area, "field 'userArea'");
        target.userArea = view8;

        View view9 = (View) finder.findRequiredView(source, R.id.enroll, "field 'enroll'");
        target.enroll = view9;

        View view10 = (View) finder.findRequiredView(source, R.id.invite_friends, "field 'mInviteFriends'");
        target.mInviteFriends = (CommonLine) finder.castView(view10, R.id.invite_friends, "field 'mInviteFriends'");
    }

    @Override public void reset(T target) {
        // Parent fields are cleared first, then all eleven fields bound in inject are set back to
        // null, so the fragment keeps no reference to views from a destroyed hierarchy.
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
        target.mInviteFriends = null;
    }
}
