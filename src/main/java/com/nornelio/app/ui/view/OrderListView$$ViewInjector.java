/*
 * Binds OrderListView's mRecyclerView field to the view found by id in the source, and reset
 * clears it again; findRequiredView makes a missing view fail during inject and names the field.
 */
package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class OrderListView$$ViewInjector<T extends OrderListView> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558525, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131558525, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
