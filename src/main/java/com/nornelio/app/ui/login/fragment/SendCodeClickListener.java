/*
 * Requests an SMS code for the logged-in user's mobile on a background thread. On failure it
 * re-arms the button; on success it shows the header and starts a 60 s countdown on the button.
 * The fragment's canSendCode flag is the shared gate. It is cleared while a request or countdown
 * is under way, and set again after a failure or when the countdown ends.
 */
package com.nornelio.app.ui.login.fragment;

import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.view.View;

import com.nornelio.api.facade.UserFacade;
import com.nornelio.api.response.BaseResponse;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.ToastUtil;

/**
 * Sends a code by SMS to the user's own mobile, then shows where it went and locks the button for
 * 60 s, as the log-in screen does.
 */
class SendCodeClickListener implements View.OnClickListener {

    private final CodeChangePwdFragment fragment;

    SendCodeClickListener(CodeChangePwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.canSendCode) {
            return;
        }
        // Cleared before the request starts, so a second tap during the request sends nothing.
        fragment.canSendCode = false;
        new AsyncTask<String, Void, BaseResponse<String>>() {
            @Override
            protected BaseResponse<String> doInBackground(String... mobile) {
                BaseResponse<String> response = null;
                try {
                    // Any failure of the call leaves response null, which onPostExecute treats the
                    // same as a refusal.
                    response = RetrofitUtil.getProxy(UserFacade.class).getValidSms(mobile[0]);
                } catch (Throwable t) {
                }
                return response;
            }

            @Override
            protected void onPostExecute(BaseResponse<String> result) {
                if (result == null || !result.isSuccess()) {
                    ToastUtil.showShort(App.getApp(), "获取验证码失败，请稍后重试");
                    fragment.canSendCode = true;
                    return;
                }
                fragment.mHeadTv.setVisibility(View.VISIBLE);
                fragment.canSendCode = false;
                fragment.mSentCode.setEnabled(false);
                fragment.mSentCode.setBackgroundResource(R.drawable.btn_gray_solid);
                new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows whole seconds left, truncated: with 45300 ms remaining the label
                        // ends in 45.
                        fragment.mSentCode.setText("重获验证码" + (int) (millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // Only here, after the full 60 s, can a tap send another code.
                        fragment.canSendCode = true;
                        fragment.mSentCode.setEnabled(true);
                        fragment.mSentCode.setText("重获验证码");
                        fragment.mSentCode.setBackgroundResource(R.drawable.btn_green_solid);
                    }
                }.start();
            }
        }.execute(App.getApp().getUserInfo().getUsername());
    }
}
