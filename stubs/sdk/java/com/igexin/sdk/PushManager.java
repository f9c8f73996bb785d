// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager), which Maven Central does not serve.
// No push service is reachable here: initialize() only gives this install its client id, a random id
// kept in the app's SharedPreferences, and getClientid() answers it (null before initialize, as when
// the real client has not registered yet). deliver() does what Getui's service does when a
// pass-through message for this client comes in: it broadcasts MESSAGE_ACTION to the app's receiver
// with the extras "action" (GET_MSG_DATA) and "payload" (the message's bytes).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PushManager {

    private static final String TAG = "PushManager";
    private static final String PREFS = "getui_stub";
    private static final String KEY_CLIENT_ID = "client_id";

    /** Getui's broadcast is com.igexin.sdk.action.<the app's Getui app id>; this install's id is "local". */
    public static final String MESSAGE_ACTION = "com.igexin.sdk.action.local";
    public static final int GET_MSG_DATA = 10001;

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

    public void deliver(Context context, byte[] payload) {
        Intent intent = new Intent(MESSAGE_ACTION).setPackage(context.getPackageName());
        intent.putExtra("action", GET_MSG_DATA);
        intent.putExtra("payload", payload);
        context.sendBroadcast(intent);
    }
}
