/*
 * Binds ImagesActivity's view pager and cancel button from their layout ids, after the base
 * injector binds its own views. reset clears both fields again so the activity no longer holds
 * those views. findRequiredView reports the quoted field description when an id is missing from
 * the layout.
 */
package com.nornelio.app.common;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;
import com.nornelio.common.widget.ImageViewPager;

public class ImagesActivity$$ViewInjector<T extends ImagesActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.activity_images_view_pager, "field 'mImageViewPager'");
    target.mImageViewPager = finder.castView(view, R.id.activity_images_view_pager, "field 'mImageViewPager'");
    view = finder.findRequiredView(source, R.id.activity_images_cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.activity_images_cancel, "field 'mCancel'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mImageViewPager = null;
    target.mCancel = null;
  }
}
