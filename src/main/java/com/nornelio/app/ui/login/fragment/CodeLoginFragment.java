/*
 * Shows a code-based login screen that reuses NormalLoginFragment's binding and attach contract
 * but not its view setup. onAttach requires the activity to be a LoginListener, and onCreateView
 * later asks it for the user name to prefill. The private initNormalLoginViews here is separate
 * from the parent's method of the same name; it wires the login button, the code-sending view and
 * the voice-code view, each handed this fragment. onDestroyView stops any countdown.
 */
package com.nornelio.app.ui.login.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.common.util.ThemeUtils;

public class CodeLoginFragment extends NormalLoginFragment {

    LoginListener codeLoginListener;

    CodeCountDownTimer countDownTimer;

    @InjectView(R.id.user_name)
    EditText userName;
    @InjectView(R.id.pass_word)
    EditText passWord;
    @InjectView(R.id.sent_code)
    TextView sentCode;
    @InjectView(R.id.btn_login)
    Button mBtnLogin;

    @InjectView(R.id.voice_code)
    TextView voiceCode;

    private boolean voiceSent = false;

    boolean canSendCode = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Calls inflateView directly instead of super.onCreateView, so the parent's listener setup
        // never runs. The bound views are used right after this call, so they must be set by then.
        super.inflateView(R.layout.fragment_login_code, inflater, container);
        userName.setText(codeLoginListener.getUserName());

        initNormalLoginViews();

        return rootView;
    }


    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof LoginListener) {
            codeLoginListener = (LoginListener) activity;
        } else {
            throw new RuntimeException("not implement interface");
        }
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        codeLoginListener = null;
        super.onDetach();
    }

    private void initNormalLoginViews() {
        mBtnLogin.setOnClickListener(new CodeLoginClickListener(this));
        sentCode.setOnClickListener(new CodeLoginSendCodeListener(this));

        // The prompt is 18 characters long. The span 0–9 covers the question, up to and including
        // the full-width question mark, in the theme's primary colour, and the span 9–18 covers
        // the click-for-voice-code part in gray.
        SpannableString ss1=new SpannableString("收不到短信验证码？点击使用语音验证码");
        ss1.setSpan(new ForegroundColorSpan(ThemeUtils.getAttrColor(getContext().getTheme(),R.attr.colorPrimary)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray)), 9, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        voiceCode.setText(ss1);
        voiceCode.setOnClickListener(new VoiceCodeClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // countDownTimer is null until something assigns it, hence the check before cancelling.
        if (countDownTimer != null) countDownTimer.cancel();
    }



}
