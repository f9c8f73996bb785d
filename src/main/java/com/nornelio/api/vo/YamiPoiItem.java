package com.nornelio.api.vo;

import com.amap.api.services.core.PoiItem;

import java.io.Serializable;

/**
 * A serializable copy of an AMap PoiItem (AMap's own class is not serializable), so a picked place
 * can travel in an Intent.
 */
public class YamiPoiItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String snippet;
	private String cityName;
	private String adName;
	private double latitude;
	private double longitude;

	public YamiPoiItem(PoiItem poiItem) {
		title = poiItem.getTitle();
		snippet = poiItem.getSnippet();
		cityName = poiItem.getCityName();
		adName = poiItem.getAdName();
		latitude = poiItem.getLatLonPoint().getLatitude();
		longitude = poiItem.getLatLonPoint().getLongitude();
	}
}
