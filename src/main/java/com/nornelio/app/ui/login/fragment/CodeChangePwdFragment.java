/*
 * Hosts a password change form that relies on a verification code. onCreateView inflates and binds
 * the views. onActivityCreated then builds a masked phone header from the current user's name and
 * wires the code-sending view, the two password watchers and the OK listener. Each of these
 * receives this fragment and reaches its package-private fields.
 */
package com.nornelio.app.ui.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.common.TextLengthWatcher;
import com.nornelio.common.basic.BaseFragment;

public class CodeChangePwdFragment extends BaseFragment {

    @InjectView(R.id.edit_password)
    EditText mEditPassword;
    @InjectView(R.id.btn_code)
    ImageView mBtnCode;
    @InjectView(R.id.edit_password2)
    EditText mEditPassword2;
    @InjectView(R.id.error_tv)
    TextView mErrorTv;
    @InjectView(R.id.ok)
    Button mOk;
    @InjectView(R.id.password)
    EditText mPassword;
    @InjectView(R.id.sent_code)
    TextView mSentCode;
    @InjectView(R.id.head_tv)
    TextView mHeadTv;

    /**
     * Starts true; it is package-private, so same-package listeners handed this fragment can read
     * and change it.
     */
    boolean canSendCode = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code_change_pwd, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Mask the middle digits of the phone number
        String origins = App.getApp().getUserInfo().getUsername();
        // Keeps the first three characters and everything from index 7 on, so 12345678901 shows as
        // 123****8901; the name needs at least 7 characters for the substrings.
        String str = origins.substring(0, 3) + "****" + origins.substring(7);
        mHeadTv.setText("验证码已发送至手机号" + str);
        // The header text is prepared but hidden, and GONE also removes the view from layout.
        mHeadTv.setVisibility(View.GONE);
        mSentCode.setOnClickListener(new SendCodeClickListener(this));

        mEditPassword.addTextChangedListener(new TextLengthWatcher(6, 20, mOk, mEditPassword));
        mEditPassword2.addTextChangedListener(new CodeChangePwdConfirmWatcher(this));
        mOk.setOnClickListener(new CodeChangePwdClickListener(this));
    }


}
