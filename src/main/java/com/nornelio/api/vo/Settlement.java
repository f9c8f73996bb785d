package com.nornelio.api.vo;

import java.io.Serializable;

/**
 * The checkout of the current cart: the cart, the coupon applied and the amount to pay.
 * deliverDate holds the delivery hours, like "11:00-13:00,17:00-20:00", from which SelectDate
 * makes the time choices.
 */
public class Settlement implements Serializable {

	private static final long serialVersionUID = 1L;

	private Cart cart;
	private Coupon coupon;
	private double totalAmount;
	private String deliverDate;

	public Settlement() {
	}

	public Cart getCart() {
		return cart;
	}

	public void setCart(Cart cart) {
		this.cart = cart;
	}

	public Coupon getCoupon() {
		return coupon;
	}

	public void setCoupon(Coupon coupon) {
		this.coupon = coupon;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getDeliverDate() {
		return deliverDate;
	}

	public void setDeliverDate(String deliverDate) {
		this.deliverDate = deliverDate;
	}
}
