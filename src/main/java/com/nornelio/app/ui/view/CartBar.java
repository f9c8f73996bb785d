/*
 * Bottom cart bar for a merchant page: it shows the cart's quantity, total and delivery fee and
 * enables its order button only when the app-wide cart from App.getCart() belongs to this bar's
 * merchant and its isToday flag matches the bar's. Each bar registers itself in the static carts
 * list, so refreshAll can push the current cart to every live bar. Each refresh also notifies an
 * attached SettlementView and CartListener. setMerchant and setIsToday store their value and
 * refresh at once; until a matching merchant is set, the bar stays disabled.
 */
package com.nornelio.app.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.Discount;
import com.nornelio.api.vo.Merchant;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.util.SPUtils;
import com.nornelio.app.util.PriceFormatter;
import com.nornelio.common.widget.AutoResizeTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CartBar extends FrameLayout {

	/**
	 * Weak references let bars be garbage-collected without being removed here; the constructor
	 * reuses cleared slots, so the list grows only when no slot is free.
	 */
	public final static List<WeakReference<CartBar>> carts = new ArrayList<WeakReference<CartBar>>();

	/**
	 * Cleared references are skipped, and every live bar gets the same current cart.
	 */
	public static void refreshAll() {
		for (WeakReference<CartBar> weakReference : carts) {
			if (weakReference.get() != null) {
				weakReference.get().refresh(App.getCart());
			}
		}
	}

	private Merchant merchant;
	private boolean isToday = true;

	private CartListener cartListener;

	@InjectView(R.id.total_amount)
	TextView mTotalAmount;

	@InjectView(R.id.total_quantity)
	AutoResizeTextView mTotalQuantity;

	@InjectView(R.id.peisongfei)
	TextView mPeisongfei;

	@InjectView(R.id.ok)
	TextView mOk;

	@InjectView(R.id.tag_beyond)
	TextView mTagBeyond;

	@InjectView(R.id.empty)
	TextView mEmpty;

	@InjectView(R.id.warn_text)
	TextView mWarnText;

	@InjectView(R.id.close)
	ImageButton mClose;

	@InjectView(R.id.area_warn)
	LinearLayout mAreaWarn;

	SettlementView settlementView;

	public CartBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CartBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, 0);

		boolean x = false;
		// Reuses the first slot whose bar has been collected; a new entry is appended only if no
		// such slot exists.
		for (int i = 0; i < carts.size(); i++) {
			if (carts.get(i).get() == null) {
				carts.set(i, new WeakReference<CartBar>(this));
				x = true;
				break;
			}
		}

		if (!x) {
			carts.add(new WeakReference<CartBar>(this));
		}

		init(attrs, defStyle);
	}

	private void init(AttributeSet attrs, int defStyle) {
		LayoutInflater.from(getContext()).inflate(R.layout.merge_cart_bar, this,
				true);
		ButterKnife.inject(this);

		// Tapping the bar toggles the settlement view, and does nothing until setSettlementView
		// has been called.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (settlementView != null) {
					SlideOpenBehavior.open(settlementView);
				}
			}
		});
		
		mOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cartListener != null) {
					cartListener.onCartBookOrder();
				}
			}
		});

		mClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The text is saved only when the area is selected; refresh then skips showing a
				// prompt equal to the saved text.
				mAreaWarn.setVisibility(View.GONE);
				if(mAreaWarn.isSelected()){
					SPUtils.putString(getContext(), "cart_warn_text", mWarnText.getText()
							.toString());
				}
			}
		});

		// merchant is still null here, so this first refresh always takes the disabled branch.
		refresh(App.getCart());
	}

	public void refresh(Cart cart) {
		// These two notifications run on every refresh, even when the cart does not match this
		// bar.
		if (settlementView != null) {
			settlementView.updateCart();
		}

		if (cartListener != null) {
			cartListener.onCartChanged();
		}

		// A match needs a non-null cart and merchant, equal merchant ids and equal isToday flags;
		// for example, a cart for merchant 7 shown on a bar for merchant 9 falls to the disabled
		// branch.
		if (cart != null && merchant != null
				&& merchant.getRid() == cart.getMerchantId()
				&& cart.isToday() == isToday) {
			setEnabled(true);
			mOk.setEnabled(true);
			mTotalAmount.setVisibility(View.VISIBLE);
			mTotalQuantity.setVisibility(View.VISIBLE);
			mPeisongfei.setVisibility(View.VISIBLE);
			mEmpty.setVisibility(View.INVISIBLE);

			// The warning is shown only for a non-empty prompt that differs from the one saved
			// under cart_warn_text; otherwise the area keeps whatever visibility it had.
			if (!TextUtils.isEmpty(cart.getSettleDeliverFeePrompt())
					&& !cart.getSettleDeliverFeePrompt().equals(
							SPUtils.getString(getContext(), "cart_warn_text", ""))) {
				mAreaWarn.setVisibility(View.VISIBLE);
				mWarnText.setText(cart.getSettleDeliverFeePrompt());
			}

			if(cart.isToday()){
				mOk.setText("下单");
			}else{
				mOk.setText("预订");
			}
			
			// This overrides a setClickable(false) from setTagBeyond, so whichever of the two runs
			// last decides whether the bar takes taps.
			setClickable(true);

			if (cart.isDeliveryFree()) {
				mPeisongfei.setText("免" + PriceFormatter.format(cart.getMerchantDeliverFee()) + "元配送费");
			} else {
				mPeisongfei.setText("配送费￥" + PriceFormatter.format(cart.getMerchantDeliverFee()));

				// Only the name of the first discount whose type is DELIVERFREE is appended; any
				// later ones are ignored.
				if (merchant != null && merchant.getRid() == cart.getMerchantId()
						&& merchant.getMerchantDiscount() != null) {

					for (Discount d : merchant.getMerchantDiscount()) {
						if ("DELIVERFREE".equals(d.getType())) {
							mPeisongfei.setText("配送费￥" + PriceFormatter.format(cart.getMerchantDeliverFee())
									+ ", " + d.getName());
							break;
						}
					}
				}
			}

			mTotalQuantity.setText("" + cart.getTotalQuantity());
			mTotalAmount.setText(PriceFormatter.format(cart
					.getProductTotalAmount()) + "元");
		} else {

			setEnabled(false);
			mOk.setEnabled(false);
			mTotalAmount.setVisibility(View.INVISIBLE);
			mTotalQuantity.setVisibility(View.INVISIBLE);
			mPeisongfei.setVisibility(View.INVISIBLE);
			mEmpty.setVisibility(View.VISIBLE);
			
			// With no matching cart, the label follows the bar's own isToday flag instead of the
			// cart's.
			if(isToday){
				mOk.setText("下单");
			}else{
				mOk.setText("预订");
			}
		}
	}

	/**
	 * Showing the tag blocks taps on the bar itself but not on mOk, which has its own listener.
	 */
	public void setTagBeyond(boolean show) {
		if (show) {
			mTagBeyond.setVisibility(View.VISIBLE);
			setClickable(false);
		} else {
			mTagBeyond.setVisibility(View.INVISIBLE);
			setClickable(true);
		}
	}

	public void setSettlementView(SettlementView settlementView) {
		this.settlementView = settlementView;
	}

	public void setCartListener(CartListener cartListener) {
		this.cartListener = cartListener;
	}

	/**
	 * Refreshes against App.getCart() straight away, so the bar reflects the new merchant without
	 * waiting for refreshAll.
	 */
	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
		refresh(App.getCart());
	}

	/**
	 * Changing the flag affects both the match test in refresh and the button label.
	 */
	public void setIsToday(boolean isToday) {
		this.isToday = isToday;
		refresh(App.getCart());
	}


	/**
	 * Tapping the bar opens the cart's list above it, or closes it when open.
	 */
	static class SlideOpenBehavior {

		static void open(SettlementView settlementView) {
			settlementView.toggleVisibility();
		}
	}
}
