/*
 * Binds the holder's five view fields by looking up their ids in the inflated item view;
 * findRequiredView fails on a missing id, and castView converts each view to the field's declared
 * type. reset sets all five fields back to null so the holder stops referring to those views.
 */
package com.nornelio.app.home.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornelio.app.R;

public class FavoriteViewHolder$$ViewInjector<T extends com.nornelio.app.home.ui.adapter.FavoriteViewHolder> implements ButterKnife.Injector<T> {
	@Override 
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.main_area, "field 'mainArea'");
		// mainArea is declared as a plain View, so it is assigned without a cast.
		target.mainArea = view;
		view = (View) finder.findRequiredView(source, R.id.head_pic, "field 'headPic'");
		target.headPic = finder.castView(view, R.id.head_pic, "field 'headPic'");
		view = (View) finder.findRequiredView(source, R.id.merchant_name, "field 'merchantName'");
		target.merchantName = finder.castView(view, R.id.merchant_name, "field 'merchantName'");
		view = (View) finder.findRequiredView(source, R.id.tag, "field 'tag'");
		target.tag = finder.castView(view, R.id.tag, "field 'tag'");
		view = (View) finder.findRequiredView(source, R.id.btn_fav, "field 'favStatus'");
		target.favStatus = finder.castView(view, R.id.btn_fav, "field 'favStatus'");
	}

	@Override public void reset(T target) {
		target.mainArea = null;
		target.headPic = null;
		target.merchantName = null;
		target.tag = null;
		target.favStatus = null;
	}
}
