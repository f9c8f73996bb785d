/*
 * Fills the twenty view fields of a ProductHeadAdapter$HeadHolder from the merchant header layout
 * and clears them again. The HeadHolder constructor's ButterKnife.inject call reaches inject,
 * which looks up each view by resource id in the source and assigns it, cast to the field's
 * declared type; reset nulls the same twenty fields.
 */
package com.nornelio.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.ui.view.BulletinView;
import com.nornelio.common.widget.ImageViewPager;

public class ProductHeadAdapter$HeadHolder$$ViewInjector<T extends com.nornelio.app.ui.adapter.ProductHeadAdapter$HeadHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Every view is required: findRequiredView fails if the inflated layout lacks the id, and
        // castView fails if the view there is not the field's type, such as a plain TextView where
        // star expects a RatingBar. The quoted string only names the field in that error.
        View view;
        // imageViewPager and mBulletinView are app widget types, so the layout must hold those
        // classes or subclasses at these ids for the casts to pass.
        view = finder.findRequiredView(source, 2131558534, "field 'imageViewPager'");
        target.imageViewPager = (ImageViewPager) finder.castView(view, 2131558534, "field 'imageViewPager'");
        view = finder.findRequiredView(source, 2131558541, "field 'headPic'");
        target.headPic = (ImageView) finder.castView(view, 2131558541, "field 'headPic'");
        view = finder.findRequiredView(source, 2131558551, "field 'description'");
        target.description = (TextView) finder.castView(view, 2131558551, "field 'description'");
        view = finder.findRequiredView(source, 2131558547, "field 'nickName'");
        target.nickName = (TextView) finder.castView(view, 2131558547, "field 'nickName'");
        view = finder.findRequiredView(source, 2131558543, "field 'tags'");
        target.tags = (TextView) finder.castView(view, 2131558543, "field 'tags'");
        view = finder.findRequiredView(source, 2131558545, "field 'isBusy'");
        target.isBusy = (TextView) finder.castView(view, 2131558545, "field 'isBusy'");
        view = finder.findRequiredView(source, 2131558516, "field 'address'");
        target.address = (TextView) finder.castView(view, 2131558516, "field 'address'");
        view = finder.findRequiredView(source, 2131558556, "field 'distance'");
        target.distance = (TextView) finder.castView(view, 2131558556, "field 'distance'");
        // commentView and descriptionArea are typed as plain View, so they are stored as found
        // with no cast check.
        view = finder.findRequiredView(source, 2131558557, "field 'commentView'");
        target.commentView = (View) view;
        view = finder.findRequiredView(source, 2131558559, "field 'commentCount'");
        target.commentCount = (TextView) finder.castView(view, 2131558559, "field 'commentCount'");
        view = finder.findRequiredView(source, 2131558562, "field 'todayOrTomorrow'");
        target.todayOrTomorrow = (LinearLayout) finder.castView(view, 2131558562, "field 'todayOrTomorrow'");
        view = finder.findRequiredView(source, 2131558563, "field 'today'");
        target.today = (Button) finder.castView(view, 2131558563, "field 'today'");
        view = finder.findRequiredView(source, 2131558564, "field 'tomorrow'");
        target.tomorrow = (Button) finder.castView(view, 2131558564, "field 'tomorrow'");
        view = finder.findRequiredView(source, 2131558550, "field 'star'");
        target.star = (RatingBar) finder.castView(view, 2131558550, "field 'star'");
        view = finder.findRequiredView(source, 2131558546, "field 'starNum'");
        target.starNum = (TextView) finder.castView(view, 2131558546, "field 'starNum'");
        view = finder.findRequiredView(source, 2131558553, "field 'businessHours'");
        target.businessHours = (TextView) finder.castView(view, 2131558553, "field 'businessHours'");
        view = finder.findRequiredView(source, 2131558539, "field 'descriptionArea'");
        target.descriptionArea = (View) view;
        view = finder.findRequiredView(source, 2131558554, "field 'isOpen'");
        target.isOpen = (TextView) finder.castView(view, 2131558554, "field 'isOpen'");
        // Each lookup is independent, so their order does not matter, but a failure stops inject
        // at that field and leaves every later field null.
        view = finder.findRequiredView(source, 2131558538, "field 'mBulletinView'");
        target.mBulletinView = (BulletinView) finder.castView(view, 2131558538, "field 'mBulletinView'");
        view = finder.findRequiredView(source, 2131558542, "field 'mGold'");
        target.mGold = (ImageView) finder.castView(view, 2131558542, "field 'mGold'");
    }

    @Override
    public void reset(T target) {
        // Nulls every field that inject set, so the holder no longer keeps its views reachable;
        // any bind after this needs a fresh inject.
        target.imageViewPager = null;
        target.headPic = null;
        target.description = null;
        target.nickName = null;
        target.tags = null;
        target.isBusy = null;
        target.address = null;
        target.distance = null;
        target.commentView = null;
        target.commentCount = null;
        target.todayOrTomorrow = null;
        target.today = null;
        target.tomorrow = null;
        target.star = null;
        target.starNum = null;
        target.businessHours = null;
        target.descriptionArea = null;
        target.isOpen = null;
        target.mBulletinView = null;
        target.mGold = null;
    }
}
