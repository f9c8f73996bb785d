/*
 * Screen for signing in or registering with a phone number and a verification code. onCreate
 * inflates the layout, binds views, colours the voice-code hint and makes the activity the click
 * handler for the send-code, confirm and voice-code views. onClick checks the phone number and
 * then does one of three things: requests an SMS code, sends phone and code as a UserRequest
 * through RegistCertTask, or requests a voice code. onDestroy cancels the countdown timer if one
 * was set.
 */
package com.nornelio.app.ui.login;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nornelio.api.request.UserRequest;
import com.nornelio.app.R;
import com.nornelio.app.account.LoginNavigator;
import com.nornelio.common.util.StringUtils;
import com.nornelio.common.util.ThemeUtils;
import com.nornelio.common.basic.BaseActivity;

/**
 * @用途: 验证码登陆  &  注册
 */
public class RegistActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.user_name)
    EditText userName;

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
     * Null until assigned; onDestroy cancels it only when it is set.
     */
    CodeCountTimer timer;

    private boolean passwordVisible = false;

    // 是否可以获取验证码
    boolean canSendCode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2130903092);
        ButterKnife.inject(this);
        //编辑字体
        SpannableString voiceCodeCode = new SpannableString("收不到短信验证码？点击使用语音验证码");
        // Same split as the hint text: characters 0 to 9 are the nine-character question in the
        // theme colour, and 9 to 18 are the nine-character call to action in a resource colour.
        voiceCodeCode.setSpan(new ForegroundColorSpan(ThemeUtils.getAttrColor(getContext().getTheme(),
                2130771971)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        voiceCodeCode.setSpan(new ForegroundColorSpan(getResources().getColor(2131492944)),
                9, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mVoiceCode.setText(voiceCodeCode);


        mSentCode.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mVoiceCode.setOnClickListener(this);

    }

    @OnClick(R.id.btn_code)
    public void showPwd() {

    }

    @Override
    public void onClick(View v) {
        // Only the phone is validated before the switch, since this screen has no password. An
        // invalid number focuses the field, shows an error and stops all three actions.
        if (!StringUtils.isMobile(userName.getText().toString())) {
            userName.requestFocus();
            userName.setError("请输入正确的手机号");
            return;
        }
        final String phone = userName.getText().toString();
        switch (v.getId()) {
            case R.id.sent_code:
                // The SMS request starts without showLoading and without checking canSendCode;
                // only the voice-code branch shows loading first.
                LoginNavigator.sendSmsCode(
                        getActivity(),
                        phone,
                        null,
                        new RegistSmsCodeCallback(this));
                break;
            case R.id.btn_login:
                // The code is required only for the confirm action, and the request carries the
                // mobile number and cert code but no password.
                if (StringUtils.isEmpty(inputCode.getText().toString())) {
                    inputCode.requestFocus();
                    inputCode.setError("请输入验证码");
                    return;
                }
                String code = inputCode.getText().toString();
                UserRequest userRequest = new UserRequest();
                userRequest.setMobile(phone);
                userRequest.setCertCode(code);
                new RegistCertTask(RegistActivity.this).execute(userRequest);
                break;
            case R.id.voice_code:
                showLoading("");
                LoginNavigator.sendVoiceCode(phone, new RegistVoiceCodeCallback(this));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy finish normally when timer was never assigned.
        if (timer != null) {
            timer.cancel();
        }
    }

}
