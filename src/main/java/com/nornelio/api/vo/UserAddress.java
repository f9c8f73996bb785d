package com.nornelio.api.vo;

import java.io.Serializable;

/**
 * An address of the user's address book: who receives, the address text and its coordinates.
 */
public class UserAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	private String phone;
	private String address;
	private double latitude;
	private double longitude;
	private CityInfo.City city;
	// The address as picked (address1) and the door number typed after it (address2); the picker's
	// detail text and place.
	private String address1;
	private String address2;
	private String detailAddress;
	private YamiPoiItem yamiPoiItem;

	public UserAddress() {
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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/**
	 * The city an address stands for when a whole city is chosen (SelectCityActivity).
	 */
	public void setCity(CityInfo.City city) {
		this.city = city;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	public void setYamiPoiItem(YamiPoiItem yamiPoiItem) {
		this.yamiPoiItem = yamiPoiItem;
	}
}
