/*
 * Describes a kitchen as the server sends it: display data, rating, resting state for today and
 * tomorrow, delivery options and discounts. isRest(boolean) chooses between the two resting flags,
 * so callers can ask about the selected day with a single argument. expand is screen state kept on
 * the object itself. Because the class is Serializable, the Discount objects in merchantDiscount
 * have to stay Serializable as well.
 */
package com.nornelio.api.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A kitchen. pictures is a comma-separated list of image URLs, distance is in metres from the
 * position sent with the query, businessHours reads like "10:00-14:00,17:00-21:00"; rest is true
 * while the kitchen takes no orders.
 */
public class Merchant implements Serializable {

	private static final long serialVersionUID = 1L;

	private long rid;
	private String name;
	private String headPic;
	private String pictures;
	private String description;
	private String tags;
	private String address;
	/**
	 * A long, so it holds whole metres. It reads 0 when omitted, which looks the same as a kitchen
	 * standing at the very position sent.
	 */
	private long distance;
	/**
	 * A double, so an averaged rating such as 4.5 fits.
	 */
	private double star;
	private int commentCount;
	private String comment;
	/**
	 * A boxed Integer that may be null, unlike commentCount, which reads 0 when missing.
	 */
	private Integer soldCount;
	private String businessHours;
	private boolean rest;
	private boolean messHall;
	/**
	 * supportDelivery and selfPickup are separate flags, so a kitchen can offer either option,
	 * both or neither.
	 */
	private boolean supportDelivery;
	private boolean selfPickup;

	public Merchant() {
	}

	public long getRid() {
		return rid;
	}

	public void setRid(long rid) {
		this.rid = rid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public long getDistance() {
		return distance;
	}

	public void setDistance(long distance) {
		this.distance = distance;
	}

	public double getStar() {
		return star;
	}

	public void setStar(double star) {
		this.star = star;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Integer getSoldCount() {
		return soldCount;
	}

	public void setSoldCount(Integer soldCount) {
		this.soldCount = soldCount;
	}

	public String getBusinessHours() {
		return businessHours;
	}

	public void setBusinessHours(String businessHours) {
		this.businessHours = businessHours;
	}

	public boolean isRest() {
		return rest;
	}

	public void setRest(boolean rest) {
		this.rest = rest;
	}

	public boolean isMessHall() {
		return messHall;
	}

	public void setMessHall(boolean messHall) {
		this.messHall = messHall;
	}

	public boolean isSupportDelivery() {
		return supportDelivery;
	}

	public void setSupportDelivery(boolean supportDelivery) {
		this.supportDelivery = supportDelivery;
	}

	public boolean isSelfPickup() {
		return selfPickup;
	}

	public void setSelfPickup(boolean selfPickup) {
		this.selfPickup = selfPickup;
	}

	// far: beyond delivery range from the position sent; twRest: resting tomorrow; closed: no longer
	// open; richStory: the kitchen's story (HTML).
	private boolean far;
	private boolean twRest;
	private boolean closed;
	/**
	 * May be null when the kitchen has no discounts or the answer omits them.
	 */
	private List<Discount> merchantDiscount;
	private String richStory;

	public boolean isFar() {
		return far;
	}

	public void setFar(boolean far) {
		this.far = far;
	}

	public boolean isTwRest() {
		return twRest;
	}

	public void setTwRest(boolean twRest) {
		this.twRest = twRest;
	}

	public boolean isClosed() {
		return closed;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}

	public List<Discount> getMerchantDiscount() {
		return merchantDiscount;
	}

	public void setMerchantDiscount(List<Discount> merchantDiscount) {
		this.merchantDiscount = merchantDiscount;
	}

	public String getRichStory() {
		return richStory;
	}

	public void setRichStory(String richStory) {
		this.richStory = richStory;
	}

	/**
	 * Returns the resting flag for the day in view. true returns rest and false returns twRest, so
	 * a kitchen with rest false and twRest true reads as open today and resting tomorrow.
	 */
	public boolean isRest(boolean today) {
		return today ? rest : twRest;
	}

	// expand: whether DiscountsView shows all of the kitchen's discounts (kept on the row's
	// merchant, so a rebound row stays expanded)
	private boolean expand;

	public boolean isExpand() {
		return expand;
	}

	public void setIsExpand(boolean expand) {
		this.expand = expand;
	}
}
