package com.nornelio.api.request;

/**
 * Body of /api/register and /api/changePwd: phone number, password and the SMS code.
 */
public class UserRequest {

	private String mobile;
	private String password;
	private String certCode;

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
}
