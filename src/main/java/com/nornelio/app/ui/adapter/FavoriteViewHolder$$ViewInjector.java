/*
 * Fills FavoriteViewHolder's five view fields from the row view given to ButterKnife.inject in the
 * holder's constructor, and reset sets them back to null. Every id is required, so a favorite row
 * lacking one fails while the holder is being built, before the constructor attaches its click
 * listeners.
 */
package com.nornelio.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.nornelio.app.R;

public class FavoriteViewHolder$$ViewInjector<T extends FavoriteViewHolder>
        implements Injector<T> {
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        // mainArea is declared as a plain View, so no cast is applied.
        target.mainArea = (View) finder.findRequiredView(source, R.id.main_area, "field 'mainArea'");
        target.headPic = finder.castView((View) finder.findRequiredView(source, R.id.head_pic, "field 'headPic'"), R.id.head_pic, "field 'headPic'");
        target.merchantName = finder.castView((View) finder.findRequiredView(source, R.id.merchant_name, "field 'merchantName'"), R.id.merchant_name, "field 'merchantName'");
        target.tag = finder.castView((View) finder.findRequiredView(source, 2131558798, "field 'tag'"), 2131558798, "field 'tag'");
        target.favStatus = finder.castView((View) finder.findRequiredView(source, R.id.bt_fav_cancel, "field 'favStatus'"), R.id.bt_fav_cancel, "field 'favStatus'");
    }

    @Override
    public void reset(T target) {
        target.mainArea = null;
        target.headPic = null;
        target.merchantName = null;
        target.tag = null;
        target.favStatus = null;
    }
}
