/*
 * Binds a PurchaseView's image, count text and status text by id and nulls them on reset. There is
 * no parent injector, so nothing else is bound or cleared. A missing view or a wrong type stops
 * inject with an error naming the field.
 */
package com.nornelio.app.ui.taste;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.nornelio.app.R;

public class PurchaseView$$ViewInjector<T extends com.nornelio.app.ui.taste.PurchaseView> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.purchase_iv, "field 'mPurchaseIv'");
    view = finder.castView(view, R.id.purchase_iv, "field 'mPurchaseIv'");
    target.mPurchaseIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.count, "field 'mCountTv'");
    view = finder.castView(view, R.id.count, "field 'mCountTv'");
    target.mCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sold_out_text, "field 'mSoldOutOrFarTv'");
    view = finder.castView(view, R.id.sold_out_text, "field 'mSoldOutOrFarTv'");
    target.mSoldOutOrFarTv = (TextView) view;
  }

  /**
   * Only these three fields are cleared, and product, merchant and the listeners stay in place.
   */
  @Override public void reset(T target) {
    target.mPurchaseIv = null;
    target.mCountTv = null;
    target.mSoldOutOrFarTv = null;
  }
}
