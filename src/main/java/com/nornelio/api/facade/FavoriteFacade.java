/*
 * Declares the favorite-merchant endpoints: page through the user's favorites, mark a merchant as
 * favorite and cancel that mark. Each has a blocking form and a Callback form on the same path.
 * The blocking marking calls also carry an OperationType route template.
 */
package com.nornelio.api.facade;

import com.nornelio.api.vo.Favorite;
import com.nornelio.api.vo.FavoriteResult;
import com.nornelio.api.vo.Result;
import com.nornelio.common.rpc.model.inter.OperationType;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface FavoriteFacade {

    /**
     * Paging here uses from and size query parameters rather than page.
     */
    @GET("/api/merchants/favorites")
    public Result<List<Favorite>> getFavoriteMerchants(@Query("from")int from, @Query("size")int size);

    @GET("/api/merchants/favorites")
    public void getFavoriteMerchants(@Query("from")int from, @Query("size")int size, Callback<Result<List<Favorite>>> callback);
    
    /**
     * The single %s slot takes the merchant id, so 42 fills api/merchants/42/favorites.
     */
    @OperationType(value = "api/merchants/%s/favorites", hasRestfulParams = true)
    @POST("/api/merchants/{id}/favorites")
    public Result<FavoriteResult> favorite(@Path("id")long id);

    @POST("/api/merchants/{id}/favorites")
    public void favorite(@Path("id")long id, Callback<Result<FavoriteResult>> callback);

    /**
     * Cancelling is also a POST, to the same path with /cancel appended, and it replies with the
     * same FavoriteResult type.
     */
    @OperationType(value = "api/merchants/%s/favorites/cancel", hasRestfulParams = true)
    @POST("/api/merchants/{id}/favorites/cancel")
    public Result<FavoriteResult> cacelFavorite(@Path("id")long id);
    
    @POST("/api/merchants/{id}/favorites/cancel")
    public void cacelFavorite(@Path("id")long id, Callback<Result<FavoriteResult>> callback);
    
}
