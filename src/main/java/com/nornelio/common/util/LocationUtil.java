/*
 * Tracks the device's coordinates and an IP-derived city record in shared singleton fields.
 * initLocation picks a provider and seeds location from that provider's last known fix. It then
 * starts a background thread that loads the cached city JSON, starts an IP lookup, and calls
 * updateLocation every 12 seconds until a usable fix arrives. updateLocation posts a listener
 * registration to the main looper, and the listener writes each new fix into location.
 * updateCityInfo fetches the city on its own thread and stores the result both in currentCity and
 * in preferences under DATA_CITY_INFO. Because every refresh is asynchronous, the getters can
 * return the previous value.
 */
package com.nornelio.common.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.nornelio.app.App;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

/**
 * 位置信息工具类.
 */
public class LocationUtil {
    /**
     * Bound to the main looper so listener registration always runs on the main thread; the plain
     * retry thread started by initLocation has no Looper of its own.
     */
    Handler handler = new Handler(App.getApp().getMainLooper());

    /**
     * Written by the listener on the main thread and read by the retry thread and getLastLocation;
     * null or a latitude of exactly 0 counts as no fix yet.
     */
    private Location location;

    private LocationListener locationListener;

    /**
     * Filled from the preferences cache, from the IP lookup, or from the fixed fallback in
     * getCityInfo.
     */
    private CityInfo currentCity;

    private static LocationUtil mInstance;

    private static final String IP_REQ = "http://whois.pconline.com.cn/ipJson.jsp";

    /**
     * Together with the 12-second sleep, this caps the retry loop at about ten minutes.
     */
    private static final int RETRY_TIMES = 50; // 重试次数

    /**
     * 获取单一实例.
     * 
     * @return 单一实例
     */
    public static synchronized LocationUtil getInstance() {
        if (mInstance == null) {
            mInstance = new LocationUtil();
        }
        return mInstance;
    }

    /**
     * 查找最好用的位置提供者.
     * 
     * @param loctionManager
     * @return
     */
    private String getBestProvider(LocationManager loctionManager) {
        // Each evaluated condition increments provideCount, so the branches rotate in a cycle of
        // 18 calls. Calls with counts 0 to 9 use the criteria, five calls use GPS (the count rises
        // by 2 each time, from 10 to 20), and three use network (rising by 3, from 20 to 29). At
        // 29 all three tests fail, the count resets to 0, and the recursion returns a criteria
        // result.
        String bestProvider = "";
        if (provideCount++ < 10) {
            Criteria c = new Criteria();
            // 获得最好的定位效果
            c.setAccuracy(Criteria.ACCURACY_FINE);
            // 不需要海拔
            c.setAltitudeRequired(false);
            // 不需要方向
            c.setBearingRequired(false);
            // 允许产生费用
            c.setCostAllowed(true);
            // 低耗电
            c.setPowerRequirement(Criteria.POWER_LOW);
            // Passing true restricts the search to enabled providers, so the result can be empty
            // when none match.
            bestProvider = loctionManager.getBestProvider(c, true);
        } else if (provideCount++ < 20) {
            bestProvider = LocationManager.GPS_PROVIDER;
        } else if (provideCount++ < 30) {
            bestProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            provideCount = 0;
            bestProvider = getBestProvider(loctionManager);
        }
        return bestProvider;
    }

    private int provideCount = 0;

    /**
     * 初始化位置信息.
     */
    public void initLocation(Context context) {
        LocationManager loctionManager = (LocationManager) App.getApp()
                .getSystemService(Context.LOCATION_SERVICE);

        String bestProvider = getBestProvider(loctionManager);
        // With no provider name, initialization stops here; neither the cached city nor the retry
        // thread is started.
        if (StringUtils.isBlank(bestProvider)) {
            return;
        }
        location = loctionManager.getLastKnownLocation(bestProvider);// 先取最后已知的位置
        /**
         * 先读取缓存的城市信息并通过IP查询，再循环尝试获取坐标
         */
        new Thread() {
            public void run() {
                // The cache is read first so that currentCity has a value at once; updateCityInfo
                // overwrites it later, and only if its lookup succeeds.
                fetchCityInfoFromSP();
                updateCityInfo();
                int count = 0;
                // The loop ends at the first fix with a nonzero latitude or after 50 rounds. A fix
                // stored before the sleep is seen at the next check.
                while ((location == null || location.getLatitude() == 0) && count < RETRY_TIMES) {
                    try {
                        updateLocation();
                        sleep(12 * 1000);
                    } catch (Exception e) {
                        // An interrupted sleep or any other exception is printed, and the round
                        // still counts toward the limit.
                        e.printStackTrace();
                    }
                    count++;
                }
            };
        }.start();

    }

