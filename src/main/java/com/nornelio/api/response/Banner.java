package com.nornelio.api.response;

/**
 * One entry of the "banner" online parameter (a JSON array): picture, link, and share title and text.
 */
public class Banner {

	private String url;
	private String title;
	private String content;
	private String image;

	public Banner() {
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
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

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
