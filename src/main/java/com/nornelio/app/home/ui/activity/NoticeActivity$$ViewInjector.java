/*
 * Binds NoticeActivity's recycler view field after the parent's bindings. reset clears that field
 * after the parent's reset.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class NoticeActivity$$ViewInjector<T extends NoticeActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    // The lookup returns a View, so it is cast explicitly to SuperRecyclerView to match the field.
    target.mRecyclerView = (SuperRecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mRecyclerView = null;
  }
}
