/*
 * Declares Retrofit calls for a weekly menu: a paged list of merchants for a week number near a
 * position, returned as a raw string body, and adding a product to the cart.
 */
package com.nornelio.api.facade;

import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.Result;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface TasteFacade {

	@GET("/api/merchants/week/{week}")
	Result<String> getTasteMerchants(
			@Path("week") int week,
			@Query("page") int page,
			@Query("size") int size,
			@Query("lat") double lat,
			@Query("lng") double lng);
	
	/**
	 * The restaurant id, product id and week all travel in the path, so each must be known
	 * beforehand. This form passes the updated Cart to the Callback, while the form below returns
	 * it.
	 */
	@POST("/api/carts/merchants/{rid}/{productId}/week/{week}")
	void addTasteProduct(
			@Path("rid") long restaurantId,
			@Path("productId") long productId,
			@Path("week") int week,
			Callback<Result<Cart>> node);
	
	@POST("/api/carts/merchants/{rid}/{productId}/week/{week}")
	Result<Cart> addTasteProduct(
			@Path("rid") long restaurantId,
			@Path("productId") long productId,
			@Path("week") int week);
	
}
