/*
 * Registration screen: the user enters a phone number, password and verification code, asks for
 * that code by SMS or by voice call, and submits all three to register. onCreate binds the views
 * and sends the send, submit and voice clicks to onClick, which validates input and starts
 * ValidSmsTask or RegistByPhoneTask. After a successful SMS request, ValidSmsTask starts
 * ReSendCount, which clears canRequestCode for 30 seconds so further SMS taps are ignored. A
 * successful registration logs the user in through LoginManager and closes the activity.
 */
package com.nornelio.app.login.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nornelio.api.facade.UserFacade;
import com.nornelio.api.request.UserRequest;
import com.nornelio.api.response.BaseResponse;
import com.nornelio.api.response.UserResponse;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.login.LoginManager;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.StringUtils;

public class RegistActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.phone)
    EditText userName;
    @InjectView(R.id.password)
    EditText passWord;
    @InjectView(R.id.input_code)
    EditText         inputCode;
    @InjectView(R.id.btn_code)
    ImageView        mBtnCode;
    @InjectView(R.id.sent_code)
    TextView         mSentCode;
    @InjectView(R.id.btn_login)
    Button           mBtnLogin;
    @InjectView(R.id.voice_code)
    TextView         mVoiceCode;
    /**
     * Second argument to ValidSmsTask that selects a voice-call code instead of SMS. It is
     * compared ignoring letter case.
     */
    private static final String VOICE = "VOICE";
    /**
     * True while the password is shown as plain text; showPwd flips it on each call.
     */
    private boolean mbDisplayFlg = false;
    private boolean canRequestCode = true; //短信请求成功后 30S内不能再点击获取验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_regist);
        // Views exist only after setContentView, so injection has to follow it; the fields used
        // below are unset until this call.
        ButterKnife.inject(this);
        // The prompt has 18 characters. Indices 0 to 9 cover the question up to and including the
        // full-width question mark and are coloured green. Indices 9 to 18 cover the invitation to
        // use a voice code and are coloured red.
        SpannableString spannableString = new SpannableString("收不到短信验证码？点击使用语音验证码");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 9, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mVoiceCode.setText(spannableString);
        mSentCode.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mVoiceCode.setOnClickListener(this);
    }

    @OnClick(R.id.btn_code)
    public void showPwd() {
        if (!mbDisplayFlg) {
            passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mbDisplayFlg = true;
        } else {
            passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mbDisplayFlg = false;
        }
    }

    /**
     * Handles the send, submit and voice views. All three first require a valid mobile number and
     * a non-empty password, so even asking for a code stops with a field error until a password is
     * typed.
     */
    @Override
    public void onClick(View view) {
        if (!StringUtils.isMobileNo(userName.getText().toString())) {
            userName.requestFocus();
            userName.setError("请输入正确的手机号");
        } else if (TextUtils.isEmpty(passWord.getText().toString())) {
            passWord.requestFocus();
            passWord.setError("请输入密码");
        } else {
            String phoneNumber = userName.getText().toString();
            switch (view.getId()) {
                case R.id.sent_code:
                    // canRequestCode is false from ReSendCount's construction until its onFinish,
                    // so taps in that window start no request.
                    if (canRequestCode)
                        new ValidSmsTask().execute(phoneNumber, "");
                    break;
                case R.id.btn_login:
                    // Locally, only the code field's emptiness is checked before the request is
                    // built.
                    if (StringUtils.isEmpty(inputCode.getText().toString())) {
                        inputCode.requestFocus();
                        inputCode.setError("请输入验证码");
                    } else {
                        String code = inputCode.getText().toString();
                        String pwd = passWord.getText().toString();
                        UserRequest req = new UserRequest();
                        req.setMobile(phoneNumber);
                        req.setPassword(pwd);
                        req.setCertCode(code);
                        new RegistByPhoneTask().execute(req);
                    }
                    break;
                case R.id.voice_code:
                    new ValidSmsTask().execute(phoneNumber, VOICE);
                    break;
            }
        }
    }

    /**
     * 验证码
     */
    private class ValidSmsTask extends AsyncTask<String, Void, BaseResponse<String>> {
        /**
         * Both are written in doInBackground and read in onPostExecute to choose which UI update
         * follows.
         */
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
                // An empty second argument means SMS; "VOICE" in any letter case means a voice
                // call.
                isVoice = VOICE.equalsIgnoreCase(params[1]);
                response = isVoice ? RetrofitUtil.getProxy(UserFacade.class).getVoiceSms(phoneNumber) :
                        RetrofitUtil.getProxy(UserFacade.class).getValidSms(phoneNumber);
            } catch (Throwable t) {
            }
            // Any exception from the call is swallowed and leaves null, which onPostExecute treats
            // as a failure.
            return response;
        }

        @Override
        protected void onPostExecute(BaseResponse<String> stringBaseResponse) {
            dismissProgressDialog();
            if ((stringBaseResponse != null) && (stringBaseResponse.isSuccess())) {
                if (isVoice) {
                    mVoiceCode.setText("电话拨打中...");
                } else {
                    // Runs 30 000 ms with a tick every 1 000 ms and drives the countdown shown on
                    // mSentCode.
                    ReSendCount countDownTimer = new ReSendCount(30 * 1000, 1000);
                    countDownTimer.start();
                }
            } else {
                App.getApp().getBaseApplicationContext().Toast("获取验证码失败，请稍后重试", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Locks the SMS button. The lock is taken in the constructor, before start, so it holds from
     * the moment a successful response is handled.
     */
    private class ReSendCount extends CountDownTimer {
        public ReSendCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mSentCode.setEnabled(false);
            canRequestCode = false;
        }

        public void onTick(long millisUntilFinished) {
            // Integer division truncates: with 12 400 ms left the label reads 重获验证码12.
            mSentCode.setText("重获验证码" + ((int) (millisUntilFinished / 1000)));
            mSentCode.setBackgroundResource(R.drawable.btn_gray_solid);
        }

        /**
         * Restores the enabled state, the plain label, the green background and canRequestCode, so
         * SMS requests are accepted again.
         */
        public void onFinish() {
            mSentCode.setEnabled(true);
            mSentCode.setText("重获验证码");
            canRequestCode = true;
            mSentCode.setBackgroundResource(R.drawable.btn_green_solid);
        }
    }


    /**
     * Sends the UserRequest built in onClick, which holds the mobile number, password and code, to
     * the registe call.
     */
    private class RegistByPhoneTask extends CmAsyncTask<UserRequest, Void, BaseResponse<UserResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("");
        }

        @Override
        protected BaseResponse<UserResponse> doInBackground(UserRequest... userRequests) {
            BaseResponse<UserResponse> response = null;
            try {
                // Exceptions are swallowed and leave response null.
                response = RetrofitUtil.getProxy(UserFacade.class).registe(userRequests[0]);
            } catch (Throwable t) {

            }
            return response;
        }

        @Override
        protected void postSuccess(BaseResponse<UserResponse> result) {
            dismissProgressDialog();
            // A failed response shows the server's message as a toast. A successful one logs in
            // with the returned user data and finishes the activity.
            if (!result.isSuccess()) {
                toast(result.getMsg(), Toast.LENGTH_LONG);
            } else {
                if (result.isSuccess()) {
                    LoginManager.getInst().login(result.getData(), RegistActivity.this);
                    finish();
                }
            }
        }
    }
}
