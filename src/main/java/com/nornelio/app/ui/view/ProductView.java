/*
 * A product list row that shows name, sales count, tags, price, picture, labels and a
 * special-offer block, plus purchase controls that depend on the mode. Each setter stores product,
 * merchant, today or displayMode and then calls bindViews. bindViews sets text and visibility from
 * the product and then branches on displayMode. The default mode hands the stock text and the
 * add/subtract/quantity controls to updateRestCount. That method combines merchant status, today's
 * or tomorrow's stock, and the shared App cart.
 */
package com.nornelio.app.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.OrderItem;
import com.nornelio.api.vo.Product;
import com.nornelio.app.App;
import com.nornelio.app.MerchantStatusHelper;
import com.nornelio.app.R;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.app.home.util.YamiMethod;
import com.nornelio.common.util.DensityUtils;
import com.nornelio.common.util.StringUtils;

import java.util.List;

public class ProductView extends RelativeLayout {
	
	@InjectView(R.id.main_area)
	public RelativeLayout 		mainArea;
	
	@InjectView(R.id.picture)
	public ImageView 			picture;
	
	@InjectView(R.id.name)
	public TextView 			name;
	
	@InjectView(R.id.sold_count)
	public TextView 			soldCount;
	
	@InjectView(R.id.main)
	public TextView 			main;
	
	@InjectView(R.id.tags)
	public TextView 			tags;

	@InjectView(R.id.price)
	public TextView 			price;
	
	@InjectView(R.id.restCount)
	public TextView 			restCount;
	
	@InjectView(R.id.subtract)
	public ImageButton 			subtract;
	
	@InjectView(R.id.quantity)
	public TextView 			quantity;
	
	@InjectView(R.id.add)
	public ImageButton 			add;
	
	@InjectView(R.id.ahead_of_time)
	public TextView 			aheadOfTime;
	
	@InjectView(R.id.deal)
	public TextView 			deal;

	@InjectView(R.id.original_price)
	public TextView 			originalPrice;

	@InjectView(R.id.tomorrow_tags)
	public ImageView tomorrowTags;

	@InjectView(R.id.special_offer_bt)
	public ViewButtonSpecialOffer specialOfferBt;
	
	@InjectView(R.id.buy_btn)
	public Button btBuyNow;

	@InjectView(R.id.special_product_view)
	public ProductSpecialView	productSpecialView;

