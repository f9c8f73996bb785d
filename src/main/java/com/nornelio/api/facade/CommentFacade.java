/*
 * Declares the merchant-review endpoints: page through one merchant's comments, post a comment and
 * delete one. Each call has a blocking form that returns the decoded reply and a void form that
 * reports it through its final Callback.
 */
package com.nornelio.api.facade;

import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.Comment;
import com.nornelio.api.vo.Result;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface CommentFacade {

    /**
     * The merchant id fills the path, and page and size become query parameters. For example, id
     * 5, page 2 and size 10 request /api/merchants/5/comments?page=2&size=10.
     */
    @GET("/api/merchants/{mid}/comments")
    public Result<List<Comment>> getCommentsById(@Path("mid") long id, @Query("page") int page, @Query("size") int size);

    @GET("/api/merchants/{mid}/comments")
    public void getCommentsById(@Path("mid") long id, @Query("page") int page, @Query("size") int size, Callback<Result<List<Comment>>> callback);

    @POST("/api/merchants/comments")
    public Result<Comment> addComment(@Body Comment comment);

    @POST("/api/merchants/comments")
    public void addComment(@Body Comment comment, Callback<Result<Comment>> callback);

    /**
     * The delete reply is a SpecialResult wrapped in Result.
     */
    @DELETE("/api/merchants/{id}/comments/{cid}")
    public Result<SpecialResult> removeComment(@Path("id") long merchantId, @Path("cid") long commentId);
    
    @DELETE("/api/merchants/{id}/comments/{cid}")
    public void removeComment(@Path("id") long merchantId, @Path("cid") long commentId, Callback<Result<SpecialResult>> callback);

}
