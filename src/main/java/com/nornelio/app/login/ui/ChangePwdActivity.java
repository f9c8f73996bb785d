/*
 * Lets a user change their password using a phone verification code. onCreate reuses the
 * registration layout and relabels it. The send-code and voice-code links request a code through
 * ValidSmsTask, and the confirm button submits the phone, new password and code through
 * ChangePwdTask. Every click handled by onClick first checks the phone and password fields, so a
 * code cannot be requested until both are filled. A successful SMS request starts a 30-second
 * ReSendCount that disables the send link, and a successful change logs the returned user in and
 * closes the screen.
 */
package com.nornelio.app.login.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.ToastUtil;
import com.nornelio.app.login.LoginManager;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.StringUtils;

/**
 * 修改密码页面
 *
 */
public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.phone)
    EditText userName;

    @InjectView(R.id.password)
    EditText passWord;

    @InjectView(R.id.input_code)
    EditText inputCode;

    @InjectView(R.id.btn_code)
    ImageView mBtnCode;

    @InjectView(R.id.sent_code)
    TextView mSentCode;

    @InjectView(R.id.btn_login)
    Button mBtnLogin;

    @InjectView(R.id.voice_code)
    TextView mVoiceCode;

    /**
     * False while the password is masked; showPwd flips this flag together with the field's
     * transformation.
     */
    private boolean mbDisplayFlg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_regist);
        // Injection has to follow setContentView, because the views it looks up exist only once
        // the layout is inflated, and the code below uses the injected fields.
        ButterKnife.inject(this);
        SpannableString spannableString = new SpannableString("收不到短信验证码？点击使用语音验证码");
        // The prompt is 18 characters long: indices 0 to 9 cover the nine characters up to and
        // including the full-width question mark and are tinted green, and 9 to 18 cover the
        // nine-character tap hint and are tinted red.
        spannableString.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.green)), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.red)), 9, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mVoiceCode.setText(spannableString);
        titleBar.setTitleTxt("修改密码");
        mBtnLogin.setText("确认修改");
        // These three views route to onClick below, which dispatches on view id; the visibility
        // toggle is bound separately to showPwd by the injector.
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
     * Cleared while a resend countdown runs, so repeated taps on the send link do not request
     * another SMS; the voice path does not consult it.
     */
    private boolean canRequestCode = true;

    @Override
    public void onClick(View v) {
        // Both checks run for every click, including the code links, so missing input stops the
        // request and shows an error on the field at fault.
        if (!StringUtils.isMobileNo(userName.getText().toString())) {
            userName.requestFocus();
            userName.setError("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(passWord.getText().toString())) {
            passWord.requestFocus();
            passWord.setError("请输入密码");
            return;
        }
        String phoneNumber = userName.getText().toString();
        switch (v.getId()) {
            case R.id.sent_code: {
                if (canRequestCode) {
                    // An empty second argument makes ValidSmsTask request an SMS; the VOICE
                    // constant selects a voice call instead.
                    new ValidSmsTask().execute(phoneNumber, "");
                }
                break;
            }
            case R.id.voice_code: {
                new ValidSmsTask().execute(phoneNumber, VOICE);
                break;
            }
            case R.id.btn_login: {
                // Only the confirm action needs the code, so it is checked here rather than with
                // the shared checks above.
                if (StringUtils.isEmpty(inputCode.getText().toString())) {
                    inputCode.requestFocus();
                    inputCode.setError("请输入验证码");
                    return;
                }
                String code = inputCode.getText().toString();
                String pwd = passWord.getText().toString();
                UserRequest req = new UserRequest();
                req.setMobile(phoneNumber);
                req.setPassword(pwd);
                req.setCertCode(code);
                new ChangePwdTask().execute(req);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Countdown that drives the send link's label and enabled state while the user waits to
     * resend.
     */
    private class ReSendCount extends CountDownTimer {

        public ReSendCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Locking happens in the constructor, before start, so the link is disabled from the
            // moment the SMS request succeeds.
            mSentCode.setEnabled(false);
            canRequestCode = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: with 29,500 ms remaining, the label ends in 29.
            mSentCode.setText("重获验证码" + (int) (millisUntilFinished / 1000));
            mSentCode.setBackgroundResource(R.drawable.btn_gray_solid);
        }

        @Override
        public void onFinish() {
            // Restores the link and the flag so that a new SMS can be requested.
            mSentCode.setEnabled(true);
            mSentCode.setText("重获验证码");
            canRequestCode = true;
            mSentCode.setBackgroundResource(R.drawable.btn_green_solid);

        }

    }

    private class ChangePwdTask extends CmAsyncTask<UserRequest, Void, BaseResponse<UserResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("");
        }

        @Override
        protected BaseResponse<UserResponse> doInBackground(UserRequest... users) {
            BaseResponse<UserResponse> response = null;

            try {
                response = RetrofitUtil.getProxy(UserFacade.class).changePwd(users[0]);
            } catch (Throwable e) {
            }
            return response;
        }

        @Override
        protected void onPostExecute(BaseResponse<UserResponse> response) {
            super.onPostExecute(response);
        }

        @Override
        protected void postAlways(BaseResponse<UserResponse> result) {
            super.postAlways(result);
            // Closes the dialog opened in onPreExecute.
            dismissProgressDialog();
        }

        @Override
        protected void postSuccess(BaseResponse<UserResponse> result) {
            if (result == null) {
                toast("注册失败，请稍后重试！", Toast.LENGTH_LONG);
            } else {
                // On success, the returned user is passed to LoginManager to log in and the screen
                // closes; otherwise the server's message is shown.
                if (result.isSuccess()) {
                    LoginManager.getInst().login(result.getData(), ChangePwdActivity.this);
                    finish();

                } else {
                    ToastUtil.showShort(ChangePwdActivity.this, result.getMsg());
                }

            }
        }
    }

    private static final String VOICE = "VOICE";

    /**
     * Requests a verification code for the phone number given as the first argument, by SMS or by
     * voice call depending on the second.
     */
    private class ValidSmsTask extends AsyncTask<String, Void, BaseResponse<String>> {
        private String phoneNumber;
        private boolean isVoice = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("");
        }

        @Override
        protected BaseResponse<String> doInBackground(String... s) {
            BaseResponse<String> response = null;
            try {
                phoneNumber = s[0];
                // The match ignores case, so any casing of VOICE selects a voice call, and an
                // empty or other value selects SMS.
                isVoice = VOICE.equalsIgnoreCase(s[1]);
                response = (isVoice) ? RetrofitUtil.getProxy(UserFacade.class).getVoiceSms(phoneNumber)
                        : RetrofitUtil.getProxy(UserFacade.class).getValidSms(phoneNumber);
            } catch (Throwable e) {
            }
            return response;
        }

        @Override
        protected void onPostExecute(BaseResponse<String> result) {
            // The dialog is dismissed before the result is checked, so it closes on failure as
            // well as on success.
            dismissProgressDialog();
            // A null result means the call threw in doInBackground; both that case and a failure
            // reported by the server show the same toast.
            if (result == null || !result.isSuccess()) {
                ToastUtil.showShort(ChangePwdActivity.this, "获取验证码失败，请稍后重试");
            } else {
                if (isVoice) {
                    // A voice request starts no countdown, so the send link stays usable.
                    mVoiceCode.setText("电话拨打中...");
                } else {
                    // 30,000 ms counted in 1,000 ms steps updates the label about 30 times before
                    // onFinish.
                    new ReSendCount(30000, 1000).start();
                }
            }
        }
    }
}
