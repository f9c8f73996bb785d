/*
 * Holds the served cities as the server sends them, each nested City giving a code, a display name
 * and the latitude and longitude of its centre. Java serialization of a CityInfo writes its list
 * of City objects too, so City has to stay Serializable along with the outer class.
 */
package com.nornelio.api.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The cities served, each with its AMap city code and centre.
 */
public class CityInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set, or when the answer carried no list.
	 */
	private List<City> cityList;

	public List<City> getCityList() {
		return cityList;
	}

	public void setCityList(List<City> cityList) {
		this.cityList = cityList;
	}

	public static class City implements Serializable {

		private static final long serialVersionUID = 1L;

		private String code;
		private String name;
		private double latitude;
		private double longitude;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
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
	}
}
