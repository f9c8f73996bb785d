/*
 * Looks up the date, price and supply text views of a ProductSpecialView by id in a fixed order
 * and assigns them to its fields, casting each one to the field's type. Reset nulls all three
 * fields so the target keeps no stale views. A missing id fails inside findRequiredView, and the
 * field name appears in the message.
 */
package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ProductSpecialView$$ViewInjector<T extends ProductSpecialView> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558958, "field 'mSpecialDate'");
    target.mSpecialDate = finder.castView(view, 2131558958, "field 'mSpecialDate'");
    view = finder.findRequiredView(source, 2131558959, "field 'mSpecialPrice'");
    target.mSpecialPrice = finder.castView(view, 2131558959, "field 'mSpecialPrice'");
    view = finder.findRequiredView(source, 2131558960, "field 'mSpecialSupply'");
    target.mSpecialSupply = finder.castView(view, 2131558960, "field 'mSpecialSupply'");
  }

  @Override public void reset(T target) {
    target.mSpecialDate = null;
    target.mSpecialPrice = null;
    target.mSpecialSupply = null;
  }
}
