/*
 * Binds the six views of one product result row into a
 * SearchMerOrProductActivity$ProductViewHolder. It implements Injector directly with no super
 * call, because the holder extends RecyclerView.ViewHolder and has no base injector. reset nulls
 * the same six fields.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SearchMerOrProductActivity$ProductViewHolder$$ViewInjector<T extends SearchMerOrProductActivity$ProductViewHolder> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // The lookups search inside source, which is the row's item view passed in by the holder's
        // constructor.
        view = finder.findRequiredView(source, 2131558838, "field 'mProductView'");
        target.mProductView = finder.castView(view, 2131558838, "field 'mProductView'");
        view = finder.findRequiredView(source, 2131558573, "field 'mHeadPic'");
        target.mHeadPic = finder.castView(view, 2131558573, "field 'mHeadPic'");
        view = finder.findRequiredView(source, 2131558575, "field 'mMerchantName'");
        target.mMerchantName = finder.castView(view, 2131558575, "field 'mMerchantName'");
        view = finder.findRequiredView(source, 2131558565, "field 'mMainArea'");
        target.mMainArea = finder.castView(view, 2131558565, "field 'mMainArea'");
        // mRestTags is declared as a plain View, so the found view is stored without castView.
        view = finder.findRequiredView(source, 2131558810, "field 'mRestTags'");
        target.mRestTags = view;
        view = finder.findRequiredView(source, 2131558808, "field 'mIsRest'");
        target.mIsRest = finder.castView(view, 2131558808, "field 'mIsRest'");
    }

    @Override public void reset(T target) {
        target.mProductView = null;
        target.mHeadPic = null;
        target.mMerchantName = null;
        target.mMainArea = null;
        target.mRestTags = null;
        target.mIsRest = null;
    }
}
