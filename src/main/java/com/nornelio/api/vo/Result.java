package com.nornelio.api.vo;

import com.nornelio.app.YamiConstants;

/**
 * Envelope of most API answers: {ret, msg, data}. ret is one of the YamiConstants.SERVER_RET_CODE_*
 * values (1 ok, 3 token expired); msg is shown to the user when ret is not ok.
 */
public class Result<T> {

	private int ret;
	private String msg;
	private T data;

	public Result() {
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

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public boolean isSuccess() {
		return ret == YamiConstants.SERVER_RET_CODE_OK;
	}
}
