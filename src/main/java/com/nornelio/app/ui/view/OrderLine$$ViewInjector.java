/*
 * Binds OrderLine's left text, right text and right image fields to required views found by id in
 * the given source, failing if any is missing; reset nulls them.
 */
package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class OrderLine$$ViewInjector<T extends OrderLine> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The field labels appear only in the finder's error message when a view is absent or of the
    // wrong type.
    view = finder.findRequiredView(source, 2131558939, "field 'mLeftText'");
    target.mLeftText = finder.castView(view, 2131558939, "field 'mLeftText'");
    view = finder.findRequiredView(source, 2131558940, "field 'mRightText'");
    target.mRightText = finder.castView(view, 2131558940, "field 'mRightText'");
    view = finder.findRequiredView(source, 2131558945, "field 'mRightImage'");
    target.mRightImage = finder.castView(view, 2131558945, "field 'mRightImage'");
  }

  @Override public void reset(T target) {
    target.mLeftText = null;
    target.mRightText = null;
    target.mRightImage = null;
  }
}
