// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager), which Maven Central does not serve.
// No push service is reachable here: initialize() only gives this install its client id, a random id
// kept in the app's SharedPreferences, and getClientid() answers it (null before initialize, as when
// the real client has not registered yet).
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PushManager {

    private static final String TAG = "PushManager";
    private static final String PREFS = "getui_stub";
    private static final String KEY_CLIENT_ID = "client_id";

    private static PushManager instance;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).commit();
        }
        Log.i(TAG, "initialize: no push service here, client id " + clientId);
    }

    public String getClientid(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CLIENT_ID, null);
    }
}
