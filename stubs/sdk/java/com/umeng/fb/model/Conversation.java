// Stand-in for Umeng feedback's conversation (com.umeng.fb.model, not served by Maven Central). The
// feedback service can't be had, so a reply is only kept on the device, in the "umeng_feedback"
// preferences (key "user_replies", a JSON array of the texts, oldest first), as the real SDK keeps
// replies it has not sent yet.
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

public class Conversation {

    private final SharedPreferences store;

    public Conversation(Context context) {
        store = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
    }

    public void addUserReply(String content) {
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
