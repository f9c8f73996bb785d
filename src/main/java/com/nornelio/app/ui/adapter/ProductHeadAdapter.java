/*
 * Feeds a RecyclerView with one merchant header row followed by one row per product from a
 * MerchantResponse. Position 0 is view type 0 and builds a HeadHolder; every later position is
 * type 1 and maps to products.get(position - 1). Binding the header calls into the
 * MerchantHeadActivity given to setActivity, and binding a product attaches add, subtract and row
 * click listeners that receive this adapter. setShowPrice, setMerchantResponse and
 * setSelectedProductId change shared state and then rebind every row.
 */
package com.nornelio.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.Product;
import com.nornelio.app.App;
import com.nornelio.app.MerchantStatusHelper;
import com.nornelio.app.R;
import com.nornelio.app.account.LoginNavigator;
import com.nornelio.app.ui.activity.MerchantHeadActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

	/**
	 * Replaced wholesale by the constructor and setMerchantResponse with the response's own list;
	 * it is null when the adapter is built from a null response.
	 */
	private List<Product> products = new ArrayList<Product>();

	private Map<Product, ProductHeadAdapter$ProductViewHolder> viewHolders = new HashMap<Product, ProductHeadAdapter$ProductViewHolder>();

	/**
	 * Product id whose row is drawn selected; compared with each product's id during binding.
	 */
	private long selectedProductId = 0;

	/**
	 * Highest position that has played the slide-up animation; starts below 0 so the first product
	 * row bound animates.
	 */
	private int lastAnimatedPosition = -1;
	boolean showPrice = true;
	MerchantResponse merchantResponse;
	MerchantHeadActivity activity;

	/**
	 * A null response leaves products null, so getItemCount reports only the header row and no
	 * product row is bound.
	 */
	public ProductHeadAdapter(MerchantResponse response, boolean showPrice) {
		if (response == null) {
			products = null;
		} else {
			this.products = response.getProducts();
		}
		this.merchantResponse = response;
		this.showPrice = showPrice;
	}

	public void setShowPrice(boolean showPrice) {
		this.showPrice = showPrice;
		notifyDataSetChanged();
	}

	/**
	 * A null argument keeps the current data but still triggers a full rebind.
	 */
	public void setMerchantResponse(MerchantResponse merchantResponse) {
		if (merchantResponse != null) {
			this.products = merchantResponse.getProducts();
			this.merchantResponse = merchantResponse;
		}

		notifyDataSetChanged();
	}
	
	public void setActivity(MerchantHeadActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getItemViewType(int position) {
		return isHeader(position) ? 0 : 1;
	}

	private boolean isHeader(int position) {
		return position == 0;
	}

	/**
	 * Ids are the positions themselves, so a row's id changes when rows shift.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// The two types match getItemViewType; any other value throws, so a new row type needs a
		// branch here as well.
		if (viewType == 1) {
			holder = new ProductHeadAdapter$ProductViewHolder(this,
					LayoutInflater
					.from(parent.getContext())
					.inflate(R.layout.item_product_3, parent,
							false));
		} else if (viewType == 0) {
			holder = new ProductHeadAdapter$HeadHolder(this,
					LayoutInflater.from(parent.getContext()).inflate(
							R.layout.view_merchant_info, parent, false));
		} else {
			throw new RuntimeException("there is no type that matches the type "
					+ viewType + " + make sure your using types correctly");
		}

		return holder;
	}

    @Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ProductHeadAdapter$ProductViewHolder) {
			bindProductViewHolder(((ProductHeadAdapter$ProductViewHolder) holder), position);
		} else if (holder instanceof ProductHeadAdapter$HeadHolder) {
			bindHeadHolder((ProductHeadAdapter$HeadHolder) holder);
		}
	}

	public void bindProductViewHolder(final ProductHeadAdapter$ProductViewHolder productViewHolder, int position) {
		// Position 0 is the header, so the first product row, position 1, reads products.get(0).
		final Product product = products.get(position - 1);

		// Listeners are replaced on every bind because holders are recycled across products; each
		// one captures the product and position of the current bind.
		productViewHolder.productView.add.setOnClickListener(new AddProductClickListener(this, product, position, productViewHolder));

        productViewHolder.productView.subtract.setOnClickListener(new SubtractProductClickListener(this, product, position));

        productViewHolder.productView.setData(product, merchantResponse.getMerchant(), showPrice);

		productViewHolder.mainArea.setOnClickListener(new ProductClickListener(this, product));

		// Set both ways because a recycled view may still carry the selected state of the product
		// it showed before.
		if (product.getId() == selectedProductId) {
			productViewHolder.productView.setSelected(true);
		} else {
			productViewHolder.productView.setSelected(false);
		}

		// Rows animate only past the furthest position reached so far: after positions 1 to 5 are
		// bound, rebinding 3 does nothing, while 6 animates and becomes the new mark.
		startItemAnimation(productViewHolder.mainArea, position);
	}

	public void bindHeadHolder(final ProductHeadAdapter$HeadHolder headHolder) {
		// activity must have been set with setActivity before the header is bound, since it is
		// called here without a null check.
		activity.bindHeadHolder(headHolder);

		// The header is still bound when there is no response; only the merchant-dependent views
		// are skipped then.
		if (merchantResponse != null) {
            MerchantStatusHelper.setBusyStatus(headHolder.isBusy, merchantResponse.getMerchant());
            headHolder.mGold.setVisibility(merchantResponse.getMerchant().isGoldMerchant() ? View.VISIBLE : View.GONE);
			headHolder.mBulletinView.setMerchant(merchantResponse.getMerchant());
			headHolder.mBulletinView.setOnClickListener(new BulletinClickListener(this));
		}
	}

	/**
	 * Scans the products in order and returns the first match's adapter position; an unknown id
	 * returns 0, which is the header's position.
	 */
	public int findPositionById(long productId) {
		for (Product product : products) {
			if (product.getId() == productId) {
				// +1 for header
				return products.indexOf(product) + 1;
			}
		}

		return 0;
	}


	/**
	 * Rebinds all rows so the old selection is cleared and the new one shown.
	 */
	public void setSelectedProductId(long productId) {
		selectedProductId = productId;
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Users who are not logged in are sent to login and the click goes no further.
		if (!App.getInstance().getAccount().isLogin()) {
			LoginNavigator.start(v.getContext());
			return;
		}

		switch (v.getId()) {
		default:
			break;

		}
	}

	@Override
	public void d(RecyclerView.ViewHolder holder) {
		super.d(holder);
		// For product rows, clears any animation left on mainArea after the superclass step.
		if (holder instanceof ProductHeadAdapter$ProductViewHolder) {
			((ProductHeadAdapter$ProductViewHolder) holder).mainArea.clearAnimation();
		}
	}

	@Override
	public int getItemCount() {
		// One more than the product count for the header: 4 products give 5 rows.
		return products != null ? products.size() + 1 : 1;
	}

	private void startItemAnimation(View view, int position) {
		if (position > lastAnimatedPosition) {
			Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_up);
			view.startAnimation(animation);
			lastAnimatedPosition = position;
		}
	}

	/**
	 * Places the view by margins: with a position of x 300 and y 800 it sits 300 pixels from the
	 * left and 800 from the top of its LinearLayout parent.
	 */
	private View placeView(ViewGroup layer, View view, int[] currentPosition) {
		int x = currentPosition[0];
		int y = currentPosition[1];
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);

		return view;
	}

	/**
	 * Full-window overlay, created on the first animateView call and reused after that.
	 */
	private ViewGroup animationLayer;

	private void animateView(View view, int[] location, int[] destLocation) {
		if (animationLayer == null) {
			animationLayer = createAnimationLayer();
		}

		animationLayer.addView(view);

		View testView = placeView(animationLayer, view, location);

		// The X move ends 40 pixels from the layer's left edge whatever the start, so from x 300
		// the offset is -260; the Y move goes straight to the destination, so from 800 to 120 it
		// is -680.
		int offsetX = 0 - location[0] + 40;
		int offsetY = destLocation[1] - location[1];

		TranslateAnimation translateAnimationX = new TranslateAnimation(0, offsetX, 0, 0);
		translateAnimationX.setInterpolator(new LinearInterpolator());
		translateAnimationX.setRepeatCount(0);
		translateAnimationX.setFillAfter(true);

		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, offsetY);

		translateAnimationY.setInterpolator(new AccelerateInterpolator());
		translateAnimationY.setRepeatCount(0);
		translateAnimationY.setFillAfter(true);

		// false keeps each child's own interpolator, so the steady X move and the accelerating Y
		// move combine into a curved path over the shared 500 ms duration.
		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.addAnimation(translateAnimationY);
		set.addAnimation(translateAnimationX);
		set.setDuration(500);

		testView.startAnimation(set);
		set.setAnimationListener(new ProductAnimationListener(this, view));
	}

	private ViewGroup createAnimationLayer() {
		// Adds a transparent match-parent LinearLayout to the window's decor view, so views placed
		// in it draw over the activity's content.
		ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
		LinearLayout animLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);

		return animLayout;
	}
}
