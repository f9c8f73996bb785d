/*
 * Binds the six views of the comment screen into SendCommentActivity. After the superclass pass,
 * inject resolves each id as a required view and casts it to the field's type, so a layout lacking
 * any of these ids fails at injection rather than leaving a null field. reset nulls the same six
 * fields.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class SendCommentActivity$$ViewInjector<T extends SendCommentActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.head_pic, "field 'mHeadPic'");
    target.mHeadPic = finder.castView(view, R.id.head_pic, "field 'mHeadPic'");
    view = finder.findRequiredView(source, R.id.merchant_name, "field 'mMerchantName'");
    target.mMerchantName = finder.castView(view, R.id.merchant_name, "field 'mMerchantName'");
    view = finder.findRequiredView(source, R.id.comment, "field 'mComment'");
    target.mComment = finder.castView(view, R.id.comment, "field 'mComment'");
    view = finder.findRequiredView(source, R.id.order_item_list, "field 'mOrderItemsView'");
    target.mOrderItemsView = finder.castView(view, R.id.order_item_list, "field 'mOrderItemsView'");
    view = finder.findRequiredView(source, R.id.send_comment, "field 'mSendComment'");
    target.mSendComment = finder.castView(view, R.id.send_comment, "field 'mSendComment'");
    view = finder.findRequiredView(source, R.id.star, "field 'mStar'");
    target.mStar = finder.castView(view, R.id.star, "field 'mStar'");
  }

  /**
   * Clears only the fields bound here, after the superclass has cleared its own.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mHeadPic = null;
    target.mMerchantName = null;
    target.mComment = null;
    target.mOrderItemsView = null;
    target.mSendComment = null;
    target.mStar = null;
  }
}
