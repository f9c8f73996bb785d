/*
 * A plain holder of the four strings a share needs, with getters and setters and no checks; any
 * value left unset stays null.
 */
package com.nornelio.api.vo;

/**
 * Text, link and icon to share.
 */
public class ShareMsg {

	private String title;
	private String content;
	private String url;
	private String iconUrl;

	public ShareMsg() {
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
}
