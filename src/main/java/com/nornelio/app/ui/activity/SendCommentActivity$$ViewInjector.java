/*
 * Binds six views of SendCommentActivity after the base bindings, each cast to its field's type:
 * the merchant image and name, the comment box, the container for order item rows, the send button
 * and the rating bar. Required lookups make a missing id fail during inject instead of surfacing
 * later as a null field. reset runs the base reset and then nulls all six fields.
 */
package com.nornelio.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class SendCommentActivity$$ViewInjector<T extends com.nornelio.app.ui.activity.SendCommentActivity> extends com.nornelio.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558573, "field 'mHeadPic'");
    target.mHeadPic = finder.castView(view, 2131558573, "field 'mHeadPic'");
    view = finder.findRequiredView(source, 2131558575, "field 'mMerchantName'");
    target.mMerchantName = finder.castView(view, 2131558575, "field 'mMerchantName'");
    view = finder.findRequiredView(source, 2131558663, "field 'mComment'");
    target.mComment = finder.castView(view, 2131558663, "field 'mComment'");
    view = finder.findRequiredView(source, 2131558664, "field 'mOrderItemsView'");
    target.mOrderItemsView = finder.castView(view, 2131558664, "field 'mOrderItemsView'");
    view = finder.findRequiredView(source, 2131558665, "field 'mSendComment'");
    target.mSendComment = finder.castView(view, 2131558665, "field 'mSendComment'");
    view = finder.findRequiredView(source, 2131558550, "field 'mStar'");
    target.mStar = finder.castView(view, 2131558550, "field 'mStar'");
  }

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
