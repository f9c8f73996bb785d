package com.nornelio.api;

import com.nornelio.api.vo.Result;
import com.nornelio.app.YamiConstants;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Callback of a call answering Result&lt;T&gt;: its data when the server answers ok, else a
 * BizException with the server's msg (or the failure's message).
 */
public abstract class AbsBizCallback<T> implements Callback<Result<T>> {

	@Override
	public void success(Result<T> result, Response response) {
		if (result != null && result.getRet() == YamiConstants.SERVER_RET_CODE_OK) {
			handle(result.getData());
		} else {
			handle(new BizException(result != null ? result.getMsg() : null));
		}
	}

	@Override
	public void failure(RetrofitError error) {
		handle(new BizException(error.getMessage()));
	}

	protected abstract void handle(T obj);

	protected abstract void handle(BizException ex);
}
