// Stand-in for Umeng feedback (com.umeng.fb.FeedbackAgent, not served by Maven Central). Umeng's
// feedback screen and service are not here, so starting it only logs the request.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {

    private static final String TAG = "FeedbackAgent";

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        Log.i(TAG, "startFeedbackActivity from " + context.getClass().getName() + ": no feedback service here");
    }
}
