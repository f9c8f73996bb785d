package com.nornelio.api.vo;

import java.io.Serializable;

/**
 * An event (activity) page. type 1 lists kitchens (EventMerchant), 2 and 4 list dishes
 * (MerchantResponse with one product, 4 with the special-offer button); content is markdown.
 */
public class Event implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private int type;
	private String img;
	private String title;
	private String content;

	public Event() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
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
}
