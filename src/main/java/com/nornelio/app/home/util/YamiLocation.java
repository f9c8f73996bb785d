package com.nornelio.app.home.util;

import com.amap.api.location.AMapLocation;
import com.nornelio.api.vo.CityInfo;

/**
 * The location the app works with: an AMap fix or a chosen address. Kept as JSON under
 * "DATA_USER_LOCATION" by LocationUtils, so it is a plain bean.
 */
public class YamiLocation {

	private String address;
	private String city;
	private String cityCode;
	private double latitude;
	private double longitude;

	public YamiLocation() {
	}

	public YamiLocation(AMapLocation aMapLocation) {
		setLocation(aMapLocation);
	}

	/**
	 * Copies address, city (and its code) and coordinates from the fix.
	 */
	public void setLocation(AMapLocation aMapLocation) {
		address = aMapLocation.getAddress();
		city = aMapLocation.getCity();
		cityCode = aMapLocation.getCityCode();
		latitude = aMapLocation.getLatitude();
		longitude = aMapLocation.getLongitude();
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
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

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	/**
	 * The city of this location, at this location's coordinates.
	 */
	public CityInfo.City toCity() {
		CityInfo.City c = new CityInfo.City();
		c.setCode(cityCode);
		c.setName(city);
		c.setLatitude(latitude);
		c.setLongitude(longitude);
		return c;
	}
}
