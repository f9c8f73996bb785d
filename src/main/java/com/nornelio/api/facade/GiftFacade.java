/*
 * Declares Retrofit calls for gift bags. One exchanges a gift by code, where the code fills the
 * path and the reply arrives through a Callback. The other fetches the user's gifts by type and
 * page and returns them on the calling thread.
 */
package com.nornelio.api.facade;

import com.nornelio.api.vo.Gift;
import com.nornelio.api.vo.Result;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GiftFacade {

	@GET("/api/giftBag/{code}/exchange")
	public void exchangeGift(
			@Path("code") String code,
			Callback<Result<String>> node);

	@GET("/api/giftBag/getMyGifts")
	public Result<List<Gift>> getGifts(
			@Query("type") int type,
			@Query("page") int page,
			@Query("size") int size);
	
}
