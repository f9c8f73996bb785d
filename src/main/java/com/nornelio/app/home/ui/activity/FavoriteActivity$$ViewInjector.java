/*
 * Binds the favorites recycler view into a FavoriteActivity after the base bindings, and clears it
 * on reset so the activity holds no view reference once unbound.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class FavoriteActivity$$ViewInjector<T extends FavoriteActivity> extends BaseActivity$$ViewInjector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    super.inject(finder, target, source);
    // This lookup is required, so a layout without recycler_view fails here instead of leaving a
    // null field.
    View view = (View)finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = ((SuperRecyclerView)finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'"));
  }

  @Override
  public void reset(T target)
  {
    super.reset(target);
    target.mRecyclerView = null;
  }
}
