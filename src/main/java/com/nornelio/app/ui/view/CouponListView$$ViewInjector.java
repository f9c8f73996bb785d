/*
 * Binds CouponListView's mRecyclerView to the view with the given numeric id, throwing with the
 * field name if it is missing, and nulls it in reset.
 */
package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CouponListView$$ViewInjector<T extends com.nornelio.app.ui.view.CouponListView> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, 2131558525, "field 'mRecyclerView'"), 2131558525, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
