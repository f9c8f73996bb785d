/*
 * A cart overlay that lists the App cart's items under a today or tomorrow label and lets the user
 * clear the cart. The constructor inflates the layout, injects the views, attaches the three click
 * listeners and reads the cart once. After that, updateCart has to be called again whenever App's
 * cart changes. A tap on the shade toggles the overlay, and a clear deletes every item through
 * CartFacade.
 */
package com.nornelio.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.facade.CartFacade;
import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.Cart;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.RefCallback;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.ui.adapter.SettlementAdapter;

import retrofit.client.Response;

public class SettlementView extends FrameLayout {

	@InjectView(R.id.is_today)
	TextView 				mIsToday;
	
	@InjectView(R.id.clear)
	TextView				mClear;
	
	@InjectView(R.id.order_item_list)
	ListView				mOrderItemList;
	
	@InjectView(R.id.main_area)
	LinearLayout			mMainArea;
	
	private CartListener	cartListener;
	
	private SettlementAdapter adapter;

	public SettlementView(Context context) {
		this(context, null);
	}
	
	public SettlementView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.view_bottombar_settlement, this);
		
		ButterKnife.inject(this);
		
		bindListeners();

		updateCart();
	}
	
	private void bindListeners() {
		this.setOnClickListener(new SettlementClickListener(this));
		mClear.setOnClickListener(new ClearCartListener(this));
		mMainArea.setOnClickListener(new MainAreaClickListener(this));
	}
	
	public void updateCart(){
		Cart cart = App.getCart();
		
		// A null cart hides the overlay. A non-null cart updates the label and the adapter but
		// leaves visibility as it is, so the overlay only opens through toggleVisibility.
		if(cart == null){
			setVisibility(GONE);
		}else{
			// The label reads 今日 (today) or 预定明日 (reserve tomorrow).
			mIsToday.setText(cart.isToday() ? "今日" : "预定明日");
			
			// The context must be an Activity or this cast fails. Each call replaces the previous
			// adapter with a new one.
			adapter = new SettlementAdapter((Activity) getContext(), cart.getItems());
			mOrderItemList.setAdapter(adapter);
		}
	}
	
	public void setCartListener(CartListener cartListener){
		this.cartListener = cartListener;
	}

	public void toggleVisibility(){
		// Closing hides the overlay at once. Opening fades in only mMainArea, so the shade itself
		// appears without animation.
		if(getVisibility() == View.VISIBLE){
			setVisibility(GONE);
		}else{
			setVisibility(View.VISIBLE);
			
			Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
			mMainArea.startAnimation(anim);
		}
	}


	/**
	 * A tap on the shade around the list closes it.
	 */
	static class SettlementClickListener implements OnClickListener {
		private final SettlementView view;

		SettlementClickListener(SettlementView view) {
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			view.toggleVisibility();
		}
	}

	/**
	 * Taps on the list itself stay there instead of closing it.
	 */
	static class MainAreaClickListener implements OnClickListener {
		private final SettlementView view;

		MainAreaClickListener(SettlementView view) {
			this.view = view;
		}

		/**
		 * Setting any click listener makes mMainArea clickable, so the tap is consumed here and
		 * never reaches SettlementView's own toggle listener.
		 */
		@Override
		public void onClick(View v) {
		}
	}

	/**
	 * "清空" empties the cart on the server, then every cart bar shows it empty.
	 */
	static class ClearCartListener implements OnClickListener {
		private final SettlementView view;

		ClearCartListener(SettlementView view) {
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			// The local changes happen only in onSuccess. App's cart is cleared first, so the
			// CartBars and updateCart then read null, and this view hides itself.
			RetrofitUtil.getProxy(CartFacade.class).deleteAllItem(new RefCallback<SpecialResult>() {
				@Override
				public void onSuccess(SpecialResult result, Response response) {
					App.setCart(null);
					CartBar.refreshAll();
					view.updateCart();
				}
			});
		}
	}
}
