/*
 * Carries a dish's data between the API and the screens, with getters and setters only and no
 * checks of its own. Its special-offer fields feed MerchantStatusHelper.isSpecialActive. That
 * method reads the clock only once special is set and both dates and the hours are present. All of
 * these conditions must hold for an offer to count as running.
 */
package com.nornelio.api.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A dish. restCount is today's stock and twRestCount tomorrow's; aheadOfTime is how many hours
 * before it must be ordered; deal is the portion ("整份" for a whole one). Search results fill
 * productId, merchantId, merchantName and headPic.
 */
public class Product implements Serializable {

	/**
	 * Kept fixed so that instances serialized by one build still deserialize in another with
	 * compatible fields; changing it makes such instances fail to read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so a dish whose id was never set reads as 0 rather than null; search results put
	 * the dish's id in productId instead.
	 */
	private long id;
	private String name;
	private String pictures;
	private double price;
	private String priceStr;
	private String tags;
	private String summary;
	private String deal;
	private int soldCount;
	private int restCount;
	private int twRestCount;
	private boolean main;
	/**
	 * A double, so part hours such as 0.5 can be stored; it reads 0 when unset.
	 */
	private double aheadOfTime;
	private long productId;
	private long merchantId;
	private String merchantName;
	private String headPic;

	public Product() {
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

	public String getPictures() {
		return pictures;
	}

	public void setPictures(String pictures) {
		this.pictures = pictures;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getPriceStr() {
		return priceStr;
	}

	public void setPriceStr(String priceStr) {
		this.priceStr = priceStr;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getDeal() {
		return deal;
	}

	public void setDeal(String deal) {
		this.deal = deal;
	}

	public int getSoldCount() {
		return soldCount;
	}

	public void setSoldCount(int soldCount) {
		this.soldCount = soldCount;
	}

	public int getRestCount() {
		return restCount;
	}

	public void setRestCount(int restCount) {
		this.restCount = restCount;
	}

	public int getTwRestCount() {
		return twRestCount;
	}

	public void setTwRestCount(int twRestCount) {
		this.twRestCount = twRestCount;
	}

	public boolean isMain() {
		return main;
	}

	public void setMain(boolean main) {
		this.main = main;
	}

	public double getAheadOfTime() {
		return aheadOfTime;
	}

	public void setAheadOfTime(double aheadOfTime) {
		this.aheadOfTime = aheadOfTime;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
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

	// Special offers, new dishes and the taste menu's original price and ingredients (HTML).
	private boolean isNew;
	private double originalPrice;
	private String richIngredients;
	/**
	 * While this is false, isSpecialActive returns false at once, whatever the other special
	 * fields hold.
	 */
	private boolean special;
	private double specialPrice;
	/**
	 * The offer runs from the opening time on this day until the closing time on specialEndDate.
	 * The end is exclusive, so at exactly that closing time the offer is already over.
	 */
	private Date specialStartDate;
	private Date specialEndDate;
	/**
	 * Must split on '-' and ':' into exactly four numbers: opening hour and minute, then closing
	 * hour and minute. "11:00-13:30" gives 11, 00, 13, 30, and the offer is live only in that
	 * window on each day of its range, so at 14:00 it is off. Any other count makes it inactive,
	 * and a part that is not a number throws from Integer.parseInt.
	 */
	private String specialHours;
	/**
	 * isSpecialActive does not read specialSupplyPerDay or specialRestCount, so a sold-out offer
	 * still counts as running there.
	 */
	private int specialSupplyPerDay;
	private int specialRestCount;

	public boolean isNew() {
		return isNew;
	}

	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}

	public double getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(double originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getRichIngredients() {
		return richIngredients;
	}

	public void setRichIngredients(String richIngredients) {
		this.richIngredients = richIngredients;
	}

	public boolean isSpecial() {
		return special;
	}

	public void setSpecial(boolean special) {
		this.special = special;
	}

	public double getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(double specialPrice) {
		this.specialPrice = specialPrice;
	}

	public Date getSpecialStartDate() {
		return specialStartDate;
	}

	public void setSpecialStartDate(Date specialStartDate) {
		this.specialStartDate = specialStartDate;
	}

	public Date getSpecialEndDate() {
		return specialEndDate;
	}

	public void setSpecialEndDate(Date specialEndDate) {
		this.specialEndDate = specialEndDate;
	}

	public String getSpecialHours() {
		return specialHours;
	}

	public void setSpecialHours(String specialHours) {
		this.specialHours = specialHours;
	}

	public int getSpecialSupplyPerDay() {
		return specialSupplyPerDay;
	}

	public void setSpecialSupplyPerDay(int specialSupplyPerDay) {
		this.specialSupplyPerDay = specialSupplyPerDay;
	}

	public int getSpecialRestCount() {
		return specialRestCount;
	}

	public void setSpecialRestCount(int specialRestCount) {
		this.specialRestCount = specialRestCount;
	}
}
