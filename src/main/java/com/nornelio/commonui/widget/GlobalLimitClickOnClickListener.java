package com.nornelio.commonui.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on only if no click through any GlobalLimitClickOnClickListener was passed on
 * within the last limitTime milliseconds, so a quick double tap on title-bar buttons acts once.
 */
public class GlobalLimitClickOnClickListener implements View.OnClickListener {

    private static long sLastClickTime;

    private final View.OnClickListener mListener;
    private final long mLimitTime;

    public GlobalLimitClickOnClickListener(View.OnClickListener listener, long limitTime) {
        mListener = listener;
        mLimitTime = limitTime;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < mLimitTime) {
            return;
        }
        sLastClickTime = now;
        mListener.onClick(v);
    }
}
