/*
 * Declares the checkout settlement endpoints: read the current settlement, get the distance of a
 * saved address, switch the payment method and change the applied coupon. The changes reply with a
 * Settlement.
 */
package com.nornelio.api.facade;

import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.Settlement;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

public interface SettlementFacade {

    // 获取当前的 settlement
    @GET("/api/settlement")
    public Result<Settlement> getSettlement();
    
    @GET("/api/settlement")
    public void getSettlement(Callback<Result<Settlement>> callback);
    
    // 获取该地址的距离
    @GET("/api/settlement/address/{addressId}")
    public void getAddressDistacne(@Path("addressId") long addressId, Callback<Result<Integer>> callback);
    
    /**
     * The Callback form of this lookup is named getAddressDistacne, so the two forms are not
     * overloads of one name. The distance comes back as an Integer.
     */
    @GET("/api/settlement/address/{addressId}")
    public Result<Integer> getAddressDistance(@Path("addressId") long addressId);
    
    // 修改当前支付方式
    @POST("/api/carts/paymentMethod/{pm}")
    public Result<Settlement> setPaymentMethod(@Path("pm") int pm);
    
    /**
     * The payment method is set through a carts path, yet the reply is a Settlement.
     */
    @POST("/api/carts/paymentMethod/{pm}")
    public void setPaymentMethod(@Path("pm") int pm, Callback<Result<Settlement>> callback);
    
    // 改变当前优惠券
    @PUT("/api/settlement/coupons/{couponId}")
    public Result<Settlement> changeCoupon(@Path("couponId") long couponId);
    
    /**
     * Changing the coupon uses PUT, and the coupon id is its only input.
     */
    @PUT("/api/settlement/coupons/{couponId}")
    public void changeCoupon(@Path("couponId") long couponId, Callback<Result<Settlement>> callback);
    
}
