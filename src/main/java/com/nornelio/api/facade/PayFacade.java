/*
 * Declares two endpoints that fetch an order string for an order number, one on the alipay route
 * and one on the wechat route. Both reply with the same AlipayResult type, in a blocking form and
 * a Callback form.
 */
package com.nornelio.api.facade;

import com.nornelio.api.response.AlipayResult;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface PayFacade {

    @GET("/api/alipay/orders/{no}/orderString")
    public AlipayResult payOrder(@Path("no") String orderNo);
    
    @GET("/api/alipay/orders/{no}/orderString")
    public void payOrder(@Path("no") String orderNo, Callback<AlipayResult> callback);
    
    @GET("/api/wechat/orders/{no}/app/orderString")
    public AlipayResult weChatPay(@Path("no") String orderNo);
    
    @GET("/api/wechat/orders/{no}/app/orderString")
    public void weChatPay(@Path("no") String orderNo, Callback<AlipayResult> callback);

}
