/*
 * Binds the MerchantHeadActivity fields marked with @InjectView to views found in the given
 * source, and clears them again, following ButterKnife's injector contract. inject looks up each
 * required view by resource id and casts it to the field's type. reset sets the same fields back
 * to null. Each field assigned in inject has a matching line in reset, and the two must stay in
 * step when a binding is added or removed.
 */
package com.nornelio.app.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.nornelio.app.R;
import com.nornelio.app.ui.view.CartBar;
import com.nornelio.app.ui.view.SettlementView;
import com.nornelio.common.basic.BaseActivity$$ViewInjector;
import com.nornelio.common.widget.CommonTitleBar;

public class MerchantHeadActivity$$ViewInjector<T extends MerchantHeadActivity> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        // The base class binds its own views first, so fields declared on BaseActivity are set
        // before the ones below.
        super.inject(finder, target, source);

        // findRequiredView fails when no view in the source has this id, and castView fails when
        // the view is not of the field's type; the quoted field name labels those failures.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");

        target.mCartBar = (CartBar) finder.castView((View) finder.findRequiredView(source, R.id.cart_bar, "field 'mCartBar'"), R.id.cart_bar, "field 'mCartBar'");

        target.mCommonTitleBar = (CommonTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'mCommonTitleBar'"), R.id.titleView, "field 'mCommonTitleBar'");

        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'"), R.id.swipeLayout, "field 'mSwipeRefreshLayout'");

        target.mToday2 = (Button) finder.castView((View) finder.findRequiredView(source, R.id.today2, "field 'mToday2'"), R.id.today2, "field 'mToday2'");

        target.mTomorrow2 = (Button) finder.castView((View) finder.findRequiredView(source, R.id.tomorrow2, "field 'mTomorrow2'"), R.id.tomorrow2, "field 'mTomorrow2'");

        target.mTodayOrTomorrow2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.today_or_tomorrow2, "field 'mTodayOrTomorrow2'"), R.id.today_or_tomorrow2, "field 'mTodayOrTomorrow2'");

        target.mFavorite = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.favorite, "field 'mFavorite'"), R.id.favorite, "field 'mFavorite'");

        target.mSettlement = (SettlementView) finder.castView((View) finder.findRequiredView(source, R.id.settlement, "field 'mSettlement'"), R.id.settlement, "field 'mSettlement'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields lets the activity drop its references to the views once it is reset.
        super.reset(target);

        target.mRecyclerView = null;

        target.mCartBar = null;

        target.mCommonTitleBar = null;

        target.mSwipeRefreshLayout = null;

        target.mToday2 = null;

        target.mTomorrow2 = null;

        target.mTodayOrTomorrow2 = null;

        target.mFavorite = null;

        target.mSettlement = null;
    }
}