    /**
     * 首先从SP中获得最后一次的地址信息
     */
    private void fetchCityInfoFromSP() {

        String data = DataUtils.getStringPreferences(App.getApp(),
                "DATA_CITY_INFO");

        if (StringUtils.isNotEmpty(data)) {

            try {

                // A null parse result or a parse exception leaves currentCity unchanged.
                CityInfo info = JSON.parseObject(data, CityInfo.class);
                if (info != null) {
                    currentCity = info;
                }

            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * 更新位置信息，并尝试返回
     * 
     * @return
     */
    public Location getLastLocation(boolean reFetch) {

        // updateLocation only posts a registration, so this returns the field as it is now; a new
        // fix shows up on later calls.
        if (reFetch || location == null || location.getLatitude() == 0) {
            updateLocation();
        }
        return location;
    }

    /**
     * 更新当前城市信息
     * 
     * @return
     */
    public CityInfo getCityInfo(boolean reFetch) {

        // A record without an ip, such as the fallback created below, triggers another lookup on
        // the next call.
        if (reFetch || currentCity == null
                || StringUtils.isEmpty(currentCity.getIp())) {
            updateCityInfo();            
        }
        // This check sees only the old value, because the lookup started above has not finished
        // yet. The fallback city is not saved to preferences.
        if (currentCity == null) {
            currentCity = new CityInfo();
            currentCity.setPro("上海");
            currentCity.setCity("上海");
            currentCity.setRegion("浦东");
        }
        return currentCity;

    }

    private void updateCityInfo() {
        final HttpGet httpGet = new HttpGet(IP_REQ);

        new Thread() {
            public void run() {
                try {
                    String tmpRes;
                    // The response body is decoded as GB2312 before the callback wrapper is
                    // stripped.
                    tmpRes = MyHttpClient.getStringFromResponse(
                            MyHttpClient.execute(App.getApp(), httpGet), "GB2312");
                    // Keeps the text between the first "IPCallBack(" and the last ");}". For
                    // example, IPCallBack({...});} yields {...}. If the closing marker is absent,
                    // lastIndexOf gives -1, substring throws, and the generic catch below leaves
                    // currentCity as it was.
                    String locationStr = tmpRes.substring(
                            tmpRes.indexOf("IPCallBack(") + "IPCallBack("
                                    .length(), tmpRes.lastIndexOf(");}"));

                    CityInfo info = JSON.parseObject(locationStr, CityInfo.class);
                    if (info != null) {
                        currentCity = info;

                        // The raw JSON text is saved exactly as extracted, which is what
                        // fetchCityInfoFromSP parses on the next start.
                        DataUtils.setStringPreferences(App.getApp(),
                                "DATA_CITY_INFO", locationStr);

                    }

                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            };
        }.start();

    }

    private LocationUtil() {
    }

    /**
     * 尝试使用各种手段，获得当前的地址信息.
     */
    private void updateLocation() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread through the handler, once for each retry round or
                // getLastLocation refresh.
                LogUtil.appError("准备获取坐标信息！");
                LocationManager loctionManager = (LocationManager) App.getApp()
                        .getSystemService(Context.LOCATION_SERVICE);
                try {
                    // Minimum interval 2000 ms, minimum distance 0 m. The previous listener is
                    // removed first, so only one stays registered.
                    if (locationListener != null) {
                        loctionManager.removeUpdates(locationListener);
                    }
                    // Every call asks getBestProvider again, so successive retries walk through
                    // its criteria, GPS and network rotation. A failed request is printed, and the
                    // next round tries again.
                    loctionManager.requestLocationUpdates(
                            getBestProvider(loctionManager), 2000, 0,
                            locationListener = new LocationListener() {

                                @Override
                                public void onStatusChanged(String provider,
                                        int status, Bundle extras) {
                                    LogUtil.appError("获取坐标信息onStatusChanged:" + provider);
                                }

                                @Override
                                public void onProviderEnabled(String provider) {
                                    LogUtil.appError("获取坐标信息Provider生效:" + provider);
                                }

                                @Override
                                public void onProviderDisabled(String provider) {
                                    LogUtil.appError("获取坐标信息Provider无效:" + provider);
                                }

                                @Override
                                public void onLocationChanged(Location location) {
                                    if (location != null) {
                                        LogUtil.appError("获取坐标信息！"
                                                + "Provider:"
                                                + location.getProvider());
                                        // The qualified name is needed because the parameter
                                        // shadows the field. Each fix replaces the previous one,
                                        // with no comparison of accuracy or age.
                                        LocationUtil.this.location = location;
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 城市信息类.
     */
    public static class CityInfo {

        private String ip;

        private String pro;

        private String proCode;

        private String city;

        private String cityCode;

        private String region;

        private String regionCode;

        private String addr;

        private String regionNames;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getPro() {
            return pro;
        }

        public void setPro(String pro) {
            this.pro = pro;
        }

        public String getProCode() {
            return proCode;
        }

        public void setProCode(String proCode) {
            this.proCode = proCode;
        }

        public String getCity() {
            // Strips every 市 character from the stored name, so "上海市" becomes "上海"; null is
            // returned unchanged.
            if (city != null) {
                return city.replaceAll("市", "");
            }
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getRegionNames() {
            return regionNames;
        }

        public void setRegionNames(String regionNames) {
            this.regionNames = regionNames;
        }

    }

}
