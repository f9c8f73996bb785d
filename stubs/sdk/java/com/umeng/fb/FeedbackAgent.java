// Stand-in for Umeng feedback (com.umeng.fb.FeedbackAgent, not served by Maven Central). Umeng's
// feedback service can't be had: startFeedbackActivity() opens the feedback screen that the app's
// manifest declares for ACTION_FEEDBACK, and keep() keeps what the user writes on the device, in the
// "umeng_feedback" preferences (key "user_replies", a JSON array of the texts, oldest first).
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

public class FeedbackAgent {

    public static final String ACTION_FEEDBACK = "com.umeng.fb.action.FEEDBACK";

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        context.startActivity(new Intent(ACTION_FEEDBACK).setPackage(context.getPackageName()));
    }

    public void keep(String content) {
        SharedPreferences store = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
        try {
            JSONArray replies = new JSONArray(store.getString("user_replies", "[]"));
            replies.put(content);
            store.edit().putString("user_replies", replies.toString()).apply();
            Log.i("FeedbackAgent", "kept feedback: " + content);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
