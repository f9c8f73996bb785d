package com.nornelio.api.facade;

import com.nornelio.api.vo.EventPos;
import com.nornelio.api.vo.Result;
import com.nornelio.app.callback.ApiCallback;

import java.util.List;

import retrofit.b.f;
import retrofit.b.q;
import retrofit.b.r;

/**
 * Activity endpoints. Each call has a callback overload and a returning overload with the same
 * path and query names.
 */
public interface EventFacade {

	@f(a = "/api/activity/index")
	public void getEvents(
			@r(a = "lat") double lat,
			@r(a = "lng") double lng,
			ApiCallback<Result<List<EventPos>>> node);
	
	@f(a = "/api/activity/index")
	public Result<List<EventPos>> getEvents(
			@r(a = "lat") double lat,
			@r(a = "lng") double lng);
	
	/**
	 * The eventId parameter is named activityId to match the {activityId} placeholder in the path.
	 */
	@f(a = "/api/activity/{activityId}")
	public void getEvent(
			@q(a="activityId")long eventId,
			@r(a = "page") int page,
			@r(a = "size") int size,
			@r(a = "lat") double lat,
			@r(a = "lng") double lng,
			ApiCallback<Result<String>> node);
	
	@f(a = "/api/activity/{activityId}")
	public Result<String> getEvent(
			@q(a="activityId")long eventId,
			@r(a = "page") int page, 
			@r(a = "size") int size,
			@r(a = "lat") double lat,
			@r(a = "lng") double lng);
	
}
