/*
 * Declares the coupon endpoints: list the user's coupons, read the share summary and share
 * message, and claim a coupon with a promo code. Each is paired as a blocking call that returns
 * the decoded reply and a void call that delivers it to the trailing Callback.
 */
package com.nornelio.api.facade;

import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.Coupon;
import com.nornelio.api.vo.CouponSummary;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.ShareMsg;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface CouponFacade {

    // 获取优惠券列表
    @GET("/api/user/coupons/{isAble}")
    public Result<List<Coupon>> getCoupons(@Path("isAble") boolean changed);
    
    /**
     * The boolean is written into the path as text, so the two lists come from
     * /api/user/coupons/true and /api/user/coupons/false.
     */
    @GET("/api/user/coupons/{isAble}")
    public void getCoupons(@Path("isAble") boolean changed, Callback<Result<List<Coupon>>> callback);
    
    @GET("/api/coupons/share/summary")
    public Result<CouponSummary> couponSummary();
    
    @GET("/api/coupons/share/summary")
    public void couponSummary(Callback<Result<CouponSummary>> callback);
    
    // 获取分享信息
    @GET("/api/coupons/share/{type}")
    public Result<ShareMsg> share(@Path("type") int type);
    
    @GET("/api/coupons/share/{type}")
    public void share(@Path("type") int type, Callback<Result<ShareMsg>> callback);

    // 用 promoCode 领取优惠券
    @POST("/api/coupons/partner/{promoCode}")
    public SpecialResult receiveCoupon(@Path("promoCode") String promoCode);
    
    /**
     * Claiming is a POST with no body. The code reaches the server only as a path segment, and the
     * reply is a bare SpecialResult.
     */
    @POST("/api/coupons/partner/{promoCode}")
    public void receiveCoupon(@Path("promoCode") String promoCode, Callback<SpecialResult> callback);
    
}
