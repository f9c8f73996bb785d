/*
 * Declares two device endpoints: one updates the device token and one adds a device. Each POSTs a
 * Device body and answers with a SpecialResult, in a blocking form and a Callback form.
 */
package com.nornelio.api.facade;

import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.Device;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface PushFacade {

    @POST("/api/deviceToken")
    public SpecialResult updateDeviceToken(@Body Device device);
    @POST("/api/deviceToken")
    public void updateDeviceToken(@Body Device device, Callback<SpecialResult> callback);
    
    @POST("/api/devices")
    public SpecialResult addDevice(@Body Device device);
    @POST("/api/devices")
    public void addDevice(@Body Device device, Callback<SpecialResult> callback);

}
