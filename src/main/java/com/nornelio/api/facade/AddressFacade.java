/*
 * Declares the address-book endpoints as a Retrofit interface: list, add, edit and delete the
 * user's addresses, and read the cities served. Every operation except getCityList has two forms
 * on the same path: a blocking form that returns the decoded reply and a void form that passes it
 * to its final Callback.
 */
package com.nornelio.api.facade;

import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.CityInfo;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.UserAddress;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

public interface AddressFacade {

    @GET("/api/addresses")
    public Result<List<UserAddress>> getAddress();
    @GET("/api/addresses")
    public void getAddress(Callback<Result<List<UserAddress>>> callback);

    @DELETE("/api/addresses/{id}")
    public SpecialResult removeAddress(@Path("id")long id);
    @DELETE("/api/addresses/{id}")
    public void removeAddress(@Path("id")long id, Callback<SpecialResult> callback);

    @POST("/api/addresses")
    public Result<UserAddress> addAddress(@Body UserAddress userAddress);
    @POST("/api/addresses")
    public void addAddress(@Body UserAddress userAddress, Callback<Result<UserAddress>> callback);

    /**
     * Edit sends the whole UserAddress as the PUT body. The path has no id, so any id the server
     * needs must be inside the body.
     */
    @PUT("/api/addresses")
    public Result<UserAddress> editAddress(@Body UserAddress userAddress);
    @PUT("/api/addresses")
    public void editAddress(@Body UserAddress userAddress, Callback<Result<UserAddress>> callback);

    /**
     * The cities served.
     */
    @GET("/api/cities")
    public void getCityList(Callback<Result<CityInfo>> callback);
    
}
