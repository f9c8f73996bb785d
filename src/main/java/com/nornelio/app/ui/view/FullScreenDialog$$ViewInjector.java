/*
 * Binds FullScreenDialog's bulletin header, bulletin text, discounts header, discount container
 * and cancel button to required views looked up by id in the source, which for this dialog is the
 * Dialog passed to ButterKnife.inject; reset nulls all five fields.
 */
package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class FullScreenDialog$$ViewInjector<T extends FullScreenDialog> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field label when an id is missing, so the dialog
    // layout must contain each of these views.
    view = finder.findRequiredView(source, 2131558717, "field 'mBulletinTop'");
    target.mBulletinTop = finder.castView(view, 2131558717, "field 'mBulletinTop'");
    view = finder.findRequiredView(source, 2131558433, "field 'mBulletin'");
    target.mBulletin = finder.castView(view, 2131558433, "field 'mBulletin'");
    view = finder.findRequiredView(source, 2131558718, "field 'mDiscountsTop'");
    target.mDiscountsTop = finder.castView(view, 2131558718, "field 'mDiscountsTop'");
    view = finder.findRequiredView(source, 2131558720, "field 'mLinearDiscount'");
    target.mLinearDiscount = finder.castView(view, 2131558720, "field 'mLinearDiscount'");
    view = finder.findRequiredView(source, 2131558535, "field 'mCancel'");
    target.mCancel = finder.castView(view, 2131558535, "field 'mCancel'");
  }

  @Override public void reset(T target) {
    target.mBulletinTop = null;
    target.mBulletin = null;
    target.mDiscountsTop = null;
    target.mLinearDiscount = null;
    target.mCancel = null;
  }
}
