package com.nornelio.api.response;

/**
 * Payment answer {ret, msg, data}: data is the Alipay order string, or for WeChat a JSON object
 * that parses into WeChatPay.
 */
public class AlipayResult {

	private int ret;
	private String msg;
	private String data;

	public AlipayResult() {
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

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
