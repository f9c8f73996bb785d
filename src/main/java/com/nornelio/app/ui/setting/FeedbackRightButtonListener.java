package com.nornelio.app.ui.setting;

import android.view.View;
import android.widget.Toast;

import com.umeng.fb.FeedbackAgent;

/**
 * The feedback screen's title-bar button: hands the text written to Umeng feedback's default
 * conversation and closes the screen.
 */
class FeedbackRightButtonListener implements View.OnClickListener {

    private final FeedbackActivity mActivity;

    FeedbackRightButtonListener(FeedbackActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = mActivity.mEtFeedBack.getText().toString().trim();
        if (content.length() == 0) {
            mActivity.toast("请输入反馈内容", Toast.LENGTH_SHORT);
            return;
        }
        new FeedbackAgent(mActivity).getDefaultConversation().addUserReply(content);
        mActivity.toast("感谢您的反馈", Toast.LENGTH_SHORT);
        mActivity.finish();
    }
}
