package com.nornelio.api.request;

/**
 * Body of /api/register and /api/changePwd: phone number, password and the SMS code; changing
 * one's own password without a code sends the old one.
 */
public class UserRequest {

	private String mobile;
	private String password;
	private String certCode;
	private String oldPassword;

	public UserRequest() {
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCertCode() {
		return certCode;
	}

	public void setCertCode(String certCode) {
		this.certCode = certCode;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}
}
