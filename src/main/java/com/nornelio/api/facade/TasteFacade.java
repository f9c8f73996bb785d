package com.nornelio.api.facade;

import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.Result;
import com.nornelio.app.callback.ApiCallback;

import retrofit.b.f;
import retrofit.b.m;
import retrofit.b.q;
import retrofit.b.r;

/**
 * Weekly merchants and cart additions. The merchant list comes back as a raw String for the caller
 * to parse.
 */
public interface TasteFacade {

	@f(a = "/api/merchants/week/{week}")
	Result<String> getTasteMerchants(
			@q(a = "week") int week,
			@r(a = "page") int page,
			@r(a = "size") int size,
			@r(a = "lat") double lat,
			@r(a = "lng") double lng);
	
	/**
	 * restaurantId is named rid to match the {rid} placeholder. Both overloads use the same path.
	 */
	@m(a = "/api/carts/merchants/{rid}/{productId}/week/{week}")
	void addTasteProduct(
			@q(a = "rid") long restaurantId,
			@q(a = "productId") long productId,
			@q(a = "week") int week,
			ApiCallback<Result<Cart>> node);
	
	@m(a = "/api/carts/merchants/{rid}/{productId}/week/{week}")
	Result<Cart> addTasteProduct(
			@q(a = "rid") long restaurantId,
			@q(a = "productId") long productId,
			@q(a = "week") int week);
	
}
