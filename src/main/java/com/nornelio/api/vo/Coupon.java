/*
 * A user's coupon with its amount, the minimum total for using it, its validity window and flags
 * for whether it has been used or is locked. Being Serializable, a Coupon can be passed whole with
 * Java serialization, and its Date fields serialize along with it.
 */
package com.nornelio.api.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A coupon (red packet): amount off, usable when the total reaches usageCondition (0 any amount),
 * valid from availableDate to expireDate.
 */
public class Coupon implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	/**
	 * amount and usageCondition are boxed Doubles, so either can be null when the server omits it.
	 * Unboxing one into a double without a null check throws NullPointerException.
	 */
	private Double amount;
	private Double usageCondition;
	private Date availableDate;
	private Date expireDate;
	private boolean hasUsed;
	private boolean locked;

	public Coupon() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Double getUsageCondition() {
		return usageCondition;
	}

	public void setUsageCondition(Double usageCondition) {
		this.usageCondition = usageCondition;
	}

	public Date getAvailableDate() {
		return availableDate;
	}

	public void setAvailableDate(Date availableDate) {
		this.availableDate = availableDate;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public boolean isHasUsed() {
		return hasUsed;
	}

	public void setHasUsed(boolean hasUsed) {
		this.hasUsed = hasUsed;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}
}
