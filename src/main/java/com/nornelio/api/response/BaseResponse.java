package com.nornelio.api.response;

/**
 * Envelope of the account answers (login, register, change password, sms and voice codes):
 * {success, msg, data}.
 */
public class BaseResponse<T> {

	private boolean success;
	private String msg;
	private T data;

	public BaseResponse() {
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
