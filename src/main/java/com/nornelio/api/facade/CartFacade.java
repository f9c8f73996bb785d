package com.nornelio.api.facade;

import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.Result;

import retrofit.Callback;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * Cart endpoints. Every call except clearing returns a Cart.
 */
public interface CartFacade {

    @GET("/api/carts")
    public Result<Cart> getCart();

    @GET("/api/carts")
    public void getCart(Callback<Result<Cart>> callback);

    /**
     * The type value goes into the isToday path segment as a plain number.
     */
    @POST("/api/carts/merchants/{id}/{productID}/today/{isToday}")
    public Result<Cart> addItem(@Path("id")long merchantId, @Path("productID")long productId, @Path("isToday")int type);

    @POST("/api/carts/merchants/{id}/{productID}/today/{isToday}")
    public void addItem(@Path("id")long merchantId, @Path("productID")long productId, @Path("isToday")int type, Callback<Result<Cart>> callback);

    /**
     * Clearing the whole cart returns only a status result, not a cart.
     */
    @DELETE("/api/carts")
    public SpecialResult deleteAllItem();

    @DELETE("/api/carts")
    public void deleteAllItem(Callback<SpecialResult> callback);
    
    @DELETE("/api/carts/merchants/{id}/{pid}")
    public Result<Cart> deleteItem(@Path("id")long merchantId, @Path("pid") long productId);

    @DELETE("/api/carts/merchants/{id}/{pid}")
    public void deleteItem(@Path("id")long merchantId, @Path("pid") long productId, Callback<Result<Cart>> callback);

    /**
     * The delivery method is sent as an int code in the path, and the response carries the cart.
     */
    @POST("/api/carts/deliverMethod/{dm}")
    public Result<Cart> setDeliverMethod(@Path("dm") int dm);
    @POST("/api/carts/deliverMethod/{dm}")
    public void setDeliverMethod(@Path("dm") int dm, Callback<Result<Cart>> callback);
    
}
