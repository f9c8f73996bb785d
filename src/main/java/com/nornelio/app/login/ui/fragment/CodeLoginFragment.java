/*
 * Lets a user log in with a phone number and a one-time code instead of a password. initEvent
 * wires three views: sentCode asks for an SMS code through ValidSmsTask, voiceCode asks for a
 * voice-call code, and mBtnLogin sends the phone number and entered code as a LoginRequest. A
 * successful SMS request starts ReSendCount, which disables sentCode and clears canRequestCode for
 * 60 seconds.
 */
package com.nornelio.app.login.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.nornelio.api.facade.UserFacade;
import com.nornelio.api.request.LoginRequest;
import com.nornelio.api.response.BaseResponse;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.util.StringUtils;

/**
 * 验证码登录
 */

public class CodeLoginFragment extends NormalLoginFragment {
    @InjectView(R.id.phone)
    EditText userName;
    /**
     * Holds the verification code, not a password; the error shown for an empty value asks for the
     * code.
     */
    @InjectView(R.id.password)
    EditText passWord;
    @InjectView(R.id.sent_code)
    TextView sentCode;
    @InjectView(R.id.btn_login)
    Button mBtnLogin;
    @InjectView(R.id.voice_code)
    TextView voiceCode;
    private static final String VOICE = "VOICE";
    private boolean mbDisplayFlg = false;
    private boolean canRequestCode = true; //短信请求成功后 60S内不能再点击获取验证码

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initEvent dereferences the injected views, so they must already be bound when
        // setContentView returns.
        setContentView(R.layout.fragment_login_code, inflater, container);
        initEvent();
        return root;
    }

    private void initEvent() {
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isMobileNo(userName.getText().toString())) {
                    userName.setError("请输入正确的手机号");
                    userName.requestFocus();
                } else if (TextUtils.isEmpty(passWord.getText().toString())) {
                    // Only emptiness is checked locally before the login starts.
                    passWord.setError("请输入验证码");
                    passWord.requestFocus();
                } else {
                    String user = userName.getText().toString();
                    String pwd = passWord.getText().toString();
                    // The request is built from the phone number and the entered code.
                    new LoginTask().execute(new LoginRequest(user, pwd));
                }
            }
        });

        sentCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isMobileNo(userName.getText().toString())) {
                    userName.requestFocus();
                    userName.setError("请输入正确的手机号");
                } else {
                    String phoneNumber = userName.getText().toString();
                    // Taps during the 60-second countdown are dropped, because ReSendCount cleared
                    // canRequestCode.
                    if (canRequestCode)
                        new ValidSmsTask().execute(phoneNumber, "");
                }
            }
        });
        SpannableString spannableString = new SpannableString("收不到短信验证码？点击使用语音验证码");
        // The prompt has 18 characters. Characters 0 to 9, up to and including the question mark,
        // are green; characters 9 to 18 are red.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 9, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        voiceCode.setText(spannableString);
        voiceCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = userName.getText().toString();
                // The voice path validates only the phone number and reports a bad number with an
                // app-level toast instead of a field error.
                if (StringUtils.isMobileNo(userName.getText().toString())) {
                    new ValidSmsTask().execute(phoneNumber, VOICE);
                } else {
                    App.getApp().getBaseApplicationContext().Toast("请输入正确手机号", Toast.LENGTH_LONG);
                }
            }
        });

    }

    private class ValidSmsTask extends AsyncTask<String, Void, BaseResponse<String>> {
        private String  phoneNumber;
        private boolean isVoice = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("");
        }

        @Override
        protected BaseResponse<String> doInBackground(String... params) {
            BaseResponse<String> response = null;
            try {
                phoneNumber = params[0];
                // An empty string selects SMS; "VOICE" in any letter case selects a voice call.
                isVoice = VOICE.equalsIgnoreCase(params[1]);
                response = isVoice ? RetrofitUtil.getProxy(UserFacade.class).getVoiceSms(phoneNumber) :
                        RetrofitUtil.getProxy(UserFacade.class).getValidSms(phoneNumber);
            } catch (Throwable t) {
            }
            // Exceptions are swallowed, so a failure arrives as null and leads to the failure
            // toast.
            return response;
        }

        @Override
        protected void onPostExecute(BaseResponse<String> stringBaseResponse) {
            dismissProgressDialog();
            if ((stringBaseResponse != null) && (stringBaseResponse.isSuccess())) {
                if (isVoice) {
                    // When a voice code succeeds, only the prompt changes to a dialing message; no
                    // countdown starts.
                    voiceCode.setText("电话拨打中...");
                } else {
                    // Runs 60 000 ms in total with a tick every 1 000 ms.
                    ReSendCount countDownTimer = new ReSendCount(60 * 1000, 1000);
                    countDownTimer.start();
                }
            } else {
                App.getApp().getBaseApplicationContext().Toast("获取验证码失败，请稍后重试", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Constructing it already disables sentCode and clears canRequestCode. Each tick shows the
     * whole seconds left, truncated: 59 600 ms gives 重获验证码59. onFinish restores the button, its
     * label and background, and the flag.
     */
    class ReSendCount extends CountDownTimer {
        public ReSendCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            sentCode.setEnabled(false);
            canRequestCode = false;
        }

        public void onTick(long millisUntilFinished) {
            sentCode.setText("重获验证码" + ((int) (millisUntilFinished / 1000)));
            sentCode.setBackgroundResource(R.drawable.btn_gray_solid);
        }

        public void onFinish() {
            sentCode.setEnabled(true);
            sentCode.setText("重获验证码");
            canRequestCode = true;
            sentCode.setBackgroundResource(R.drawable.btn_green_solid);
        }
    }

}
