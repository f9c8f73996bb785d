/*
 * Binds HeadViewHolder's single title field to head_title using findRequiredView and castView,
 * failing with the quoted field name if the id is absent. reset clears the field back to null.
 */
package com.nornelio.app.home.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class MerchantAndProductAdapter$HeadViewHolder$$ViewInjector<T extends MerchantAndProductAdapter.HeadViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
        target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
    }

    @Override
    public void reset(T target) {
        target.mHeadTitle = null;
    }
}
