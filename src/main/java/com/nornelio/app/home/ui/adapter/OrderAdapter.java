/*
 * Binds a list of Order objects into RecyclerView rows built from item_order_manager, filling an
 * OrderViewHolder with the merchant picture, name, quantity, price, status label and creation
 * date. A row bound at a position beyond any seen before plays a slide-in animation, tracked
 * through lastPosition, and the animation is cleared when the row leaves the window. Tapping a row
 * opens OrderDetailActivity with the order number as the "order_no" extra. setMerchants swaps the
 * list without notifying the RecyclerView, so callers must trigger a refresh themselves.
 */
package com.nornelio.app.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nornelio.api.vo.Order;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.activity.OrderDetailActivity;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.common.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {

    private LayoutInflater mInflater;
    private ImageLoader imageLoader;
    /**
     * Highest position that has been animated so far; starting at -1 lets position 0 animate on
     * its first bind.
     */
    private int lastPosition = -1;
    private List<Order> orders = new ArrayList<>();

    private Context mContext;

    public OrderAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        mContext = context;
    }

    /**
     * Keeps the given list reference as the data source and sends no change notification; a null
     * list shows as empty through getItemCount.
     */
    public void setMerchants(List<Order> list) {
        orders = list;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_manager, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {
        final Order order = orders.get(position);
        // The picture is loaded through the shared ImageLoader instance with the head-image
        // options rather than through the imageLoader field.
        ImageLoader.getInstance().displayImage(order.getMerchantHeadPic(), holder.headPic, ImageOptions.getHeadImageOptions(), 1);
        holder.merchantName.setText(order.getMerchantName());
        holder.totalQuantity.setText("共" + order.getTotalQuantity() + "份");
        holder.price.setText("￥" + order.getPrice());
        holder.status.setText(getStatus(order.getStatus(),order.isCommentable()));
        holder.createDate.setText(DateUtil.formatDateToString(order.getCreateDate()));
        setAnimation(holder.mainArea, position);

        // setOnClickListener replaces the listener set in OrderViewHolder's constructor, so the
        // detail screen receives this row's order number.
        holder.mainArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("order_no", order.getOrderNo());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(OrderViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running slide-in so a recycled view does not carry a half-finished animation
        // into its next bind.
        holder.mainArea.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // For example, scrolling down binds 5, 6 and 7, and each animates; scrolling back up
            // to 3 does not, because 3 is not greater than lastPosition, which is now 7.
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Maps status codes 0 through 7 to fixed display labels and any other value to a default
     * label; isCommentable does not affect the returned text.
     */
    public static String getStatus(int status, boolean isCommentable) {
        String text;
        switch (status) {
            case 1:
                text = "等待付款";
                break;
            case 3:
                text = "等待配送";
                break;
            case 4:
                text = "正在配送";
                break;
            case 5:
                text = "已完成";
                break;
            case 7:
                text = "已取消";
                break;
            case 0:
                text = "非法状态";
                break;
            case 6:
                text = "等待自提";
                break;
            case 2:
                text = "等待商家接单";
                break;
            default:
                text = "未知状态";
                break;
        }
        return text;
    }
}
