package com.nornelio.api.response;

import java.io.Serializable;
import java.util.List;

/**
 * Push message payload. type says where a tap leads (2 order detail, 3 coupons, 7 web page,
 * 8 invite friends, 200 the activity named by activityName, given stringValues as getIntent
 * arguments). banners holds a JSON array of further GetuiResponse entries, each with an image.
 */
public class GetuiResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private int type;
	private String title;
	private String content;
	private String orderNo;
	private String url;
	private String image;
	private String banners;
	private String activityName;
	private List<String> stringValues;

	public GetuiResponse() {
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getBanners() {
		return banners;
	}

	public void setBanners(String banners) {
		this.banners = banners;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public List<String> getStringValues() {
		return stringValues;
	}

	public void setStringValues(List<String> stringValues) {
		this.stringValues = stringValues;
	}
}
