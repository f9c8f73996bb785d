/*
 * Binds CommentsActivity's recycler view to mRecyclerView after the BaseActivity binder runs,
 * casting it to SuperRecyclerView. reset clears that field after the base reset.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class CommentsActivity$$ViewInjector<T extends com.nornelio.app.home.ui.activity.CommentsActivity>
    extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view_recycler_view;
    view_recycler_view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view_recycler_view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mRecyclerView = null;
  }
}
