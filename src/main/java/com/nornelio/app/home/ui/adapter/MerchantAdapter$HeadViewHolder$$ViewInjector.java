/*
 * Binds and clears the header row's views for MerchantAdapter.HeadViewHolder. inject looks up
 * main_area, viewPager and radioGroup in the given source and stores them on the holder, and reset
 * sets the same three fields back to null.
 */
package com.nornelio.app.home.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class MerchantAdapter$HeadViewHolder$$ViewInjector<T extends MerchantAdapter.HeadViewHolder> implements ButterKnife.Injector<T> { 
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) { 
        View view; 
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field in that failure; mainArea is a plain View, so unlike the two fields below it
        // needs no cast.
        view = finder.findRequiredView(source, R.id.main_area, "field 'mainArea'");
        target.mainArea = view; 
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'"); 
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'"); 
    }

    /**
     * Drops the holder's references to the header views.
     */
    @Override public void reset(T target) { 
        target.mainArea = null; 
        target.viewPager = null; 
        target.radioGroup = null; 
    }
}
