/*
 * An order as the server returns it: the recipient and address, the kitchen, the money amounts,
 * the payment and delivery choices, the delivery man and the flags for what the user may do next.
 * Status and method codes are plain ints. The class derives no value from another, so every figure
 * and flag is exactly what was sent. Being Serializable, an Order can be passed whole with Java
 * serialization.
 */
package com.nornelio.api.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * An order. status 1 awaiting payment, 2 awaiting acceptance, 3 accepted, 4 on its way, 5 done,
 * 6 awaiting pickup, 7 cancelled; paymentMethod 0 Alipay, 1 cash on delivery, 2 WeChat;
 * paymentTimeLimit is in minutes from createDate; deliverMethod 0 delivery, 1 self pickup.
 */
public class Order implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * id and orderNo are separate identifiers. Notice and GetuiResponse refer to an order by
	 * orderNo, not by id.
	 */
	private long id;
	private String orderNo;
	private int status;
	private long merchantId;
	private String merchantName;
	private String merchantHeadPic;
	private String merchantAddress;
	private String address;
	private String nickName;
	private String phone;
	private String remark;
	private Date createDate;
	private Date expectDate;
	private int paymentMethod;
	/**
	 * Counts minutes from createDate, so the payment deadline is createDate.getTime() +
	 * paymentTimeLimit × 60000 ms. For example, an order created at 12:00 with a limit of 15 must
	 * be paid by 12:15.
	 */
	private int paymentTimeLimit;
	/**
	 * Money amounts are doubles, so sums of them can carry binary rounding error (0.1 + 0.2 gives
	 * 0.30000000000000004). Round before displaying or comparing them.
	 */
	private double paymentAmount;
	private double price;
	private double deliverPrice;
	private double couponAmount;
	/**
	 * A boxed Long, so a missing coupon id reads null, while the primitive couponAmount reads 0 in
	 * the same case.
	 */
	private Long couponId;
	private int deliverMethod;
	/**
	 * Both delivery-man fields stay null when the answer omits them, so they need a check before
	 * display or dialling.
	 */
	private String deliveryManName;
	private String deliveryManMobile;
	private int totalQuantity;
	private boolean hasPaid;
	/**
	 * cancelable and commentable are stored as sent and are not computed from status here. They
	 * can change only when a fresh Order is fetched or a setter is called.
	 */
	private boolean cancelable;
	private boolean commentable;

	public Order() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(long merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getMerchantHeadPic() {
		return merchantHeadPic;
	}

	public void setMerchantHeadPic(String merchantHeadPic) {
		this.merchantHeadPic = merchantHeadPic;
	}

	public String getMerchantAddress() {
		return merchantAddress;
	}

	public void setMerchantAddress(String merchantAddress) {
		this.merchantAddress = merchantAddress;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getExpectDate() {
		return expectDate;
	}

	public void setExpectDate(Date expectDate) {
		this.expectDate = expectDate;
	}

	public int getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(int paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public int getPaymentTimeLimit() {
		return paymentTimeLimit;
	}

	public void setPaymentTimeLimit(int paymentTimeLimit) {
		this.paymentTimeLimit = paymentTimeLimit;
	}

	public double getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(double paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getDeliverPrice() {
		return deliverPrice;
	}

	public void setDeliverPrice(double deliverPrice) {
		this.deliverPrice = deliverPrice;
	}

	public double getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(double couponAmount) {
		this.couponAmount = couponAmount;
	}

	public Long getCouponId() {
		return couponId;
	}

	public void setCouponId(Long couponId) {
		this.couponId = couponId;
	}

	public int getDeliverMethod() {
		return deliverMethod;
	}

	public void setDeliverMethod(int deliverMethod) {
		this.deliverMethod = deliverMethod;
	}

	public String getDeliveryManName() {
		return deliveryManName;
	}

	public void setDeliveryManName(String deliveryManName) {
		this.deliveryManName = deliveryManName;
	}

	public String getDeliveryManMobile() {
		return deliveryManMobile;
	}

	public void setDeliveryManMobile(String deliveryManMobile) {
		this.deliveryManMobile = deliveryManMobile;
	}

	public int getTotalQuantity() {
		return totalQuantity;
	}

	public void setTotalQuantity(int totalQuantity) {
		this.totalQuantity = totalQuantity;
	}

	public boolean isHasPaid() {
		return hasPaid;
	}

	public void setHasPaid(boolean hasPaid) {
		this.hasPaid = hasPaid;
	}

	public boolean isCancelable() {
		return cancelable;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public boolean isCommentable() {
		return commentable;
	}

	public void setCommentable(boolean commentable) {
		this.commentable = commentable;
	}
}
