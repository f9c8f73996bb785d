/*
 * Binds TasteProductActivity's seven view fields after the base activity's fields, and clears them
 * in the same order. inject and reset each call the BaseActivity injector first. Every id is
 * required: a missing id, or a view that cannot be cast to the field's type, makes inject fail
 * with a message naming that field. The product layout must therefore contain the pager, text
 * views, purchase view, web view and cart bar ids below.
 */
package com.nornelio.app.ui.taste;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class TasteProductActivity$$ViewInjector<T extends TasteProductActivity> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.image_view_pager, "field 'mImageViewPager'");
        target.mImageViewPager = finder.castView(view, R.id.image_view_pager, "field 'mImageViewPager'");
        view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
        target.mProductName = finder.castView(view, R.id.product_name, "field 'mProductName'");
        view = finder.findRequiredView(source, R.id.business_hours, "field 'mBusinessHours'");
        target.mBusinessHours = finder.castView(view, R.id.business_hours, "field 'mBusinessHours'");
        view = finder.findRequiredView(source, R.id.summary, "field 'mSummary'");
        target.mSummary = finder.castView(view, R.id.summary, "field 'mSummary'");
        // The purchase view must be a PurchaseView and the cart bar a CartBar, matching the
        // declared field types.
        view = finder.findRequiredView(source, R.id.purchase, "field 'mPurchase'");
        target.mPurchase = finder.castView(view, R.id.purchase, "field 'mPurchase'");
        view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.cart_bar, "field 'mCartBar'");
        target.mCartBar = finder.castView(view, R.id.cart_bar, "field 'mCartBar'");
    }

    @Override
    public void reset(T target) {
        // The base fields are cleared before this activity's own fields.
        super.reset(target);

        target.mImageViewPager = null;
        target.mProductName = null;
        target.mBusinessHours = null;
        target.mSummary = null;
        target.mPurchase = null;
        target.mWebView = null;
        target.mCartBar = null;
    }
}
