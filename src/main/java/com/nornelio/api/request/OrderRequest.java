package com.nornelio.api.request;

import java.util.Date;

/**
 * Body of POST /api/orders. The items, merchant and coupon come from the server-side cart and
 * settlement; paymentMethod 0 Alipay, 1 cash on delivery, 2 WeChat.
 */
public class OrderRequest {

	private int addressId;
	private int paymentMethod;
	private int deliverMethod;
	private Date expectDate;
	private String remark;

	public OrderRequest() {
	}

	public int getAddressId() {
		return addressId;
	}

	public void setAddressId(int addressId) {
		this.addressId = addressId;
	}

	public int getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(int paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public int getDeliverMethod() {
		return deliverMethod;
	}

	public void setDeliverMethod(int deliverMethod) {
		this.deliverMethod = deliverMethod;
	}

	public Date getExpectDate() {
		return expectDate;
	}

	public void setExpectDate(Date expectDate) {
		this.expectDate = expectDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
