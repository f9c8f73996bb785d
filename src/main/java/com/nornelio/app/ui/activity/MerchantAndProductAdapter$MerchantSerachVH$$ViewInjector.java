/*
 * Binds the merchant view of a merchant search row into its holder and clears it on reset; a
 * missing view makes injection fail rather than leave the field null.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MerchantAndProductAdapter$MerchantSerachVH$$ViewInjector<T extends com.nornelio.app.ui.activity.MerchantAndProductAdapter$MerchantSerachVH>
implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, 2131558815, "field 'merchant'");
    target.merchant = finder.castView(view, 2131558815, "field 'merchant'");
  }

  @Override public void reset(T target) {

    target.merchant = null;
  }
}
