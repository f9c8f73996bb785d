/*
 * Binds CodeDialog's code field, captcha image and refresh button to views looked up by numeric
 * id. CodeDialog calls ButterKnife.inject(this, dialogView), so the lookups run against the
 * inflated dialog layout.
 */
package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CodeDialog$$ViewInjector<T extends com.nornelio.app.ui.view.CodeDialog> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.mEditCode = finder.castView((View) finder.findRequiredView(source, 2131558711, "field 'mEditCode'"), 2131558711, "field 'mEditCode'");
    target.mIvCode = finder.castView((View) finder.findRequiredView(source, 2131558712, "field 'mIvCode'"), 2131558712, "field 'mIvCode'");
    target.mCodeRefresh = finder.castView((View) finder.findRequiredView(source, 2131558713, "field 'mCodeRefresh'"), 2131558713, "field 'mCodeRefresh'");
  }

  /**
   * reset nulls all three fields, so nothing that touches them may run afterwards.
   */
  @Override public void reset(T target) {
    target.mEditCode = null;
    target.mIvCode = null;
    target.mCodeRefresh = null;
  }
}
