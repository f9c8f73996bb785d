/*
 * Declares the one endpoint that fetches the user's message summary, in a blocking form and in a
 * form that hands the Result to a Callback.
 */
package com.nornelio.api.facade;

import com.nornelio.api.response.MessageSummary;
import com.nornelio.api.vo.Result;

import retrofit.Callback;
import retrofit.http.GET;

public interface MessageFacade {

    @GET("/api/user/messageSummary")
    public Result<MessageSummary> getMessageSummary();
    
    @GET("/api/user/messageSummary")
    public void getMessageSummary(Callback<Result<MessageSummary>> callback);

}
