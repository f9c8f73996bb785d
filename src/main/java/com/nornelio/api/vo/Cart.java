package com.nornelio.api.vo;

import com.nornelio.app.App;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The user's cart, for one kitchen and one day (today or tomorrow). deliverMethod 0 delivery,
 * 1 self pickup; extra holds display texts, e.g. "配送费" (delivery fee).
 */
public class Cart implements Serializable {

	private static final long serialVersionUID = 1L;

	private long merchantId;
	private boolean today;
	private List<OrderItem> items;
	private int totalQuantity;
	private double totalAmount;
	private Integer deliverMethod;
	private boolean selfPickup;
	private Map<String, String> extra;

	public Cart() {
	}

	public long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(long merchantId) {
		this.merchantId = merchantId;
	}

	public boolean isToday() {
		return today;
	}

	public void setToday(boolean today) {
		this.today = today;
	}

	public List<OrderItem> getItems() {
		return items;
	}

	public void setItems(List<OrderItem> items) {
		this.items = items;
	}

	public int getTotalQuantity() {
		return totalQuantity;
	}

	public void setTotalQuantity(int totalQuantity) {
		this.totalQuantity = totalQuantity;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public Integer getDeliverMethod() {
		return deliverMethod;
	}

	public void setDeliverMethod(Integer deliverMethod) {
		this.deliverMethod = deliverMethod;
	}

	public boolean isSelfPickup() {
		return selfPickup;
	}

	public void setSelfPickup(boolean selfPickup) {
		this.selfPickup = selfPickup;
	}

	public Map<String, String> getExtra() {
		return extra;
	}

	public void setExtra(Map<String, String> extra) {
		this.extra = extra;
	}

	// Amounts shown in the cart bar; settleDeliverFeePrompt tells how to get the delivery fee waived.
	private double productTotalAmount;
	private double merchantDeliverFee;
	private boolean deliveryFree;
	private String settleDeliverFeePrompt;

	public double getProductTotalAmount() {
		return productTotalAmount;
	}

	public void setProductTotalAmount(double productTotalAmount) {
		this.productTotalAmount = productTotalAmount;
	}

	public double getMerchantDeliverFee() {
		return merchantDeliverFee;
	}

	public void setMerchantDeliverFee(double merchantDeliverFee) {
		this.merchantDeliverFee = merchantDeliverFee;
	}

	public boolean isDeliveryFree() {
		return deliveryFree;
	}

	public void setDeliveryFree(boolean deliveryFree) {
		this.deliveryFree = deliveryFree;
	}

	public String getSettleDeliverFeePrompt() {
		return settleDeliverFeePrompt;
	}

	public void setSettleDeliverFeePrompt(String settleDeliverFeePrompt) {
		this.settleDeliverFeePrompt = settleDeliverFeePrompt;
	}

	/**
	 * How many of the product the cart in hand (App.getCart()) holds for that day of the week (the
	 * taste week cart: 1 = Monday).
	 */
	public static int getProductCount(int dayOfWeek, Product product) {
		int count = 0;
		Cart cart = App.getCart();
		if (cart != null && cart.getItems() != null && product != null) {
			for (OrderItem item : cart.getItems()) {
				if (item.getWeek() != null && item.getWeek() == dayOfWeek && item.getProductId() != null
						&& item.getProductId() == product.getId()) {
					count += item.getQuantity();
				}
			}
		}
		return count;
	}
}
