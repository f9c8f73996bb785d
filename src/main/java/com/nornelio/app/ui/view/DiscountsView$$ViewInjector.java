/*
 * Binds DiscountsView's discount container, expand arrow and count label to required views found
 * by id in the given source, failing if any is absent; reset nulls the same three fields.
 */
package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class DiscountsView$$ViewInjector<T extends DiscountsView> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The field label is used by the finder in its error message when the view is missing.
    view = finder.findRequiredView(source, 2131558720, "field 'mLinearDiscount'");
    target.mLinearDiscount = finder.castView(view, 2131558720, "field 'mLinearDiscount'");
    view = finder.findRequiredView(source, 2131558814, "field 'mDiscountArrow'");
    target.mDiscountArrow = finder.castView(view, 2131558814, "field 'mDiscountArrow'");
    view = finder.findRequiredView(source, 2131558616, "field 'mDiscountsCount'");
    target.mDiscountsCount = finder.castView(view, 2131558616, "field 'mDiscountsCount'");
  }

  @Override public void reset(T target) {
    target.mLinearDiscount = null;
    target.mDiscountArrow = null;
    target.mDiscountsCount = null;
  }
}
