/*
 * A kitchen as listed on an event page, carrying its id, name, head picture, pictures string, the
 * recommendation text and a range flag.
 */
package com.nornelio.api.vo;

/**
 * A kitchen on an event page: why it is recommended, and whether it is beyond delivery range
 * from the position sent.
 */
public class EventMerchant {

	private long merchantId;
	private String merchantName;
	private String headPic;
	private String pictures;
	private String recommendReason;
	/**
	 * A primitive boolean, so it reads false when the server omits it. The kitchen then counts as
	 * within delivery range.
	 */
	private boolean outOfDistance;

	public EventMerchant() {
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

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getPictures() {
		return pictures;
	}

	public void setPictures(String pictures) {
		this.pictures = pictures;
	}

	public String getRecommendReason() {
		return recommendReason;
	}

	public void setRecommendReason(String recommendReason) {
		this.recommendReason = recommendReason;
	}

	public boolean isOutOfDistance() {
		return outOfDistance;
	}

	public void setOutOfDistance(boolean outOfDistance) {
		this.outOfDistance = outOfDistance;
	}
}
