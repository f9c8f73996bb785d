/*
 * Assigns the two view fields of a ProductHeadAdapter$ProductViewHolder, mainArea as a
 * LinearLayout and productView as the app's ProductView, from views found by resource id, and
 * nulls both in reset.
 */
package com.nornelio.app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.nornelio.app.ui.view.ProductView;

public class ProductHeadAdapter$ProductViewHolder$$ViewInjector<T extends com.nornelio.app.ui.adapter.ProductHeadAdapter$ProductViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Both views are required; a missing id or a view of another type makes inject throw, so
        // the product item layout must provide both.
        View view;
        view = finder.findRequiredView(source, 2131558565, "field 'mainArea'");
        target.mainArea = (LinearLayout) finder.castView(view, 2131558565, "field 'mainArea'");
        view = finder.findRequiredView(source, 2131558838, "field 'productView'");
        target.productView = (ProductView) finder.castView(view, 2131558838, "field 'productView'");
    }

    @Override
    public void reset(T target) {
        target.mainArea = null;
        target.productView = null;
    }
}
