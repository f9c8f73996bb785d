/*
 * Registers this device with the backend's push endpoints. init starts the push SDK's PushManager,
 * keeps the client id it returns in deviceToken, and then calls deviceToken(). deviceToken() sends
 * an addDevice request and then calls devices(), which sends updateDeviceToken carrying the stored
 * id. logout sends the same two requests again. Both requests are asynchronous, and their results
 * are discarded.
 */
package com.nornelio.common.util;

import com.igexin.sdk.PushManager;
import retrofit.client.Response;
import com.nornelio.api.facade.PushFacade;
import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.Device;
import com.nornelio.app.App;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.DeviceInfo;

import retrofit.Callback;
import retrofit.RetrofitError;

/**
 * 个推辅助类.
 */
public class GetuiUtil {

    private static GetuiUtil mInstance;

    /**
     * Stays empty until init runs, so a registration triggered before init sends an empty token
     * from devices().
     */
    private String deviceToken = "";

    /**
     * 初始化个推.
     */
    public void init() {
        PushManager.getInstance().initialize(App.getApp());
        deviceToken = PushManager.getInstance().getClientid(App.getApp());
        deviceToken();
    }

    /**
     * 设备ID登记.
     */
    public void deviceToken() {
        Device device = new Device();
        device.setUuid(DeviceInfo.getInstance().getClientId());
        // The uid is attached only when user info exists and reports a logged-in user; otherwise
        // the request carries the uuid alone.
        if (App.getApp().getUserInfo() != null
                && App.getApp().getUserInfo().isLogin()) {
            device.setUid(App.getApp().getUserInfo().getUid());
        }
        RetrofitUtil.getProxy(PushFacade.class).addDevice(device,
                new Callback<SpecialResult>() {

                    @Override
                    public void success(SpecialResult result, Response response) {
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
        // Called right after addDevice is issued rather than from its callback, so the token
        // update never waits for the first request's outcome.
        devices();
    }

    /**
     * 个推ID登记.
     */
    private void devices() {
        Device device = new Device();
        device.setDeviceToken(deviceToken);
        device.setUuid(DeviceInfo.getInstance().getClientId());
        if (App.getApp().getUserInfo() != null
                && App.getApp().getUserInfo().isLogin()) {
            device.setUid(App.getApp().getUserInfo().getUid());
        }
        RetrofitUtil.getProxy(PushFacade.class).updateDeviceToken(device,
                new Callback<SpecialResult>() {

                    @Override
                    public void success(SpecialResult result, Response response) {

                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    /**
     * 登出.
     */
    public void logout() {
        deviceToken();
    }

    /**
     * 获取单一实例.
     * 
     * @return 实例
     */
    public static GetuiUtil getInst() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (mInstance == null) {
            synchronized (GetuiUtil.class) {
                if (mInstance == null) {
                    mInstance = new GetuiUtil();
                }
            }
        }
        return mInstance;
    }
}
