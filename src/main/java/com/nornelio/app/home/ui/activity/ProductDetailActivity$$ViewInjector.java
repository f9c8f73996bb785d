/*
 * Binds the product detail screen's views into the activity's fields, and clears them again.
 * inject first lets the base class bind its own fields. It then looks up each view by id through
 * the finder, which fails with the quoted field description if the view is absent, and casts it to
 * the field's type. reset nulls the same fields after the base reset, so both methods must stay in
 * step with the fields declared on the activity.
 */
package com.nornelio.app.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;

public class ProductDetailActivity$$ViewInjector<T extends ProductDetailActivity> extends BaseActivity$$ViewInjector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// The base class fields are bound before this screen's, so anything the parent sets up is
		// already in place when these assignments run.
		super.inject(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
		target.pager = finder.castView(view, R.id.pager, "field 'pager'");
		view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
		target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
		view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
		target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
		view = finder.findRequiredView(source, R.id.tags, "field 'tags'");
		target.tags = finder.castView(view, R.id.tags, "field 'tags'");
		view = finder.findRequiredView(source, R.id.restCount, "field 'restCount'");
		target.restCount = finder.castView(view, R.id.restCount, "field 'restCount'");
		view = finder.findRequiredView(source, R.id.summary, "field 'summary'");
		target.summary = finder.castView(view, R.id.summary, "field 'summary'");
		// The radioGroup id is bound to the field named linearLayout, a LinearLayout. The
		// description string names the field, not the id, so it is what appears if the view is
		// missing.
		view = finder.findRequiredView(source, R.id.radioGroup, "field 'linearLayout'");
		target.linearLayout = finder.castView(view, R.id.radioGroup, "field 'linearLayout'");
		view = finder.findRequiredView(source, R.id.add_product, "field 'mAddProduct'");
		target.mAddProduct = finder.castView(view, R.id.add_product, "field 'mAddProduct'");
		view = finder.findRequiredView(source, R.id.totalQuantity, "field 'mTotalQuantity'");
		target.mTotalQuantity = finder.castView(view, R.id.totalQuantity, "field 'mTotalQuantity'");
		view = finder.findRequiredView(source, R.id.peisongfei, "field 'mPeisongfei'");
		target.mPeisongfei = finder.castView(view, R.id.peisongfei, "field 'mPeisongfei'");
		view = finder.findRequiredView(source, R.id.totalAmount, "field 'mTotalAmount'");
		target.mTotalAmount = finder.castView(view, R.id.totalAmount, "field 'mTotalAmount'");
		view = finder.findRequiredView(source, R.id.cartBar, "field 'mCartBar'");
		target.mCartBar = finder.castView(view, R.id.cartBar, "field 'mCartBar'");
		view = finder.findRequiredView(source, R.id.cartBar1, "field 'mCartBar1'");
		target.mCartBar1 = finder.castView(view, R.id.cartBar1, "field 'mCartBar1'");
		view = finder.findRequiredView(source, R.id.cartBar2, "field 'mCartBar2'");
		target.mCartBar2 = finder.castView(view, R.id.cartBar2, "field 'mCartBar2'");
	}

	/**
	 * Every field assigned in inject is nulled here, after the base reset, so the activity holds
	 * no views once reset runs.
	 */
	@Override public void reset(T target) {
		super.reset(target);

		target.pager = null;
		target.productName = null;
		target.productPrice = null;
		target.tags = null;
		target.restCount = null;
		target.summary = null;
		target.linearLayout = null;
		target.mAddProduct = null;
		target.mTotalQuantity = null;
		target.mPeisongfei = null;
		target.mTotalAmount = null;
		target.mCartBar = null;
		target.mCartBar1 = null;
		target.mCartBar2 = null;
	}
}
