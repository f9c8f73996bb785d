/*
 * Binds MerchantViewHolder's fields to the views of a merchant row and clears them again. inject
 * looks up each id in the source in a fixed order and casts each view to its field's declared
 * type, apart from the plain View mainArea. reset sets the same thirteen fields back to null.
 */
package com.nornelio.app.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class MerchantViewHolder$$ViewInjector<T extends MerchantViewHolder> implements ButterKnife.Injector<T> { 
    /**
     * Every id here must be in the inflated layout, since findRequiredView fails on any missing
     * one.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) { 
        View view; 
        view = finder.findRequiredView(source, R.id.picture, "field 'picture'");
        // castView checks the found view against the field type, so a layout where picture is not
        // an ImageView fails here instead of at first use.
        target.picture = finder.castView(view, R.id.picture, "field 'picture'"); 
        view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
        target.product_name = finder.castView(view, R.id.product_name, "field 'product_name'"); 
        view = finder.findRequiredView(source, R.id.product_price, "field 'product_price'");
        target.product_price = finder.castView(view, R.id.product_price, "field 'product_price'"); 
        view = finder.findRequiredView(source, R.id.headPic, "field 'headPic'");
        target.headPic = finder.castView(view, R.id.headPic, "field 'headPic'"); 
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'"); 
        view = finder.findRequiredView(source, R.id.soldCount, "field 'soldCount'");
        target.soldCount = finder.castView(view, R.id.soldCount, "field 'soldCount'"); 
        view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.comment, "field 'comment'"); 
        view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
        target.distance = finder.castView(view, R.id.distance, "field 'distance'"); 
        view = finder.findRequiredView(source, R.id.tags, "field 'tags'");
        target.tags = finder.castView(view, R.id.tags, "field 'tags'"); 
        view = finder.findRequiredView(source, R.id.supportDelivery, "field 'supportDelivery'");
        target.supportDelivery = finder.castView(view, R.id.supportDelivery, "field 'supportDelivery'"); 
        view = finder.findRequiredView(source, R.id.messHall, "field 'messHall'");
        target.messHall = finder.castView(view, R.id.messHall, "field 'messHall'"); 
        view = finder.findRequiredView(source, R.id.selfPickup, "field 'selfPickup'");
        target.selfPickup = finder.castView(view, R.id.selfPickup, "field 'selfPickup'"); 
        // The field mainArea is bound to the id item_main, not to an id of its own name; keep this
        // matched with the holder's annotation.
        view = finder.findRequiredView(source, R.id.item_main, "field 'mainArea'");
        target.mainArea = view; 
    }

    /**
     * Nulls each bound field, dropping the holder's references to the row views.
     */
    @Override public void reset(T target) { 
        target.picture = null; 
        target.product_name = null; 
        target.product_price = null; 
        target.headPic = null; 
        target.name = null; 
        target.soldCount = null; 
        target.comment = null; 
        target.distance = null; 
        target.tags = null; 
        target.supportDelivery = null; 
        target.messHall = null; 
        target.selfPickup = null; 
        target.mainArea = null; 
    }
}
