/*
 * Sets the mainArea field of a MerchantAdapter$EventVH from the required view with id 2131558565
 * in source, cast to its field type, and nulls it on reset.
 */
package com.nornelio.app.ui.adapter;

import butterknife.ButterKnife;

public class MerchantAdapter$EventVH$$ViewInjector<T extends MerchantAdapter$EventVH> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mainArea = finder.castView(finder.findRequiredView(source, 2131558565, "field 'mainArea'"), 2131558565, "field 'mainArea'");
  }

  @Override public void reset(T target) {
    target.mainArea = null;
  }
}
