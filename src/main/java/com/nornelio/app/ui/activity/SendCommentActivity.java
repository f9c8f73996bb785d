/*
 * Lets the user rate and comment on an order. The OrderDetail passed by start fills the merchant
 * header and adds one row per ordered item, and the rating starts at five stars. Tapping send
 * builds a shop-level order comment from the merchant id, order id, current user, text and rating,
 * and submits it through CommentSender. The screen closes when the dialog callback answers yes.
 */
package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Order;
import com.nornelio.api.vo.OrderDetail;
import com.nornelio.api.vo.OrderItem;
import com.nornelio.app.R;
import com.nornelio.app.account.LoginNavigator;
import com.nornelio.app.util.PriceFormatter;
import com.nornelio.common.ImageLoader;
import com.nornelio.common.ImageOptions;
import com.nornelio.common.basic.BaseActivity;

import java.util.List;

/**
 * 发表评论
 */
public class SendCommentActivity extends BaseActivity
{

	@InjectView(R.id.headpic)
	ImageView	mHeadPic;

	@InjectView(2131558575)
	TextView	mMerchantName;

	@InjectView(R.id.comment)
	EditText	mComment;

	@InjectView(R.id.order_items)
	LinearLayout	mOrderItemsView;

	@InjectView(R.id.send_comment)
	Button		mSendComment;

	@InjectView(R.id.star)
	RatingBar	mStar;

	Order order;
	private OrderDetail orderDetail;

	private List<OrderItem> orderItems;

	/**
	 * Once set, later taps return without sending again; nothing in this class clears it.
	 */
	CommentSender	commentCallback;

	public static void start(Context context, OrderDetail orderDetail)
	{
		Intent intent = new Intent(context, SendCommentActivity.class);
		intent.putExtra("ORDER_DETAIL", orderDetail);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_send_comment);

		ButterKnife.inject(this);

		// Requires the ORDER_DETAIL extra set by start; the order and its items are taken from it
		// without null checks.
		orderDetail = (OrderDetail) getIntent().getSerializableExtra("ORDER_DETAIL");
		order = orderDetail.getOrder();
		orderItems = orderDetail.getItems();

		ImageLoader.getInstance().display(order.getMerchantHeadPic(), mHeadPic, ImageOptions.getDefault(), 4);
		mMerchantName.setText(order.getMerchantName());
		// 商品
		addOrderItemViews();
		// 星级
		mStar.setRating(5.0f);
		mSendComment.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (commentCallback != null)
				{
					return;
				}
				commentCallback = new CommentSender().setOnSubmitCallback(CommentSender.getContentSubmitCallback());
				commentCallback.setProductId(order.getMerchantId())
								.setProductCategory(CommentType.SHOP) // 设置为商家星级
								.setCommentType(CommentType.ORDER) // 订单的评论
								.setOrderId(order.getId()).setUserId(LoginNavigator.getCurrentUser().getId()) // 设置用户Id
								.setDescription(mComment.getText().toString())
								.setStarLevel(String.valueOf((int) mStar.getRating()))
								.commentProduct(SendCommentActivity.this, new DialogCallback() {
									@Override
									public void onYes() {
										finish();
									}

									// A no answer leaves the screen open.
									@Override
									public void onNo() {

									}
								});
			}
		});
	}

	private void addOrderItemViews()
	{
		// Adds one row per item in list order; an empty item list leaves the container empty.
		for (int i = 0 ; i < orderItems.size() ; i++)
		{
			OrderItem orderItem = orderItems.get(i);
			// Inflating with attachToRoot false and then calling addView attaches each row once,
			// using the container's layout params.
			View convertView = getLayoutInflater().inflate(R.layout.item_send_comment_order_items, mOrderItemsView, false);
			TextView name = ButterKnife.findById(convertView, R.id.name);
			TextView price = ButterKnife.findById(convertView, R.id.price);
			TextView quanlity = ButterKnife.findById(convertView, R.id.quanlity);
			name.setText(orderItem.getName());
			// The item amount is converted to double, formatted by PriceFormatter and given a
			// fixed prefix.
			price.setText("\uffe5" + PriceFormatter.format(orderItem.getAmount().doubleValue()));
			// Quantity is shown after an x; for example, 2 becomes "x2".
			quanlity.setText("x" + orderItem.getQuantity());
			mOrderItemsView.addView(convertView);
		}
	}
}
