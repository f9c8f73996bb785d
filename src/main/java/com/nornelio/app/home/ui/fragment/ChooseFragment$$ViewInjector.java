/*
 * Binds ChooseFragment's recycler view, address-edit view and address text from its layout, after
 * the base injector binds its own fields, and nulls the same three fields on reset. Each lookup is
 * required, so a layout missing one of these ids fails at injection.
 */
package com.nornelio.app.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class ChooseFragment$$ViewInjector<T extends com.nornelio.app.home.ui.fragment.ChooseFragment> extends com.nornelio.common.basic.BaseFragment$$ViewInjector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
      target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
      target.editAddress = view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
      target.address = finder.castView(view, R.id.address, "field 'address'");
  }

  @Override public void reset(T target) {
    // The base fields are cleared first, mirroring inject, which binds the base views before
    // these.
    super.reset(target);

    target.mRecyclerView = null;
    target.editAddress = null;
    target.address = null;
  }
}
