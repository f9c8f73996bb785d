// Stand-in for Umeng feedback (com.umeng.fb.FeedbackAgent, not served by Maven Central). Umeng's
// feedback service can't be had: startFeedbackActivity() opens the feedback screen that the app's
// manifest declares for ACTION_FEEDBACK (as the real SDK opens the screen the manifest declares),
// and the default conversation keeps what the user writes on the device (see model.Conversation).
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {

    public static final String ACTION_FEEDBACK = "com.umeng.fb.action.FEEDBACK";

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        context.startActivity(new Intent(ACTION_FEEDBACK).setPackage(context.getPackageName()));
    }

    public Conversation getDefaultConversation() {
        return new Conversation(context);
    }
}
