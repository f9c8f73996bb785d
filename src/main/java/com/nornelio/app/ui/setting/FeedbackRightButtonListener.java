package com.nornelio.app.ui.setting;

import android.view.View;
import android.widget.Toast;

import com.umeng.fb.FeedbackAgent;

/**
 * The feedback screen's title-bar button: hands the text written to Umeng feedback and closes the
 * screen.
 */
class FeedbackRightButtonListener implements View.OnClickListener {

    private final FeedbackActivity mActivity;

    FeedbackRightButtonListener(FeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        new FeedbackAgent(mActivity).keep(mActivity.mEtFeedBack.getText().toString().trim());
        mActivity.toast("感谢您的反馈", Toast.LENGTH_SHORT);
        mActivity.finish();
    }
}
