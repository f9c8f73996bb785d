package com.nornelio.api.response;

/**
 * Status-only answer {ret, msg}, for deletions, device registration, logout and coupon codes.
 */
public class SpecialResult {

	private int ret;
	private String msg;

	public SpecialResult() {
	}

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
