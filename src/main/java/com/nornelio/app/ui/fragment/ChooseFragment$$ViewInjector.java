/*
 * Binds ChooseFragment's recycler view and floating button after the base-class fields, and nulls
 * them after the base-class reset; each lookup fails with its field description if the view is
 * missing.
 */
package com.nornelio.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class ChooseFragment$$ViewInjector<T extends com.nornelio.app.ui.fragment.ChooseFragment> extends com.nornelio.common.basic.BaseFragment$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558525, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131558525, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131558736, "field 'mFloatingButton'");
    target.mFloatingButton = finder.castView(view, 2131558736, "field 'mFloatingButton'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mRecyclerView = null;
    target.mFloatingButton = null;
  }
}
