package com.nornelio.api.vo;

/**
 * One of the reasons the server offers for cancelling an order.
 */
public class CancelReason {

	private String content;

	public String getContent() {
		return content;
	}
}
