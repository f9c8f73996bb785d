// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent); the served 6.x lacks getConfigParams.
// Nothing is sent anywhere: the statistics calls only log. The online parameters are read from the
// settings file umeng-online-params.properties on the classpath (UTF-8); a missing key gives "".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";
    private static final String PARAMS_FILE = "umeng-online-params.properties";

    private static Properties onlineParams;

    public static void setCatchUncaughtExceptions(boolean enabled) {
        Log.i(TAG, "setCatchUncaughtExceptions(" + enabled + ")");
    }

    public static void reportError(Context context, Throwable error) {
        Log.e(TAG, "reportError", error);
    }

    public static synchronized String getConfigParams(Context context, String key) {
        if (onlineParams == null) {
            onlineParams = new Properties();
            InputStream in = MobclickAgent.class.getClassLoader().getResourceAsStream(PARAMS_FILE);
            if (in == null) {
                Log.w(TAG, PARAMS_FILE + " not on the classpath, no online parameters");
            } else {
                try {
                    onlineParams.load(new InputStreamReader(in, "UTF-8"));
                } catch (IOException e) {
                    Log.e(TAG, "cannot read " + PARAMS_FILE, e);
                } finally {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return onlineParams.getProperty(key, "");
    }
}
