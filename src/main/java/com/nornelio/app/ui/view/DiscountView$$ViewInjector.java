/*
 * Binds DiscountView's image and message fields to required child views, and its price field to an
 * optional one, looking each up by view id in the given source; reset clears all three references.
 */
package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class DiscountView$$ViewInjector<T extends DiscountView> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558792, "field 'mDiscountImage'");
    target.mDiscountImage = finder.castView(view, 2131558792, "field 'mDiscountImage'");
    view = finder.findRequiredView(source, 2131558793, "field 'mDiscountMessage'");
    target.mDiscountMessage = finder.castView(view, 2131558793, "field 'mDiscountMessage'");
    // Looked up as optional with no error label, so a layout without this id is accepted, and
    // DiscountView checks mDiscountPrice for null before using it.
    view = finder.findOptionalView(source, 2131558794, null);
    target.mDiscountPrice = finder.castView(view, 2131558794, "field 'mDiscountPrice'");
  }

  @Override public void reset(T target) {
    target.mDiscountImage = null;
    target.mDiscountMessage = null;
    target.mDiscountPrice = null;
  }
}
