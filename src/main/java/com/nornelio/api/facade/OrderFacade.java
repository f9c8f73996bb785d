/*
 * Declares the order endpoints: submit an order, list orders in progress, from the last month or
 * awaiting a comment, read one order's detail, finish or cancel an order, and fetch cancel
 * reasons. Most calls are paired as a blocking form and a void form with a trailing Callback. The
 * reasoned cancel and the reason list exist only in Callback form.
 */
package com.nornelio.api.facade;

import com.nornelio.api.request.OrderRequest;
import com.nornelio.api.vo.CancelReason;
import com.nornelio.api.vo.Order;
import com.nornelio.api.vo.OrderDetail;
import com.nornelio.api.vo.Result;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface OrderFacade {

    // 提交订单
    @POST("/api/orders")
    public Result<Order> postOrder(@Body OrderRequest orderRequest);
    
    @POST("/api/orders")
    public void postOrder(@Body OrderRequest orderRequest, Callback<Result<Order>> callback);

    // 正在进行状态的订单列表
    @GET("/api/orders/inProgress")
    public Result<List<Order>> queryInProgressOrder();
    
    @GET("/api/orders/inProgress")
    public void queryInProgressOrder(Callback<Result<List<Order>>> callback);

    // 最近一个月的订单列表
    @GET("/api/orders/lastMonth")
    public Result<List<Order>> queryLastMonthOrder();
    
    @GET("/api/orders/lastMonth")
    public void queryLastMonthOrder(Callback<Result<List<Order>>> callback);

    // 待评价订单
    @GET("/api/orders/waitForComment")
    public Result<List<Order>> queryWaitForCommentOrder();
    
    @GET("/api/orders/waitForComment")
    public void queryWaitForCommentOrder(Callback<Result<List<Order>>> callback);

    // 订单详情
    @GET("/api/orders/{no}")
    public Result<OrderDetail> queryOrderDetail(@Path("no") String orderNo);
    
    /**
     * Detail is looked up by an order number String, while finish and cancel address the order by
     * a numeric id.
     */
    @GET("/api/orders/{no}")
    public void queryOrderDetail(@Path("no") String orderNo, Callback<Result<OrderDetail>> callback);
    
    // 完成订单
    @POST("/api/orders/{id}/finish")
    public Result<Order> finishOrder(@Path("id") long orderId);
    
    @POST("/api/orders/{id}/finish")
    public void finishOrder(@Path("id") long orderId, Callback<Result<Order>> callback);
    
    // 取消订单
    @POST("/api/orders/{id}/cancel")
    public Result<Order> cancelOrder(@Path("id") long orderId);
    
    /**
     * Both cancel variants post to this path. The reasoned one adds reason as a query parameter,
     * so reason late and id 9 give /api/orders/9/cancel?reason=late. Its reply is typed only as
     * Result<Object>.
     */
    @POST("/api/orders/{id}/cancel")
    public void cancelOrder(@Path("id") long orderId, Callback<Result<Order>> callback);

    // 取消订单，附取消原因
    @POST("/api/orders/{id}/cancel")
    public void cancelOrder(@Query("reason") String reason, @Path("id") long orderId, Callback<Result<Object>> callback);

    // 取消原因
    @GET("/api/orders/cancelReasons")
    public void cancelReason(Callback<Result<List<CancelReason>>> callback);
    
}
