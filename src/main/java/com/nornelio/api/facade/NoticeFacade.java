/*
 * Declares the notice endpoints: page through notices with from and size, and delete one notice by
 * id. Each has a blocking form and a Callback form.
 */
package com.nornelio.api.facade;

import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.Notice;
import com.nornelio.api.vo.Result;

import java.util.List;

import retrofit.Callback;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface NoticeFacade {

    @GET("/api/notices")
    public Result<List<Notice>> getNotices(@Query("from") int from, @Query("size") int size);
    
    @GET("/api/notices")
    public void getNotices(@Query("from") int from, @Query("size") int size, Callback<Result<List<Notice>>> callback);
    
    /**
     * Deletion answers with a bare SpecialResult instead of a Result-wrapped value.
     */
    @DELETE("/api/notices/{id}")
    public SpecialResult removeNotice(@Path("id") long id);
    
    @DELETE("/api/notices/{id}")
    public void removeNotice(@Path("id") long id, Callback<SpecialResult> callback);
    
}
