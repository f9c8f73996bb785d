/*
 * Declares a single Retrofit POST that sends a ClickEvent as the request body and passes the
 * Result<String> reply to a Callback.
 */
package com.nornelio.api.facade;

import com.nornelio.api.vo.ClickEvent;
import com.nornelio.api.vo.Result;

import retrofit.Callback;
import retrofit.http.POST;
import retrofit.http.Body;

public interface EventStatisticsFacade {

	@POST("/api/clickEvent")
	public void statisticsShareEvent(@Body ClickEvent clickEvent, Callback<Result<String>> node);

}
