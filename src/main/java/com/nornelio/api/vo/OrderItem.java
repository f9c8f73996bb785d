package com.nornelio.api.vo;

import java.io.Serializable;

/**
 * One line of a cart or order: a dish, how many, unit price and line amount.
 */
public class OrderItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long productId;
	private String name;
	private int quantity;
	private double price;
	private double amount;

	public OrderItem() {
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	// The day of the week of a taste week cart line (1 = Monday); null in the daily cart.
	private Integer week;

	public Integer getWeek() {
		return week;
	}

	public void setWeek(Integer week) {
		this.week = week;
	}
}
