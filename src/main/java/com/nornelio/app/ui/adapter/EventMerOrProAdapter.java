/*
 * Feeds a RecyclerView for one event. Row 0 is a header built from the event itself, and every
 * later row shows one entry of the items list, whose element type depends on the event type.
 * getItemViewType picks the row kind from the position and event.getType(), and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder recomputes the type and hands the holder to one
 * of three bind methods, which read items at position minus one. Click listeners capture the
 * adapter to reach its context, and setEventAndItems and appendItems replace or extend the data
 * and redraw every row.
 */
package com.nornelio.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Event;
import com.nornelio.api.vo.EventMerchant;
import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.Product;
import com.nornelio.app.MerchantStatusHelper;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.activity.MerchantHeadActivity;
import com.nornelio.app.home.ui.activity.ProductDetailActivity;
import com.nornelio.app.home.ui.view.FixedAspectRatioFrameLayout;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.app.ui.view.ProductView;
import com.nornelio.common.widget.CmWebView;
import com.nornelio.commonui.widget.imageview.round.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class EventMerOrProAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	/**
	 * Used both to inflate rows and, through the click listeners, to start activities.
	 */
	Context context;
	
	private int selectedIndex = -1;
	
	/**
	 * Must be set before rows are bound: getItemCount returns 0 while it is null, and
	 * getItemViewType reads its type for every row after the header.
	 */
	Event event;
	/**
	 * Raw list whose element type must match the event type: MerchantResponse for types 2 and 4,
	 * EventMerchant for type 1, because the bind methods cast each element accordingly.
	 */
	private List items = new ArrayList();
	
	/**
	 * Keeps the given list itself, not a copy, so later appendItems calls add into the caller's
	 * list.
	 */
	public EventMerOrProAdapter(Context context, Event event, List items) {
		this.context = context;
		this.event = event;
		this.items = items;
	}
	
	/**
	 * Event and items are swapped together because every row's view type depends on the event;
	 * notifyDataSetChanged makes the list rebind from scratch.
	 */
	public void setEventAndItems(Event event, List items) {
		this.event = event;
		this.items = items;
		notifyDataSetChanged();
	}
	
	/**
	 * Adds into the current list when there is one and otherwise adopts the new list; either way,
	 * all rows are redrawn rather than only the appended range.
	 */
	public void appendItems(List items){
		if(this.items != null){
			this.items.addAll(items);
		}else{
			this.items = items;
		}
		notifyDataSetChanged();
	}

	// view types: 0 = header, 1 = product, 2 = merchant
	@Override
	public int getItemViewType(int position) {
		int result = 0;
		// Position 0 is always the header. For example, with event type 1, position 3 gives 2 and
		// binds items[2] as an EventMerchant; with type 2 or 4 it gives 1; any other type leaves
		// 0, so those rows also use the header layout.
		if(position != 0){
			if(event.getType() == 1){
				result = 2;
			}else if (event.getType() == 2
					|| event.getType() == 4) {
				result = 1;
			}
		}
		return result;
	}

	// the header row plus one row per item
	@Override
	public int getItemCount() {
		// Example: a non-null event with 5 items gives 6; with items null it gives 1, just the
		// header; with event null it gives 0 even if items exist.
		int size = 0;
		if(event != null){
			if(items != null){
				size = items.size();
			}
			size += 1;
		}
		return size;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// The cases must match the values getItemViewType returns; any other value throws.
		switch (viewType){
			case 0:
				holder = new HeadVH(LayoutInflater.from(context).inflate(R.layout.item_event_head, parent, false));
				break;
			case 1:
				holder = new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_mer, parent, false));
				break;
			case 2:
				holder = new EventMerchantVH(LayoutInflater.from(context).inflate(R.layout.item_event_mer, parent, false));
				break;
			default:
				throw new RuntimeException("there is no type that matches the type "
						+ viewType + " + make sure your using types correctly");
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Each case casts the holder, so getItemViewType must give the same answer here as when
		// onCreateViewHolder built this holder.
		int viewType = getItemViewType(position);
		switch (viewType){
			case 0:
				bindHeadViewHolder((HeadVH) holder);
				break;
			case 1:
				bindProductViewHolder((ProductViewHolder) holder, position);
				break;
			case 2:
				bindEventMerchantViewHolder((EventMerchantVH) holder, position);
				break;
		}
	}

	/**
	 * Header row: the event picture, an optional title with a divider, and the event content shown
	 * in a WebView.
	 */
	class HeadVH extends RecyclerView.ViewHolder {
		@InjectView(R.id.picture)
		ImageView mPicture;
		@InjectView(R.id.title)
		TextView title;
		@InjectView(R.id.view_line)
		View viewLine;
		@InjectView(R.id.event_rules_detail_layout)
		WebView mWebView;

		public HeadVH(View itemView) {
			super(itemView);
			ButterKnife.inject(this, itemView);
		}
	}

	private void bindHeadViewHolder(HeadVH holder) {
		ImageLoader.getInstance().displayImage(event.getImg(), holder.mPicture, ImageOptions.getProductImageOptions());
		if (!TextUtils.isEmpty(event.getTitle())) {
			holder.title.setVisibility(View.VISIBLE);
			holder.viewLine.setVisibility(View.VISIBLE);
			holder.title.setText(event.getTitle());
		}else{
			holder.title.setVisibility(View.GONE);
			holder.viewLine.setVisibility(View.GONE);
		}
		// Both this check and the title check above set viewLine, and this one runs last, so it
		// decides; for example, a title with empty content leaves the line GONE.
		if(!TextUtils.isEmpty(event.getContent())){
			holder.mWebView.setVisibility(View.VISIBLE);
			holder.viewLine.setVisibility(View.VISIBLE);
			WebSettings settings = holder.mWebView.getSettings();
			settings.setSupportZoom(true);
			settings.setJavaScriptEnabled(true);
			settings.setUserAgentString("");
			settings.setLoadsImagesAutomatically(true);

			// The content is converted from markdown to HTML and loaded with a fixed base URL,
			// against which any relative links in it resolve.
			holder.mWebView.loadDataWithBaseURL("yami://", CmWebView.markdownToHtml(event.getContent()), "text/html", "UTF-8", null);
		}else{
			holder.mWebView.setVisibility(View.GONE);
			holder.viewLine.setVisibility(View.GONE);
		}
	}
	
	class ProductViewHolder extends RecyclerView.ViewHolder {
		@InjectView(R.id.product_view)
		ProductView mProductView;
		@InjectView(R.id.head_pic)
		ImageView mHeadPic;
		@InjectView(R.id.merchant_name)
		TextView mMerchantName;
		@InjectView(R.id.main_area)
		RelativeLayout mMainArea;
		@InjectView(R.id.is_rest_tag)
		View mRestTags;
		@InjectView(R.id.tv_is_rest)
		TextView mIsRest;

		ProductViewHolder(View v) {
			super(v);
			ButterKnife.inject(this, v);
		}
	}


	/**
	 * Reads items at position minus one as a MerchantResponse and shows only its first product.
	 */
	public void bindProductViewHolder(ProductViewHolder holder, int position) {
		MerchantResponse response =  (MerchantResponse) items.get(position - 1);
		// Without a merchant or at least one product there is nothing to show, so the holder's
		// views are left untouched.
		if (response == null || response.getMerchant() == null 
				|| response.getProducts() == null
				|| response.getProducts().size() < 1) {
			return;
		}
		final Product product = response.getProducts().get(0);

		// New listeners are created on every bind, capturing this row's response and product, so a
		// recycled holder always targets its current row.
		holder.mMainArea.setOnClickListener(new ProductClickListener(this, response, product));
		holder.mProductView.btBuyNow.setOnClickListener(new BuyNowClickListener(this, response, product));

		// The display mode passed to ProductView follows the event type: 3 for type 2 and 2 for
		// type 4. Any other type returns before the merchant picture, name and status are filled.
		if(event.getType() == 2){
			holder.mProductView.setDataWithMode(product, response.getMerchant(), 3);
		}else if(event.getType() == 4){
			holder.mProductView.setDataWithMode(product, response.getMerchant(), 2);
		}else{
			return;
		}
        ImageLoader.getInstance().displayImage(response.getMerchant().getHeadPic(),
                holder.mHeadPic, ImageOptions.getHeadImageOptions(), 2);
		holder.mMerchantName.setText(response.getMerchant().getName());
		MerchantStatusHelper.setRestStatus(holder.mIsRest, response.getMerchant());

		// mRestTags follows the merchant's isFar flag; the rest status itself goes to mIsRest
		// above.
		if (response.getMerchant().isFar()) {
			holder.mRestTags.setVisibility(View.VISIBLE);
		} else {
			holder.mRestTags.setVisibility(View.GONE);
		}
	}

	class EventMerchantVH extends RecyclerView.ViewHolder{

		@InjectView(R.id.picture)
		ImageView mPicture;
		@InjectView(R.id.fixed_layout)
		FixedAspectRatioFrameLayout mFixedLayout;
		@InjectView(R.id.view)
		RoundedImageView mView;
		@InjectView(R.id.iv_side_mer_pic)
		RoundedImageView mHeadPic;
		@InjectView(R.id.base_line)
		View mBaseLine;
		@InjectView(R.id.name)
		TextView mName;
		@InjectView(R.id.tv_good_comment)
		TextView mComment;
		@InjectView(R.id.bt_ok)
		Button mBtOk;
		@InjectView(R.id.item_main)
		LinearLayout mItemMain;
		@InjectView(R.id.out_of_range)
		ImageView overRange;

		public EventMerchantVH(View itemView) {
			super(itemView);
			ButterKnife.inject(this, itemView);
		}
	}

	/**
	 * Reads items at position minus one as an EventMerchant; there is no null check here, so every
	 * element must be non-null.
	 */
	private void bindEventMerchantViewHolder(EventMerchantVH holder, int position) {
		final EventMerchant eventMerchant = (EventMerchant) items.get(position - 1);
		ImageLoader.getInstance().displayImage(eventMerchant.getPictures(),
				holder.mPicture, ImageOptions.getProductImageOptions());
		ImageLoader.getInstance().displayImage(eventMerchant.getHeadPic(),
				holder.mHeadPic, ImageOptions.getHeadImageOptions());
		holder.mName.setText(eventMerchant.getMerchantName());
		holder.mComment.setText(eventMerchant.getRecommendReason());
		
		holder.mBtOk.setOnClickListener(new MerchantOkClickListener(this, eventMerchant));
		// INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
		// between near and far merchants.
		if(eventMerchant.isOutOfDistance()){
			holder.overRange.setVisibility(View.VISIBLE);
		}else{
			holder.overRange.setVisibility(View.INVISIBLE);
		}
	}


	/**
	 * A dish row opens the dish, as on the kitchen's menu for today.
	 */
	static class ProductClickListener implements View.OnClickListener {
		/**
		 * Holding the adapter gives access to its package-private context when the click happens.
		 */
		private final EventMerOrProAdapter adapter;
		private final MerchantResponse response;
		private final Product product;

		ProductClickListener(EventMerOrProAdapter adapter, MerchantResponse response, Product product) {
			this.adapter = adapter;
			this.response = response;
			this.product = product;
		}

		@Override
		public void onClick(View v) {
			// The merchant's rid and distance are read from the captured response at click time
			// and passed along with the product.
			adapter.context.startActivity(ProductDetailActivity.getIntent(adapter.context, product,
					response.getMerchant().getRid(), true, response.getMerchant().getDistance()));
		}
	}

	/**
	 * "马上抢购" opens the kitchen's menu, where the dish is bought.
	 */
	static class BuyNowClickListener implements View.OnClickListener {
		private final EventMerOrProAdapter adapter;
		private final MerchantResponse response;
		private final Product product;

		BuyNowClickListener(EventMerOrProAdapter adapter, MerchantResponse response, Product product) {
			this.adapter = adapter;
			this.response = response;
			this.product = product;
		}

		@Override
		public void onClick(View v) {
			// Opens MerchantHeadActivity keyed by the merchant's rid, while the merchant row's
			// button keys the same screen by merchantId.
			adapter.context.startActivity(MerchantHeadActivity.getIntent(adapter.context, response.getMerchant().getRid()));
		}
	}

	/**
	 * A kitchen row's button opens the kitchen's menu.
	 */
	static class MerchantOkClickListener implements View.OnClickListener {
		private final EventMerOrProAdapter adapter;
		private final EventMerchant eventMerchant;

		MerchantOkClickListener(EventMerOrProAdapter adapter, EventMerchant eventMerchant) {
			this.adapter = adapter;
			this.eventMerchant = eventMerchant;
		}

		@Override
		public void onClick(View v) {
			// Keys the screen by the EventMerchant's merchantId captured when the row was bound.
			adapter.context.startActivity(MerchantHeadActivity.getIntent(adapter.context, eventMerchant.getMerchantId()));
		}
	}
}
