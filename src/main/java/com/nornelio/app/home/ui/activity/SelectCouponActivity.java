/*
 * Lets the user choose a coupon for an order settlement. onCreate reads the Settlement and the
 * current coupon id from the intent extras. initView then wires the buttons and starts a
 * CouponLoadTask, whose postSuccess filters the fetched coupons and hands them to a CouponAdapter
 * in select mode. The cancel row resets the choice to id 0. The OK button sends the adapter's
 * selected id through SettlementFacade.changeCoupon and returns result code 2 when that call
 * succeeds. mSelectedCouponID carries the incoming choice into both the adapter and the radio
 * icon.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import retrofit.client.Response;
import com.nornelio.api.facade.CouponFacade;
import com.nornelio.api.facade.SettlementFacade;
import com.nornelio.api.vo.Coupon;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.Settlement;
import com.nornelio.app.R;
import com.nornelio.app.RefCallback;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.adapter.CouponAdapter;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectCouponActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @InjectView(R.id.cancel_coupon)
    View cancelCoupon;
    CouponAdapter mCouponAdapter;
    @InjectView(R.id.recycler_view)
    SuperRecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.ok)
    Button ok;
    @InjectView(R.id.isSelected)
    ImageView mIsSelected;
    Settlement mSettlement;
    /**
     * Chosen coupon id; 0 is the value the cancel row sets and the only value for which the radio
     * icon shows as checked.
     */
    private int mSelectedCouponID = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
        // Binding must come before initView, since initView dereferences the injected views
        // straight away.
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        mSettlement = (Settlement) bundle.get("settlement");
        // Bundle.getInt yields 0 when the extra is absent, so a missing id behaves like the
        // cancelled state.
        mSelectedCouponID = bundle.getInt("couponID");
        initView();
    }

    private void initView() {
        mSwipeRefreshLayout = mRecyclerView.getSwipeToRefresh();
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        ok.setOnClickListener(this);
        // Tapping the cancel row sets the id to 0 and checks the radio icon. Once the list has
        // loaded, it also pushes the cleared id into the adapter and redraws it; before the first
        // load the adapter is null and only the icon changes.
        cancelCoupon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mSelectedCouponID = 0;
                setSelected(true);
                if (mCouponAdapter != null) {
                    mCouponAdapter.setSelectedCouponId(mSelectedCouponID);
                    mCouponAdapter.notifyDataSetChanged();
                }
            }
        });
        // The pull gesture is switched off, so the list is filled by the single load started on
        // the next line.
        mSwipeRefreshLayout.setEnabled(false);
        loadData(true);
        // The radio is checked only when the incoming id is 0.
        setSelected(mSelectedCouponID == 0);
    }

    public void setSelected(boolean isSe) {
        if (isSe) {
            mIsSelected.setImageResource(R.drawable.radio_checked3x);
        } else {
            mIsSelected.setImageResource(R.drawable.radio_un3x);
        }
    }

    private void loadData(boolean b) {
        new CouponLoadTask().execute();
    }

    @Override public void onRefresh() {
        new CouponLoadTask().execute();
    }

    @Override public void onClick(View v) {
        // The adapter exists only after a successful load, so pressing OK before that, or without
        // a settlement, just closes the screen with no result set.
        if (mSettlement != null && mCouponAdapter != null) {
            final Intent intent = new Intent();
            RetrofitUtil.getProxy(SettlementFacade.class)
                    .changeCoupon(mCouponAdapter.getSelectedCouponId(),
                            new RefCallback<Result<Settlement>>() {
                                @Override public void onSuccess(Result<Settlement> settlementResult,
                                        Response response) {
                                    // Result code 2 with an empty intent is the success signal; no
                                    // coupon data travels back in the intent.
                                    setResult(2, intent);
                                    finish();
                                }

                                @Override public void always() {
                                    super.always();
                                }
                            });
        } else {
            finish();
        }
    }

    private class CouponLoadTask
            extends CmAsyncTask<Void, Void, Result<List<Coupon>>> {
        @Override
        public boolean postFail(Result<List<Coupon>> listResult) {
            // Hides the progress indicator and the pull spinner on failure so they do not keep
            // spinning.
            mRecyclerView.hideProgress();
            mSwipeRefreshLayout.setRefreshing(false);
            return super.postFail(listResult);
        }

        @Override protected Result<List<Coupon>> doInBackground(Void... params) {
            return RetrofitUtil.getProxy(CouponFacade.class).getCoupons(true);
        }

        @Override
        protected void postSuccess(Result<List<Coupon>> listResult) {
            List<Coupon> coupons = new ArrayList<Coupon>();
            // Keeps a coupon only if it expires after now, is neither locked nor used, and its
            // usage condition does not exceed the cart total. With a total of 100, a coupon whose
            // condition is 80 is kept and one at 120 is dropped.
            for (Coupon coupon : listResult.getData()) {
                if (coupon.getExpireDate().getTime() > new Date().getTime()
                        && !coupon.isLocked()
                        && !coupon.isHasUsed()
                        && coupon.getUsageCondition() <= mSettlement.getCart()
                        .getTotalAmount()) {
                    coupons.add(coupon);
                }
            }
            // The adapter is built on the first successful load only, so the incoming selected id
            // is applied once and later loads just replace the coupon list.
            if (mCouponAdapter == null) {
                mCouponAdapter = new CouponAdapter(null,
                        CouponAdapter.COUPON_SELECT_MODE, SelectCouponActivity.this);
                mCouponAdapter.setSelectedCouponId(mSelectedCouponID);
                mRecyclerView.setAdapter(mCouponAdapter);
            }
            mSwipeRefreshLayout.setRefreshing(false);
            mCouponAdapter.setCoupons(coupons);
        }
    }
}
