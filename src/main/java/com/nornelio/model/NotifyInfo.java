/*
 * Tracks, for each notification type key, one Notification and an unread count, stored in two
 * SparseArrays keyed by the TYPE_ constants. addNotifyCount starts an absent type at 1 and
 * increments it otherwise. getNotifyCount reports 0 for absent types. clear resets the count to 0
 * and drops the stored Notification.
 */
package com.nornelio.model;

import android.app.Notification;
import android.util.SparseArray;

/**
 * 推送消息通知信息
 */
public class NotifyInfo {
	
	public static final int TYPE_ACTIVITY = 4;
	public static final int TYPE_ADDON = 7;
	public static final int TYPE_FEED = 2;
	public static final int TYPE_LIKE = 5;
	public static final int TYPE_PHOTO = 8;
	public static final int TYPE_TAG = 6;
	public static final int TYPE_URL = 9;
	public static final int TYPE_USER = 3;
	public static final int TYPE_VACCINE = 10;
	/**
	 * 每种通知对应一个Notification对象
	 */
	private SparseArray<Notification> notifications = new SparseArray<Notification>();
	/**
	 * 每种通知尚未阅读的数目
	 */
	private SparseArray<Integer> notifyCount = new SparseArray<Integer>();
	
	
	public void addNotifyCount(int type){
		if(notifyCount.get(type) == null){
			notifyCount.put(type, 1);
		}else{
			// The stored Integer is unboxed and re-boxed, so three calls on a fresh type give 1,
			// 2, 3.
			notifyCount.put(type, notifyCount.get(type) + 1);
		}
	}
	
	public int getNotifyCount(int type){
		return notifyCount.get(type) == null ? 0 : notifyCount.get(type);
	}

	public Notification getNotification(int type) {
		return notifications.get(type);
	}

	public void setNotification(int type,Notification notification) {
		notifications.put(type, notification);
	}
	
	public void clear(int type){
		// The entry is kept at 0 rather than removed, and getNotifyCount returns 0 either way.
		notifyCount.put(type, 0);
		notifications.remove(type);
	}
	
}
