/*
 * Binds the views of one product row to the fields of a ProductViewHolder by id, and clears them
 * again. inject looks each id up in source through the finder, which requires the view to exist,
 * then casts it to the field's declared type. reset nulls the same eleven fields that inject
 * filled.
 */
package com.nornelio.app.home.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class ProductAdapter$ProductViewHolder$$ViewInjector<T extends ProductAdapter.ProductViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // mainArea is declared as a plain View, so it is assigned without a cast.
        view = finder.findRequiredView(source, R.id.main_area, "field \'mainArea\'");
        target.mainArea = view;
        view = finder.findRequiredView(source, R.id.picture, "field \'picture\'");
        target.picture = finder.castView(view, R.id.picture, "field \'picture\'");
        view = finder.findRequiredView(source, R.id.name, "field \'name\'");
        target.name = finder.castView(view, R.id.name, "field \'name\'");
        view = finder.findRequiredView(source, R.id.soldCount, "field \'soldCount\'");
        target.soldCount = finder.castView(view, R.id.soldCount, "field \'soldCount\'");
        // The id and the field name differ here: the isMain view fills the field main. The quoted
        // text names the field for the finder's failure message.
        view = finder.findRequiredView(source, R.id.isMain, "field \'main\'");
        target.main = finder.castView(view, R.id.isMain, "field \'main\'");
        view = finder.findRequiredView(source, R.id.tags, "field \'tags\'");
        target.tags = finder.castView(view, R.id.tags, "field \'tags\'");
        view = finder.findRequiredView(source, R.id.price, "field \'price\'");
        target.price = finder.castView(view, R.id.price, "field \'price\'");
        view = finder.findRequiredView(source, R.id.restCount, "field \'restCount\'");
        target.restCount = finder.castView(view, R.id.restCount, "field \'restCount\'");
        view = finder.findRequiredView(source, R.id.subtract, "field \'subtract\'");
        target.subtract = finder.castView(view, R.id.subtract, "field \'subtract\'");
        // Likewise, the hasUsed view fills quantity. This is the counter text that the adapter
        // rewrites after each cart change.
        view = finder.findRequiredView(source, R.id.hasUsed, "field \'quantity\'");
        target.quantity = finder.castView(view, R.id.hasUsed, "field \'quantity\'");
        view = finder.findRequiredView(source, R.id.add, "field \'add\'");
        target.add = finder.castView(view, R.id.add, "field \'add\'");
    }

    /**
     * Drops every view reference set by inject, so the holder no longer points at the row's views.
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
    }
}
