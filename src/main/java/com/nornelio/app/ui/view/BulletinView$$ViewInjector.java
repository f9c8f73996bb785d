/*
 * Binds BulletinView's mViewPager and mArrowBulletin to views looked up by numeric id in the
 * source, and clears them again in reset; BulletinView's XML constructor runs this through
 * ButterKnife.inject(this).
 */
package com.nornelio.app.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class BulletinView$$ViewInjector<T extends com.nornelio.app.ui.view.BulletinView> implements Injector<T> {
  /**
   * Each lookup throws, naming the quoted field, if no view has that id, and castView casts the
   * result to the field's type.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, 2131558923, "field 'mViewPager'"), 2131558923, "field 'mViewPager'");
    target.mArrowBulletin = finder.castView((View) finder.findRequiredView(source, 2131558924, "field 'mArrowBulletin'"), 2131558924, "field 'mArrowBulletin'");
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mArrowBulletin = null;
  }
}
