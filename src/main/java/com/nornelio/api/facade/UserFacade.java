/*
 * Declares the account endpoints: request voice or SMS messages, register, log in and out, change
 * password or profile, and fetch an upload token. Most calls come as a blocking form and a
 * Callback form. Account calls answer with BaseResponse, profile and token calls with Result, and
 * logout with SpecialResult.
 */
package com.nornelio.api.facade;

import com.nornelio.api.request.UserRequest;
import com.nornelio.api.response.BaseResponse;
import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.response.UserResponse;
import com.nornelio.api.vo.Comment;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.User;
import com.nornelio.common.DeviceInfo;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface UserFacade {

    /**
     * Interface fields are implicitly public static final. This value is read once from DeviceInfo
     * when the interface is first initialized and keeps that value afterwards. Logout takes its
     * uuid header as an argument instead.
     */
    String uuid = DeviceInfo.getInstance().getClientId();
    
    @GET("/api/voice/{mp}")
    public BaseResponse<String> getVoiceSms(@Path("mp") String mp);

    @GET("/api/voice/{mp}")
    public void getVoiceSms(@Path("mp") String mp, Callback<BaseResponse<String>> callback);

    @GET("/api/sms/{mp}")
    public BaseResponse<String> getValidSms(@Path("mp") String mp);

    @GET("/api/sms/{mp}")
    public void getValidSms(@Path("mp") String mp, Callback<BaseResponse<String>> callback);

    @POST("/api/changePwd")
    public BaseResponse<UserResponse> changePwd(@Body UserRequest userRequest);

    @POST("/api/changePwd")
    public void changePwd(@Body UserRequest userRequest, Callback<BaseResponse<UserResponse>> callback);

    @POST("/api/register")
    public BaseResponse<UserResponse> registe(@Body UserRequest userRequest);

    @POST("/api/register")
    public void registe(@Body UserRequest userRequest, Callback<BaseResponse<UserResponse>> callback);
    
    /**
     * Login posts a form-encoded body with username and password fields rather than a serialized
     * object, and its path has no /api prefix.
     */
    @FormUrlEncoded
    @POST("/login")
    public BaseResponse<UserResponse> login(@Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("/login")
    public void login(@Field("username") String username, @Field("password") String password, Callback<BaseResponse<UserResponse>> callback);

    /**
     * Logout sends the platform id and token as the uuid and x-auth-token request headers, with no
     * body.
     */
    @POST("/logout")
    public SpecialResult logout(@Header("uuid") String platformId, @Header("x-auth-token") String token);

    @POST("/logout")
    public void logout(@Header("uuid") String platformId, @Header("x-auth-token") String xAuthToken,Callback<SpecialResult> callback);

    @POST("/api/users")
    public Result<User> changeUser(@Body User user);

    @POST("/api/users")
    public void changeUser(@Body User user, Callback<Result<User>> callback);

    /**
     * The upload token arrives as a plain String inside Result.
     */
    @GET("/api/qiniu/token/yamichu")
    public Result<String> getUploadToken();

    @GET("/api/qiniu/token/yamichu")
    public void getUploadToken(Callback<Result<String>> callback);

    /**
     * The user's own comments, newest first; page is zero-based.
     */
    @GET("/api/user/comments")
    public Result<List<Comment>> getMyComments(@Query("page") int page, @Query("size") int size);

}
