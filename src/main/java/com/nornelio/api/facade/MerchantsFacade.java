package com.nornelio.api.facade;

import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.Result;
import com.nornelio.common.rpc.model.inter.OperationType;
import com.nornelio.common.rpc.transport.HttpUrlRequest;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Merchant lookup. Both queries send the caller's coordinates as lat and lng query parameters.
 */
public interface MerchantsFacade {

    @GET("/api/merchants")
    public Result<List<MerchantResponse>> queryMerchants(@Query("lat")double lat, @Query("lng")double lng,
                                                         @Query("page")int page, @Query("size")int size);

    @GET("/api/merchants")
    public void queryMerchants(@Query("lat")double lat, @Query("lng")double lng,
                               @Query("page")int page, @Query("size")int size, Callback<Result<List<MerchantResponse>>> callback);
    
    /**
     * Fetches one merchant with a page of its products. Page and size apply to the products, and
     * the coordinates are sent too.
     */
    @OperationType(value = "api/merchants/%s/products?page=%s&size=%s&lat=%s&lng=%s", reqType = HttpUrlRequest.RequestType.GET, hasRestfulParams = true)
    @GET("/api/merchants/{id}/products")
    public Result<MerchantResponse> queryMerchant(@Path("id")long id, @Query("page")int page, @Query("size")int size,
                                                  @Query("lat")double lat, @Query("lng")double lng);

    @GET("/api/merchants/{id}/products")
    public void queryMerchant(@Path("id")long id, @Query("page")int page, @Query("size")int size,
                              @Query("lat")double lat, @Query("lng")double lng, Callback<Result<MerchantResponse>> callback);
    
}
