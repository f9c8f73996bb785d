/*
 * Declares the cart endpoints: read the cart, add or remove one product of a merchant, empty the
 * cart and set the delivery method. Calls are paired. The blocking form returns the reply
 * directly, and the void form hands it to the trailing Callback. Every change except emptying
 * answers with the whole Cart, while emptying returns only a SpecialResult.
 */
package com.nornelio.api.facade;

import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.Result;
import com.nornelio.common.rpc.model.inter.OperationType;
import com.nornelio.common.rpc.transport.HttpUrlRequest;

import retrofit.Callback;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface CartFacade {

    @GET("/api/carts")
    public Result<Cart> getCart();

    @GET("/api/carts")
    public void getCart(Callback<Result<Cart>> callback);

    @OperationType(value = "api/carts/merchants/%s/%s/today/%s", hasRestfulParams = true)
    @POST("/api/carts/merchants/{id}/{productID}/today/{isToday}")
    public Result<Cart> addItem(@Path("id")long merchantId, @Path("productID")long productId, @Path("isToday")int type);

    @POST("/api/carts/merchants/{id}/{productID}/today/{isToday}")
    public void addItem(@Path("id")long merchantId, @Path("productID")long productId, @Path("isToday")int type, Callback<Result<Cart>> callback);

    /**
     * This template also states reqType as DELETE, which addItem's template leaves out.
     */
    @OperationType(value = "api/carts", reqType = HttpUrlRequest.RequestType.DELETE)
    @DELETE("/api/carts")
    public SpecialResult deleteAllItem();

    @DELETE("/api/carts")
    public void deleteAllItem(Callback<SpecialResult> callback);
    
    /**
     * The two %s slots follow the {id}/{pid} order: merchant id, then product id.
     */
    @OperationType(value = "api/carts/merchants/%s/%s", reqType = HttpUrlRequest.RequestType.DELETE, hasRestfulParams = true)
    @DELETE("/api/carts/merchants/{id}/{pid}")
    public Result<Cart> deleteItem(@Path("id")long merchantId, @Path("pid") long productId);

    @DELETE("/api/carts/merchants/{id}/{pid}")
    public void deleteItem(@Path("id")long merchantId, @Path("pid") long productId, Callback<Result<Cart>> callback);

    /**
     * A POST with no body. dm travels only as decimal text in the URL, so 2 gives
     * /api/carts/deliverMethod/2.
     */
    @POST("/api/carts/deliverMethod/{dm}")
    public Result<Cart> setDeliverMethod(@Path("dm") int dm);
    @POST("/api/carts/deliverMethod/{dm}")
    public void setDeliverMethod(@Path("dm") int dm, Callback<Result<Cart>> callback);
    
}
