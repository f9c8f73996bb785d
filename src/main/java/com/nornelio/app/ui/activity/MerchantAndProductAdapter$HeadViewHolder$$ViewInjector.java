/*
 * Binds the mHeadTitle text view of a search section header holder and nulls it on reset; the
 * required lookup fails when the item layout lacks that view.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MerchantAndProductAdapter$HeadViewHolder$$ViewInjector<T extends com.nornelio.app.ui.activity.MerchantAndProductAdapter$HeadViewHolder>
implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, 2131558803, "field 'mHeadTitle'");
    target.mHeadTitle = finder.castView(view, 2131558803, "field 'mHeadTitle'");
  }

  @Override public void reset(T target) {

    target.mHeadTitle = null;
  }
}
