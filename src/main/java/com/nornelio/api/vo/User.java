/*
 * Holds the profile the API returns for a user, with getters and setters only. It is Serializable,
 * and the int fields gender, status and type are codes whose meanings this class does not define.
 */
package com.nornelio.api.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A user's profile. username is the phone number the account was made with.
 */
public class User implements Serializable {

	/**
	 * Kept fixed so that instances serialized by one build still deserialize in another with
	 * compatible fields; changing it breaks reading them.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, so an unset user id reads as 0, not null.
	 */
	private long uid;
	private String username;
	private String nickName;
	private String headPic;
	private int gender;
	private String city;
	private String region;
	private String description;
	/**
	 * Stored apart from username, which holds the phone the account was made with, so the two
	 * values can differ.
	 */
	private String bindingPhone;
	private Date registerDate;
	private int status;
	private int type;
	/**
	 * Primitive, so it stays false until a value is set.
	 */
	private boolean firstPay;
	/**
	 * The getter is isHasPassword because the bean form adds "is" to the field name; introspection
	 * by getters therefore sees a property named hasPassword.
	 */
	private boolean hasPassword;
	/** The user's coupons and gift bags that expire within a few days. */
	private int expireCoupons;
	/**
	 * Primitive counts, so an absent value reads as 0.
	 */
	private int expireGiftBags;

	public User() {
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getBindingPhone() {
		return bindingPhone;
	}

	public void setBindingPhone(String bindingPhone) {
		this.bindingPhone = bindingPhone;
	}

	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isFirstPay() {
		return firstPay;
	}

	public void setFirstPay(boolean firstPay) {
		this.firstPay = firstPay;
	}

	public boolean isHasPassword() {
		return hasPassword;
	}

	public void setHasPassword(boolean hasPassword) {
		this.hasPassword = hasPassword;
	}

	public int getExpireCoupons() {
		return expireCoupons;
	}

	public void setExpireCoupons(int expireCoupons) {
		this.expireCoupons = expireCoupons;
	}

	public int getExpireGiftBags() {
		return expireGiftBags;
	}

	public void setExpireGiftBags(int expireGiftBags) {
		this.expireGiftBags = expireGiftBags;
	}
}
