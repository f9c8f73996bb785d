/*
 * ButterKnife injector for the product detail screen. After the base injector runs, it binds nine
 * views into their fields, and reset clears the same nine. Each lookup uses findRequiredView, so a
 * layout lacking any of these ids fails during inject instead of leaving a null field. castView
 * then casts each view to its field's declared type, such as Button or CartBar.
 */
package com.nornelio.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.nornelio.app.ui.view.CartBar;
import com.nornelio.app.ui.view.SettlementView;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;
import com.nornelio.common.widget.ImageViewPager;

public class ProductDetailActivity$$ViewInjector<T extends ProductDetailActivity> extends BaseActivity$$ViewInjector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // Each pair reuses the one local view variable: it finds the view by id with a description
        // naming the field for error messages, then casts and assigns it.
        view = finder.findRequiredView(source, 2131558534, "field 'mImageViewpager'");
        target.mImageViewpager = finder.castView(view, 2131558534, "field 'mImageViewpager'");
        view = finder.findRequiredView(source, 2131558629, "field 'productName'");
        target.productName = finder.castView(view, 2131558629, "field 'productName'");
        view = finder.findRequiredView(source, 2131558631, "field 'productPrice'");
        target.productPrice = finder.castView(view, 2131558631, "field 'productPrice'");
        view = finder.findRequiredView(source, 2131558543, "field 'tags'");
        target.tags = finder.castView(view, 2131558543, "field 'tags'");
        view = finder.findRequiredView(source, 2131558632, "field 'restCount'");
        target.restCount = finder.castView(view, 2131558632, "field 'restCount'");
        view = finder.findRequiredView(source, 2131558633, "field 'summary'");
        target.summary = finder.castView(view, 2131558633, "field 'summary'");
        view = finder.findRequiredView(source, 2131558634, "field 'mAddProduct'");
        target.mAddProduct = finder.castView(view, 2131558634, "field 'mAddProduct'");
        view = finder.findRequiredView(source, 2131558572, "field 'mCartBar'");
        target.mCartBar = finder.castView(view, 2131558572, "field 'mCartBar'");
        view = finder.findRequiredView(source, 2131558571, "field 'mSettlementView'");
        target.mSettlementView = finder.castView(view, 2131558571, "field 'mSettlementView'");
    }

    /**
     * The base reset runs first so the base-class fields are cleared too, then the fields are
     * nulled in the order inject set them.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.mImageViewpager = null;
        target.productName = null;
        target.productPrice = null;
        target.tags = null;
        target.restCount = null;
        target.summary = null;
        target.mAddProduct = null;
        target.mCartBar = null;
        target.mSettlementView = null;
    }
}
