// Stand-in for AMap's location manager (old 1.x API that Maven Central does not serve). The device
// here is a setting: a request reports the fix described by stub-device.properties on the classpath
// (keys location.latitude, location.longitude, location.province, location.city, location.cityCode,
// location.district, location.address; a System property with the same key wins). The device does
// not move, so each request gets one fix, posted to the listener on the main looper as a device
// answers asynchronously. Without a latitude and longitude the device has no fix, and after a
// timeout the request reports a failed fix (non-zero error code).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class LocationManagerProxy {

    private static final String TAG = "LocationManagerProxy";
    private static final String DEVICE_FILE = "stub-device.properties";
    private static final int ERROR_NO_FIX = 1;
    private static final long NO_FIX_TIMEOUT = 30000;

    private static LocationManagerProxy instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Properties device = loadDevice();

    private LocationManagerProxy() {
    }

    public static synchronized LocationManagerProxy getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManagerProxy();
        }
        return instance;
    }

    public void requestLocationData(String provider, long minTime, float minDistance,
                                    final AMapLocationListener listener) {
        final AMapLocation location = new AMapLocation(provider);
        String latitude = setting("location.latitude");
        String longitude = setting("location.longitude");
        long delay = 0;
        if (latitude == null || longitude == null) {
            location.setAMapException(new AMapLocException(ERROR_NO_FIX, "no location fix"));
            delay = NO_FIX_TIMEOUT;
        } else {
            location.setLatitude(Double.parseDouble(latitude));
            location.setLongitude(Double.parseDouble(longitude));
            location.setProvince(setting("location.province"));
            location.setCity(setting("location.city"));
            location.setCityCode(setting("location.cityCode"));
            location.setDistrict(setting("location.district"));
            location.setAddress(setting("location.address"));
        }
        location.setTime(System.currentTimeMillis());
        mainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(location);
            }
        }, listener, SystemClock.uptimeMillis() + delay);
    }

    public void removeUpdates(AMapLocationListener listener) {
        mainHandler.removeCallbacksAndMessages(listener);
    }

    public void destory() {
        mainHandler.removeCallbacksAndMessages(null);
        synchronized (LocationManagerProxy.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private String setting(String key) {
        String value = System.getProperty(key);
        return value != null ? value : device.getProperty(key);
    }

    private static Properties loadDevice() {
        Properties properties = new Properties();
        InputStream in = LocationManagerProxy.class.getClassLoader().getResourceAsStream(DEVICE_FILE);
        if (in == null) {
            Log.w(TAG, DEVICE_FILE + " not on the classpath");
            return properties;
        }
        try {
            properties.load(new InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + DEVICE_FILE, e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        return properties;
    }
}
