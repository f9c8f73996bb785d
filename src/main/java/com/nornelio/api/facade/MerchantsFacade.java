/*
 * Declares merchant browsing and search: list merchants near a point, load one merchant with a
 * page of its products, and search by keyword within and beyond range. Listing and loading come in
 * blocking and Callback forms, while both search calls exist only in Callback form. Every call
 * here sends the location as lat and lng query doubles.
 */
package com.nornelio.api.facade;

import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.SearchMerPro;
import com.nornelio.common.rpc.model.inter.OperationType;
import com.nornelio.common.rpc.transport.HttpUrlRequest;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface MerchantsFacade {

    /**
     * Each double is written in its default text form, so 31.2 stays 31.2 in the URL.
     */
    @GET("/api/merchants")
    public Result<List<MerchantResponse>> queryMerchants(@Query("lat")double lat, @Query("lng")double lng,
                                                         @Query("page")int page, @Query("size")int size);

    /**
     * The Callback must stay the last parameter for Retrofit to run the call asynchronously.
     */
    @GET("/api/merchants")
    public void queryMerchants(@Query("lat")double lat, @Query("lng")double lng,
                               @Query("page")int page, @Query("size")int size, Callback<Result<List<MerchantResponse>>> callback);
    
    /**
     * This template folds the query string into its value. Its five %s slots take id, page, size,
     * lat and lng in parameter order. For example, 3, 1, 20, 31.2 and 121.5 read
     * api/merchants/3/products?page=1&size=20&lat=31.2&lng=121.5.
     */
    @OperationType(value = "api/merchants/%s/products?page=%s&size=%s&lat=%s&lng=%s", reqType = HttpUrlRequest.RequestType.GET, hasRestfulParams = true)
    @GET("/api/merchants/{id}/products")
    public Result<MerchantResponse> queryMerchant(@Path("id")long id, @Query("page")int page, @Query("size")int size,
                                                  @Query("lat")double lat, @Query("lng")double lng);

    @GET("/api/merchants/{id}/products")
    public void queryMerchant(@Path("id")long id, @Query("page")int page, @Query("size")int size,
                              @Query("lat")double lat, @Query("lng")double lng, Callback<Result<MerchantResponse>> callback);

    /**
     * Kitchens and dishes matching the keyword within delivery range of the point; page counts from 1.
     */
    @GET("/api/merchants/search")
    public void getMerchantsAndProductForSearch(@Query("lat")double lat, @Query("lng")double lng,
                                                @Query("page")int page, @Query("size")int size,
                                                @Query("keyword")String keyword, Callback<Result<SearchMerPro>> callback);

    /**
     * The same matches beyond delivery range of the point.
     */
    @GET("/api/merchants/search/outRange")
    public void getOutRangeForSearch(@Query("lat")double lat, @Query("lng")double lng,
                                     @Query("page")int page, @Query("size")int size,
                                     @Query("keyword")String keyword, Callback<Result<SearchMerPro>> callback);

}
