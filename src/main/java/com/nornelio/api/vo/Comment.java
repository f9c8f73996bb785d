/*
 * A kitchen comment as sent by the server, with its author's nickname and head picture, the star
 * rating, the publish time and the text.
 */
package com.nornelio.api.vo;

import java.util.Date;
import java.util.List;

/**
 * A comment on a kitchen. A reply by the kitchen has cid set to the id of the comment it answers;
 * the list screen gathers replies into comments.
 */
public class Comment {

	private long id;
	/**
	 * A primitive long, so a comment that is not a reply reads cid as 0 when the server leaves the
	 * field out.
	 */
	private long cid;
	private long orderId;
	private String nickName;
	private String headPic;
	private String content;
	private int star;
	private Date publishDate;
	/**
	 * The replies gathered under this comment. The field stays null until something sets it, so it
	 * has to be checked before iterating.
	 */
	private List<Comment> comments;

	public Comment() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getCid() {
		return cid;
	}

	public void setCid(long cid) {
		this.cid = cid;
	}

	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public Date getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
	}

	public List<Comment> getComments() {
		return comments;
	}

	public void setComments(List<Comment> comments) {
		this.comments = comments;
	}
}
