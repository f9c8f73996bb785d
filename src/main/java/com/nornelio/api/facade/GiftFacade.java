package com.nornelio.api.facade;

import com.nornelio.api.vo.Gift;
import com.nornelio.api.vo.Result;

import java.util.List;

import retrofit.Callback;
import retrofit.b.f;
import retrofit.b.q;
import retrofit.b.r;

public interface GiftFacade {

	/**
	 * The code parameter is named to match the {code} placeholder; the result arrives only through
	 * the callback.
	 */
	@f(a = "/api/giftBag/{code}/exchange")
	public void exchangeGift(
			@q(a = "code") String code,
			Callback<Result<String>> node);

	/**
	 * Returns the result directly, so the caller waits on the request.
	 */
	@f(a = "/api/giftBag/getMyGifts")
	public Result<List<Gift>> getGifts(
			@r(a = "type") int type,
			@r(a = "page") int page,
			@r(a = "size") int size);
	
}
