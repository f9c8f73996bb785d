/*
 * Binds the EventActivity superRecyclerView field after the base binding and nulls it on reset;
 * the view is required, so injection fails if the layout lacks that id.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class EventActivity$$ViewInjector<T extends com.nornelio.app.ui.activity.EventActivity>
extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558525, "field 'superRecyclerView'");
    target.superRecyclerView = finder.castView(view, 2131558525, "field 'superRecyclerView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.superRecyclerView = null;
  }
}
