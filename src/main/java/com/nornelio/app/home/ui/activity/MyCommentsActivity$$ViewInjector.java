/*
 * Binds the single SuperRecyclerView that MyCommentsActivity needs. inject runs the base binding
 * first and then fills mRecyclerView from the layout's recycler_view id, and reset clears it
 * again.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class MyCommentsActivity$$ViewInjector<T extends com.nornelio.app.home.ui.activity.MyCommentsActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The quoted field name goes into the error ButterKnife raises when the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Nulling the field lets the activity drop its reference to the view tree after unbinding.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mRecyclerView = null;
  }
}