	/**
	 * This is the only constructor, and it needs attrs, so the row is built from a layout or given
	 * explicit attrs.
	 */
	public ProductView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView();
	}
	
	private void initView() {
		
		// The layout is inflated into this view itself, so injection finds the children under
		// this.
		LayoutInflater.from(getContext()).inflate(R.layout.view_list_item_product, this);
		
		ButterKnife.inject(this);
		
	}
	
	@Override
	public void setSelected(boolean selected) {
		mainArea.setSelected(selected);
	}

	private Product 	product;
	
	private Merchant	merchant;
	
	private boolean		today;
	
	/**
	 * A value of 0, the default, takes the default branch with stock and cart controls. Values 1,
	 * 2 and 3 hide the quantity controls and the special block.
	 */
	private int			displayMode; 
	
	private void bindViews() {
		if(this.product == null){
			return;
		}
		
		name.setText(product.getName());
		soldCount.setText(product.getSoldCount() +"人尝过");
		tags.setText(product.getTags());
		
		// This sets the normal price first. The discount block below overwrites it when a special
		// is active today.
		price.setText(product.getPriceStr()+"");

		// The signature label (招牌) takes priority over NEW when a product is both.
		if(product.isMain()){
			main.setVisibility(VISIBLE);
			main.setText("招牌");
		}else if(product.isNew()){
			main.setVisibility(VISIBLE);
			main.setText("NEW");
		}else{
			main.setVisibility(GONE);
		}
		
		if(today){
			tomorrowTags.setVisibility(GONE);
		}else{
			tomorrowTags.setVisibility(VISIBLE);
		}
		
		// Only the first URL of the comma-separated pictures is shown. An empty value passes null
		// to the loader with the same options.
		if(!StringUtils.isEmpty(product.getPictures())){
			String[] pictureUrls = StringUtils.split(product.getPictures(), ",");
			ImageLoader.getInstance().displayImage(pictureUrls[0], picture, ImageOptions.getProductImageOptions(), 2);
		}else{
			ImageLoader.getInstance().displayImage(null, picture, ImageOptions.getProductImageOptions());
		}
		
		if((int)product.getAheadOfTime() > 0){
			aheadOfTime.setVisibility(VISIBLE);
			aheadOfTime.setText(YamiMethod.aheadOfTimeString(product.getAheadOfTime()));
		}else{
			aheadOfTime.setVisibility(GONE);
		}
		
		// The deal label is hidden when it is empty or equals 整份 (whole portion).
		if(TextUtils.isEmpty(product.getDeal()) || product.getDeal().equals("整份")){
			deal.setVisibility(GONE);
		}else{
			deal.setVisibility(VISIBLE);
			deal.setText(product.getDeal());
		}

		// The special block sets its own visibility first. Modes 1 to 3 then hide it, and the
		// default mode hides it when no special stock is left.
		productSpecialView.bindProduct(product, today);
		// 折扣展示
		if (today && MerchantStatusHelper.isSpecialActive(product)) {
			// With a special active today, the normal price moves to originalPrice with a ￥ prefix
			// and a strike-through, and price shows the special price.
			originalPrice.setText("￥" + product.getPriceStr());
			price.setText(product.getSpecialPrice() + "");
			originalPrice.setVisibility(VISIBLE);
			// The strike-through flag is OR-ed into the paint and is not removed in the else
			// branch. It has no effect there only because the view is hidden.
			originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			originalPrice.setVisibility(GONE);
		}
		
		// Both buttons are reset before the switch, so only the mode that wants one of them makes
		// it visible.
		specialOfferBt.setVisibility(INVISIBLE);
		btBuyNow.setVisibility(GONE);

		switch (displayMode) {
		// Display-only mode, used by setView. There are no cart controls, the stock text keeps its
		// space but is invisible, and the left padding is 10dp.
		case 1:
			subtract.setVisibility(GONE);
			add.setVisibility(GONE);
			quantity.setVisibility(GONE);
			restCount.setVisibility(INVISIBLE);
			productSpecialView.setVisibility(GONE);
			mainArea.setPadding(DensityUtils.dpToPx(getContext(), 10.0F), 0, 0, 0);
			break;  
		// specialOfferBt receives the product but is not made visible here. The tags are laid out
		// to the left of it.
		case 2:
			subtract.setVisibility(GONE);
			add.setVisibility(GONE);
			quantity.setVisibility(GONE);
			restCount.setVisibility(INVISIBLE);
			mainArea.setPadding(DensityUtils.dpToPx(getContext(), 10.0F), 0, 0, 0);
			btBuyNow.setVisibility(GONE);
			specialOfferBt.setProduct(product);
			productSpecialView.setVisibility(GONE);
			((LayoutParams) tags.getLayoutParams()).addRule(LEFT_OF, R.id.special_offer_bt);
			break;
		// Buy-now mode puts the tags to the left of the button. The button is disabled with 已抢光
		// (sold out) only when both normal and special stock are zero or below. For example, rest
		// 0 and special rest 2 keeps 马上抢购 (buy now) enabled.
		case 3:
			subtract.setVisibility(GONE);
			add.setVisibility(GONE);
			quantity.setVisibility(GONE);
			restCount.setVisibility(INVISIBLE);
			mainArea.setPadding(DensityUtils.dpToPx(getContext(), 10.0F), 0, 0, 0);
			btBuyNow.setVisibility(VISIBLE);
			productSpecialView.setVisibility(GONE);
			((LayoutParams) tags.getLayoutParams()).addRule(LEFT_OF, R.id.buy_btn);

			if (product.getRestCount() <= 0 && product.getSpecialRestCount() <= 0) {
				btBuyNow.setEnabled(false);
				btBuyNow.setClickable(false);
				btBuyNow.setText("已抢光");
			} else {
				btBuyNow.setText("马上抢购");
				btBuyNow.setEnabled(true);
				btBuyNow.setClickable(true);
			}

			break;
		default:
			// Cart mode. If merchant is null, updateRestCount returns at once and leaves the stock
			// text and buttons as they were.
			if (product.getSpecialRestCount() <= 0) {
				productSpecialView.setVisibility(GONE);
			}
			updateRestCount();
			break;
		}
	}
	
	/**
	 * today is unboxed here, so it must not be null. displayMode keeps its previous value.
	 */
	public void setData(Product product, Merchant merchant, Boolean today){
		this.product = product;
		this.merchant = merchant;
		this.today = today;
		
		bindViews();
	}
	
	/**
	 * 显示单个product信息
	 * @param product
	 */
	public void setView(Product product){
		// A null product leaves the row unchanged. Otherwise the row shows as today's product in
		// display-only mode 1 and keeps the previous merchant.
		if(product != null){
			this.product = product;
			this.today = true;
			this.displayMode = 1;
			
			bindViews();
		}
	}

	/**
	 * 按显示模式设置商品和商户
	 * @param product
	 * @param merchant
     */
	public void setDataWithMode(Product product, Merchant merchant, int mode){
		// Unlike setData, today is forced to true, so the tomorrow tag is always hidden.
		if(product != null){
			this.product = product;
			this.today = true;
			this.merchant = merchant;
			this.displayMode = mode;

			bindViews();
		}
	}
	
	/**
	 * Checks the cases in this order: merchant closed or resting, out of delivery range (超出配送距离),
	 * no stock for the day, then the cart quantity. Each blocking case greys the add button, makes
	 * it unclickable and returns.
	 */
	public void updateRestCount() {
		if(merchant == null){
			return;
		}
		
		if(merchant.isRest(today) || merchant.isClosed()){
			subtract.setVisibility(GONE);
			add.setClickable(false);
			quantity.setVisibility(INVISIBLE);
			add.setImageResource(R.drawable.grey_add_btn);
			// A closed merchant takes priority over resting when choosing the message.
			restCount.setText(merchant.isClosed() ? R.string.merchant_close : R.string.merchant_rest);
			
			return;
		}
		
		if(merchant.isFar()){
			subtract.setVisibility(GONE);
			add.setClickable(false);
			quantity.setVisibility(INVISIBLE);
			add.setImageResource(R.drawable.grey_add_btn);
			restCount.setText("超出配送距离");
			return;
		}else{
			if(today){
				// Today's stock is the special stock while a special is active, otherwise the
				// normal stock. Tomorrow uses getTwRestCount.
				long specialRestCount;
				if(MerchantStatusHelper.isSpecialActive(product)){
					specialRestCount = product.getSpecialRestCount();
				}else{
					specialRestCount = product.getRestCount();
				}

				if(specialRestCount > 0){
					restCount.setText("剩余" + specialRestCount +"份");
				}else{
					subtract.setVisibility(GONE);
					add.setClickable(false);
					quantity.setVisibility(INVISIBLE);
					add.setImageResource(R.drawable.grey_add_btn);
					restCount.setText(R.string.merchant_no_supply);
					return;
				}
			}else{
				if(product.getTwRestCount() > 0){
					restCount.setText("剩余" + product.getTwRestCount() +"份");
				}else{
					subtract.setVisibility(GONE);
					add.setClickable(false);
					quantity.setVisibility(INVISIBLE);
					add.setImageResource(R.drawable.grey_add_btn);
					restCount.setText(R.string.merchant_no_supply);
					return;
				}
			}
			// With stock left, the row resets to the empty-cart state: green clickable add button,
			// no subtract button, hidden quantity. The cart loop below shows them again for a
			// product that is in the cart.
			subtract.setVisibility(GONE);
			add.setClickable(true);
			quantity.setVisibility(INVISIBLE);
			add.setImageResource(R.drawable.green_add_btn);
			
			// The cart quantity is shown only when the cart is for the same day as this row. A
			// cart for the other day leaves the quantity at 0.
			if(App.getCart() == null){
				quantity.setText("0");
			} else if(App.getCart() != null &&  App.getCart().isToday() == today){
				quantity.setText("0");
				List<OrderItem> items = App.getCart().getItems();
				for(OrderItem item : items){
					if(item.getProductId().equals(product.getId())){
						long count;
						if (App.getCart().isToday()) {
							long specialRestCount;
							if (MerchantStatusHelper.isSpecialActive(product)) {
								specialRestCount = product.getSpecialRestCount();
							} else {
								specialRestCount = product.getRestCount();
							}
							// Remaining stock is stock minus the quantity in the cart. With
							// special stock 5 and 2 in the cart it shows 剩余3份 (3 left). With 5 in
							// the cart it shows no supply and disables add, while subtract stays
							// visible.
							count = specialRestCount - item.getQuantity();
						} else {
							count = product.getTwRestCount() - item.getQuantity();
						}

						if(count > 0){
							restCount.setText("剩余" + count +"份");
						}else{
							restCount.setText(R.string.merchant_no_supply);
							add.setImageResource(R.drawable.grey_add_btn);
							add.setClickable(false);
						}
						quantity.setText(item.getQuantity()+"");
						
						subtract.setVisibility(VISIBLE);
						quantity.setVisibility(VISIBLE);
					}
				}
			} else if(App.getCart().isToday() != today){
				quantity.setText("0");
			}
			
		}
		
	}

	public Product getmProduct() {
		return product;
	}

	/**
	 * Both setters rebind at once, using the current today and displayMode.
	 */
	public void setmProduct(Product product) {
		this.product = product;
		
		bindViews();
	}

	public Merchant getmMerchant() {
		return merchant;
	}

	public void setmMerchant(Merchant merchant) {
		this.merchant = merchant;
		
		bindViews();
	}
}
