package com.nornelio.api.vo;

import java.io.Serializable;
import java.util.List;

/**
 * An order with its lines, and the share link and count of the coupons it lets the user hand out.
 */
public class OrderDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private Order order;
	private List<OrderItem> items;
	private String shareUrl;
	private int couponCount;

	public OrderDetail() {
	}

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public List<OrderItem> getItems() {
		return items;
	}

	public void setItems(List<OrderItem> items) {
		this.items = items;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public int getCouponCount() {
		return couponCount;
	}

	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}
}
