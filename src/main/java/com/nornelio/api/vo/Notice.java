/*
 * A notice shown to the user, with a title, content and creation time. type separates coupon
 * notices from notices about an order.
 */
package com.nornelio.api.vo;

import java.util.Date;

/**
 * A notice to the user. type 2 is a coupon notice; the others concern the order orderNo.
 */
public class Notice {

	private int type;
	private String title;
	private String content;
	private Date createDate;
	/**
	 * Only order notices refer to an order here. For a type 2 notice this field may stay null.
	 */
	private String orderNo;

	public Notice() {
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
