/*
 * Screen for resetting a password with a phone number, a new password and a verification code.
 * onCreate inflates the layout, binds views, colours the voice-code hint and registers the
 * activity as click handler for the send-code, confirm and voice-code views. onClick then
 * validates the phone and password and dispatches on the clicked view. Sending a code goes through
 * LoginNavigator with a callback holding this activity, and confirming packs phone, password and
 * code into a UserRequest that CertMobile executes. The eye button toggles masking of the password
 * field through showPwd.
 */
package com.nornelio.app.ui.login;

import android.os.Bundle;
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
import android.widget.RelativeLayout;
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
 * @用途: 密码修改Activity
 */
public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.user_name)
    EditText userName;
    @InjectView(R.id.pass_word)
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
    @InjectView(R.id.password_area)
    RelativeLayout mPasswordArea;

    /**
     * Tracks whether the password field currently shows plain text; showPwd flips it together with
     * the transformation method so the two stay in step.
     */
    private boolean passwordVisible = false;

    // 是否可以获取验证码
    boolean canSendCode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2130903092);
        // Injection comes after setContentView because the views are looked up in the layout that
        // was just set.
        ButterKnife.inject(this);
        //编辑字体
        SpannableString voiceCodeCode = new SpannableString("收不到短信验证码？点击使用语音验证码");
        // The hint is 18 characters long. Indices 0 to 9 cover the nine-character question, up to
        // and including the full-width question mark, in the theme attribute colour. Indices 9 to
        // 18 cover the nine-character call to action in a fixed resource colour.
        voiceCodeCode.setSpan(new ForegroundColorSpan(ThemeUtils.getAttrColor(getContext().getTheme(),
                2130771971)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        voiceCodeCode.setSpan(new ForegroundColorSpan(getResources().getColor(2131492944)),
                9, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mVoiceCode.setText(voiceCodeCode);

        titleBar.setTitleTxt("重置密码");
        mBtnLogin.setText("确认修改");
        // mBtnCode is not registered here; the injector routes its clicks to showPwd.
        mSentCode.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mVoiceCode.setOnClickListener(this);
        //显示密码栏为可见状态
        mPasswordArea.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.btn_code)
    public void showPwd() {
        if (!passwordVisible) {
            passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = true;
        } else {
            passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Phone and password are checked before the switch, so even asking for an SMS or voice
        // code needs a non-empty password field. Each failure focuses the field, shows an error
        // and stops.
        if (!StringUtils.isMobile(userName.getText().toString())) {
            userName.requestFocus();
            userName.setError("请输入正确的手机号");
            return;
        }

        if(TextUtils.isEmpty(passWord.getText().toString())){
            passWord.requestFocus();
            passWord.setError("请输入密码");
            return;
        }
        final String phone = userName.getText().toString();
        switch (v.getId()) {
            case R.id.sent_code:
                // When canSendCode is false the click does nothing: no loading indicator and no
                // request.
                if(canSendCode) {
                    showLoading("");
                    LoginNavigator.sendSmsCode(getActivity(), phone, null, new ChangePwdSmsCodeCallback(this));
                }
                break;
            case R.id.btn_login:
                // The verification code is required only here; the send-code and voice-code
                // branches run without it.
                if (StringUtils.isEmpty(inputCode.getText().toString())) {
                    inputCode.requestFocus();
                    inputCode.setError("请输入验证码");
                    return;
                }
                String code = inputCode.getText().toString();
                String pwd = passWord.getText().toString();
                UserRequest userRequest = new UserRequest();
                userRequest.setMobile(phone);
                userRequest.setPassword(pwd);
                userRequest.setCertCode(code);
                new CertMobile(ChangePwdActivity.this).execute(userRequest);
                break;
            case R.id.voice_code:
                showLoading("");
                LoginNavigator.sendVoiceCode(phone, new ChangePwdVoiceCodeCallback(this));
                break;
        }
    }

}
