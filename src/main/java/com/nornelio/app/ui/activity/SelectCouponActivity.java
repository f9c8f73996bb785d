/*
 * Lets the user choose one coupon, or none, for a settlement passed in the intent. The
 * settlement's available coupons fill a recycler list in select mode, preselected by the
 * "couponID" extra. In that extra, 0 stands for no coupon and also drives the no-coupon check
 * image. Confirming sends the selected id to the server and returns the recalculated settlement as
 * JSON with RESULT_OK. The title bar's right button opens the coupons screen with the merchant id
 * and the cart items.
 */
package com.nornelio.app.ui.activity;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.nornelio.api.facade.SettlementFacade;
import com.nornelio.api.vo.Category;
import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.Settlement;
import com.nornelio.app.R;
import com.nornelio.app.service.ServiceFactory;
import com.nornelio.app.ui.adapter.CouponAdapter;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.widget.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends BaseActivity implements
		View.OnClickListener {

	@InjectView(R.id.cancel_coupon)
	View cancelCoupon;

	@InjectView(R.id.recycler_view)
	SuperRecyclerView mRecyclerView;
	/**
	 * Taken from the recycler view in initViews and disabled there; the list comes only from the
	 * settlement.
	 */
	SwipeRefreshLayout swipeRefresh;
	CouponAdapter couponAdapter;

	Settlement settlement;

	@InjectView(R.id.submit)
	Button ok;

	@InjectView(R.id.ck_is_selected)
	ImageView mIsSelected;

	/**
	 * 0 means no coupon is selected; this value sets both the adapter's selection and the check
	 * image.
	 */
	int couponId = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_coupon);
		ButterKnife.inject(this);
		Bundle bundle = this.getIntent().getExtras();
		// Both extras are read without null checks, so callers must pass a bundle with
		// "settlement". A missing "couponID" makes getInt return 0, which reads as no coupon.
		settlement = (Settlement) bundle.get("settlement");
		couponId = bundle.getInt("couponID");
		initViews();
	}

	private void initViews() {
		titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Category> category = null;
				Merchant merchant = new Merchant();
				category = settlement.getCategories();
				merchant.setId(settlement.getMerchantId());
				Intent intent = new Intent(SelectCouponActivity.this,
						MyCouponsActivity.class);
				intent.putExtra("tabIndex", 0);
				ArrayList<String> productList = new ArrayList<String>();
				for (Category ca : category) {
					productList.add(ca.getId() + "");
				}
				merchant.setProductCategoryId(productList);
				// Only the merchant id, as a one-element JSON array, and the settlement items as
				// JSON go to the coupons screen. For example, merchant 42 is sent as "[42]"; both
				// strings are serialized with fastjson's BrowserCompatible feature.
				List<Integer> mercha = new ArrayList<Integer>();
				mercha.add(merchant.getId());
				intent.putExtra("settlementInfo",
                        JSON.toJSONString(mercha, SerializerFeature.BrowserCompatible));
				intent.putExtra("shopCarCount",
                        JSON.toJSONString(settlement.getItems(), SerializerFeature.BrowserCompatible));
				startActivityForResult(intent, Request.REQUEST_SHOW_COUPON);
			}
		});
		swipeRefresh = mRecyclerView.getSwipeToRefresh();
		mRecyclerView.setHasFixedSize(false);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		swipeRefresh.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light

		);
		ok.setOnClickListener(this);
		cancelCoupon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing uses id 0, the same value that means no coupon on entry, and then marks
				// the no-coupon image as selected.
				couponAdapter.setSelectedId(0);
				couponAdapter.notifyDataSetChanged();
				setSelectedState(true);
			}
		});
		swipeRefresh.setEnabled(false);
		// The image starts selected only when no coupon was preselected.
		setSelectedState(couponId == 0 ? true : false);
		couponAdapter = new CouponAdapter(null,
				CouponAdapter.SELECT_MODE, this);
		couponAdapter.setSelectedId(couponId);
		mRecyclerView.setAdapter(couponAdapter);
		// Coupons are set after the adapter is attached, and they come only from the settlement's
		// available coupon list.
		couponAdapter.setCoupons(settlement
				.getAvailableCouponList());
	}

	/**
	 * Sets the no-coupon image's selected flag; true means no coupon is chosen.
	 */
	public void setSelectedState(boolean state) {
		if (state) {
			mIsSelected.setSelected(true);
		} else {
			mIsSelected.setSelected(false);
		}
	}

	@Override
	public void onClick(android.view.View view) {
		// Without a settlement or an adapter, confirming just closes the screen with no result
		// set.
		if (settlement != null && couponAdapter != null) {
			final Intent intent = new Intent();
			// The server recalculates the settlement for the chosen id, which is 0 when cleared.
			// The settlement it returns is what gets sent back as JSON under "settlement".
			ServiceFactory.create(SettlementFacade.class).changeCoupon(
					couponAdapter.getSelectedId(),
					new MobileCallback<Settlement>(this) {
						@Override
						public void onResult(final Settlement settlement) {
							intent.putExtra("settlement", JSON
									.toJSONString(settlement, SerializerFeature.BrowserCompatible));
							setResult(RESULT_OK, intent);
							finish();
						}
					});
		} else {
			finish();
		}
	}


}
