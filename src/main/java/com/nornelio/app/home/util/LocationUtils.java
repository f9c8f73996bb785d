/*
 * A singleton that keeps the user's location, taken from a chosen delivery address or from
 * one-shot AMap fixes. updateLocation starts a request. onLocationChanged saves a good fix to
 * mLocation and as JSON in preferences under DATA_USER_LOCATION, then stops the request.
 * getLocation prefers an address set through setAddress. Without one, it and getCurrentLocation
 * fall back to mLocation, which is read from the saved JSON while still null.
 */
package com.nornelio.app.home.util;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.App;
import com.nornelio.common.basic.BaseApplication;
import com.nornelio.common.util.DataUtils;

import java.text.DecimalFormat;

public class LocationUtils implements AMapLocationListener {

    private UserAddress address;

    /**
     * 获取定位信息
     * 
     * @return
     */
    public YamiLocation getLocation() {
        // A new YamiLocation is built on each call from the address's text and coordinates, with a
        // fixed city, so changing it does not touch the cached fix.
        if (address != null) {
            YamiLocation location = new YamiLocation();
            location.setAddress(address.getAddress());// 地址
            location.setLongitude(address.getLongitude());// 经度
            location.setLatitude(address.getLatitude());// 纬度
            location.setCity("上海市");// 城市
            return location;
        } else {
            // If the read gives null, the next call reads the preferences again.
            if (mLocation == null) {
                mLocation = DataUtils.getObject(YamiLocation.class, "DATA_USER_LOCATION");
            }
            return mLocation;
        }
    }

    public YamiLocation getCurrentLocation() {
        if (mLocation == null) {
            mLocation = DataUtils.getObject(YamiLocation.class, "DATA_USER_LOCATION");
        }
        return mLocation;
    }

    public void setAddress(UserAddress address) {
        this.address = address;
    }

    public UserAddress getAddress() {
        return address;
    }

    public final static String TAG = "LocationUtils";
    private YamiLocation mLocation;
    private LocationManagerProxy mLocationManagerProxy;
    private static LocationUtils mInstance;

    private LocationUtils() {

    }

    public static synchronized LocationUtils getInstance() {
        if (mInstance == null) {
            mInstance = new LocationUtils();
        }
        return mInstance;
    }

    /**
     * 更新当前定位信息
     */
    public void updateLocation() {
        // The proxy is created on demand because stopLocation destroys and clears it after every
        // fix.
        if (mLocationManagerProxy == null) {
            mLocationManagerProxy = LocationManagerProxy.getInstance(App.getApp());
        }
        // Makes one request. onLocationChanged stops it after a good fix and after a failed one.
        mLocationManagerProxy.requestLocationData("lbs", -1, 20, this);
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if (mLocationManagerProxy != null) {
            mLocationManagerProxy.removeUpdates(this);
            mLocationManagerProxy.destory();
        }
        // Clearing the field makes the next updateLocation build a fresh proxy rather than reuse a
        // destroyed one.
        mLocationManagerProxy = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a usable fix. An existing mLocation is updated in place, so anything
        // holding that object sees the new values.
        if (aMapLocation != null && aMapLocation.getAMapException().getErrorCode() == 0) {
            if (mLocation != null) {
                mLocation.setLocation(aMapLocation);
            } else {
                mLocation = new YamiLocation(aMapLocation);
            }
            // The saved JSON is what getLocation and getCurrentLocation read back through
            // DataUtils.getObject when mLocation is null.
            DataUtils.setStringPreferences(BaseApplication.getApp(), "DATA_USER_LOCATION", JSON.toJSONString(mLocation));
            stopLocation();
        } else {
            Log.e(TAG, ":Location Changed"
                    + (aMapLocation == null ? "null" : aMapLocation.getAMapException().getErrorCode()));
            // A failed or null fix ends this request; the next updateLocation call tries again.
            stopLocation();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * 获取距离的字符串
     */
    public static String getDistanceString(long dis) {
        String s = "";
        // Examples: 50 gives "<100米", 250 gives "250米", 1234 becomes 1.234 and is formatted with
        // one decimal as "1.2公里", and 15000 gives "15.0公里".
        if (dis < 100) {
            s = "<100米";
        } else if (dis < 1000) {
            s = dis + "米";
        } else if (dis >= 1000) {
            float dd = (float) dis / 1000;
            DecimalFormat decimalFormat = new DecimalFormat(".0");
            String p = decimalFormat.format(dd);
            s = p + "公里";
        } else {
            s = "未知距离";
        }
        return s;
    }
}
