/*
 * Runs always() on every outcome. It calls onSuccess only for a non-null body, and for the three
 * result types that carry a ret code, only when that code equals SERVER_RET_CODE_OK; otherwise it
 * toasts the server message.
 */
package com.nornelio.app;

import retrofit.client.Response;
import com.nornelio.api.response.AlipayResult;
import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.Result;
import com.nornelio.app.home.util.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;

public abstract class RefCallback<T> implements Callback<T> {

	@Override
	public void success(T t, Response response) {
		always();
		// A null body skips onSuccess entirely; only always() has run.
		if (t != null) {
			if (t instanceof Result) {
				if ((((Result) t).getRet()) == YamiConstants.SERVER_RET_CODE_OK) {
					onSuccess(t, response);
				} else {
					ToastUtil.showShort(App.getApp(), ((Result) t).getMsg());
				}
			}else if(t instanceof AlipayResult){
				if ((((AlipayResult) t).getRet()) == YamiConstants.SERVER_RET_CODE_OK) {
					onSuccess(t, response);
				} else {
					ToastUtil.showShort(App.getApp(), ((AlipayResult) t).getMsg());
				}
			}else if(t instanceof SpecialResult){
				if ((((SpecialResult) t).getRet()) == YamiConstants.SERVER_RET_CODE_OK) {
					onSuccess(t, response);
				} else {
					ToastUtil.showShort(App.getApp(), ((SpecialResult) t).getMsg());
				}
			}else {
				onSuccess(t, response);
			}
		}
	}

	@Override
	public void failure(RetrofitError error) {
		// Failures only trigger always(); no message is shown here.
		always();
	}

	public void always() {
	};

	public abstract void onSuccess(T t, Response response);

}
