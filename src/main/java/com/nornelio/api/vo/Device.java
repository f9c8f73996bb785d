package com.nornelio.api.vo;

/**
 * Device registration body: the client id, the user id when logged in, and the push token.
 */
public class Device {

	private String uuid;
	private Long uid;
	private String deviceToken;

	public Device() {
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}
}
