/*
 * Binds the outRange text view of a search footer holder and nulls it on reset; there is no base
 * binding to run first, and the required lookup fails if the view is missing.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MerchantAndProductAdapter$BottomViewHolder$$ViewInjector<T extends com.nornelio.app.ui.activity.MerchantAndProductAdapter$BottomViewHolder>
implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, 2131558816, "field 'outRange'");
    target.outRange = finder.castView(view, 2131558816, "field 'outRange'");
  }

  @Override public void reset(T target) {

    target.outRange = null;
  }
}
