/*
 * Plain data holder for three counts (in progress, waiting for comment, and notices), each read
 * and written through its own getter and setter and starting at zero.
 */
package com.nornelio.api.response;

public class MessageSummary {
	private int inProgressCount;
	private int waitForCommentCount;

	public int getInProgressCount() {
		return inProgressCount;
	}

	public void setInProgressCount(int inProgressCount) {
		this.inProgressCount = inProgressCount;
	}

	public int getWaitForCommentCount() {
		return waitForCommentCount;
	}

	public void setWaitForCommentCount(int waitForCommentCount) {
		this.waitForCommentCount = waitForCommentCount;
	}
	
	private int noticeCount;

	public int getNoticeCount() {
		return noticeCount;
	}

	public void setNoticeCount(int noticeCount) {
		this.noticeCount = noticeCount;
	}
	
}
