/*
 * Binds the left icon, left text, right text, right icon and red dot of CommonLine by resource id.
 * reset clears those five fields to null.
 */
package com.nornelio.common.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;

public class CommonLine$$ViewInjector<T extends CommonLine> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, T target, Object source) {
    View view;
    // Each lookup must succeed. A missing id makes findRequiredView raise an error that names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.left_iv, "field 'mLeftIv'");
    target.mLeftIv = finder.castView(view, R.id.left_iv, "field 'mLeftIv'");
    view = finder.findRequiredView(source, R.id.left_text, "field 'mLeftText'");
    target.mLeftText = finder.castView(view, R.id.left_text, "field 'mLeftText'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'mRightText'");
    target.mRightText = finder.castView(view, R.id.right_text, "field 'mRightText'");
    view = finder.findRequiredView(source, R.id.right_iv, "field 'mRightIv'");
    target.mRightIv = finder.castView(view, R.id.right_iv, "field 'mRightIv'");
    view = finder.findRequiredView(source, R.id.red_point, "field 'mRedPoint'");
    target.mRedPoint = finder.castView(view, R.id.red_point, "field 'mRedPoint'");
  }

  /**
   * Clears the references only. The child views themselves are not changed.
   */
  @Override public void reset(T target) {
    target.mLeftIv = null;
    target.mLeftText = null;
    target.mRightText = null;
    target.mRightIv = null;
    target.mRedPoint = null;
  }
}
