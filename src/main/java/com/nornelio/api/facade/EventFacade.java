/*
 * Declares the Retrofit endpoints for activity data: the activities near a latitude and longitude,
 * and one activity by id with paging and position. Each endpoint has two forms on the same path.
 * One form delivers the Result through a Callback. The other returns it and runs the request on
 * the calling thread, so it must be called off the main thread.
 */
package com.nornelio.api.facade;

import com.nornelio.api.vo.EventPos;
import com.nornelio.api.vo.Result;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface EventFacade {

	@GET("/api/activity/index")
	public void getEvents(
			@Query("lat") double lat,
			@Query("lng") double lng,
			Callback<Result<List<EventPos>>> node);
	
	@GET("/api/activity/index")
	public Result<List<EventPos>> getEvents(
			@Query("lat") double lat,
			@Query("lng") double lng);
	
	/**
	 * The id fills the {activityId} path segment, and page, size, lat and lng go out as query
	 * parameters.
	 */
	@GET("/api/activity/{activityId}")
	public void getEvent(
			@Path("activityId")long eventId,
			@Query("page") int page,
			@Query("size") int size,
			@Query("lat") double lat,
			@Query("lng") double lng,
			Callback<Result<String>> node);
	
	@GET("/api/activity/{activityId}")
	public Result<String> getEvent(
			@Path("activityId")long eventId,
			@Query("page") int page, 
			@Query("size") int size,
			@Query("lat") double lat,
			@Query("lng") double lng);
	
}
