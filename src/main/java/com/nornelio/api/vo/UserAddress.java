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
}
