/*
 * Binds the three TextViews of ViewButtonSpecialOffer: inject looks each id up in the source,
 * casts the view and stores it in the target's field, and reset sets those same fields back to
 * null.
 */
package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;

public class ViewButtonSpecialOffer$$ViewInjector<T extends ViewButtonSpecialOffer> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, T target, Object source) {
    View view;
    // findRequiredView raises an error rather than returning null when the id is absent, and the
    // quoted field name appears in that error.
    view = finder.findRequiredView(source, R.id.bt_top, "field 'mBtTop'");
    target.mBtTop = finder.castView(view, R.id.bt_top, "field 'mBtTop'");
    view = finder.findRequiredView(source, R.id.bt_bottom, "field 'mBtBottom'");
    target.mBtBottom = finder.castView(view, R.id.bt_bottom, "field 'mBtBottom'");
    view = finder.findRequiredView(source, R.id.bt_no_more, "field 'mBtNoMore'");
    target.mBtNoMore = finder.castView(view, R.id.bt_no_more, "field 'mBtNoMore'");
  }

  @Override public void reset(T target) {
    target.mBtTop = null;
    target.mBtBottom = null;
    target.mBtNoMore = null;
  }
}
