package com.nornelio.api.vo;

import java.io.Serializable;

/**
 * A kitchen's discount: type "REDUCE" takes price off an order, "DELIVERFREE" waives the
 * delivery fee.
 */
public class Discount implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String icon;
	private String type;
	private double price;

	public Discount() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
