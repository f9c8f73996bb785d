/*
 * Binds the CommentsActivity recycler view field after the base binding and clears it on reset;
 * the id is required, so a layout without it fails at injection.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class CommentsActivity$$ViewInjector<T extends com.nornelio.app.ui.activity.CommentsActivity>
extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558525, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131558525, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mRecyclerView = null;
  }
}
