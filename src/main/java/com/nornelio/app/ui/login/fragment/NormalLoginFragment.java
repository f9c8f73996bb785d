/*
 * Shows the password login screen and hands user actions to same-package listeners. onAttach
 * insists the activity implements LoginListener and keeps it until onDetach. onCreateView inflates
 * through the base class and attaches click listeners to the login, btn_code and forget views,
 * each given this fragment. onResume empties the password field every time the screen returns.
 */
package com.nornelio.app.ui.login.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.nornelio.app.R;
import com.nornelio.common.basic.BaseFragment;

public class NormalLoginFragment extends BaseFragment {
    LoginListener normalLoginListener;

    @InjectView(R.id.user_name)
    EditText userName;
    @InjectView(R.id.pass_word)
    EditText passWord;
    @Optional
    @InjectView(R.id.forget)
    TextView forget;
    @Optional
    @InjectView(R.id.btn_code)
    ImageView mBtnCode;
    @InjectView(R.id.btn_login)
    Button mBtnLogin;

    /**
     * Starts false; it is package-private, so the listeners holding this fragment can read or set
     * it.
     */
    boolean loggingIn = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.inflateView(R.layout.fragment_login_normal, inflater, container);
        initNormalLoginViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        passWord.setText("");
    }

    @Override
    public void onAttach(Activity activity) {
        // The listener is stored before super.onAttach. An activity that does not implement
        // LoginListener fails at once with a RuntimeException instead of later, when the listener
        // is used.
        if (activity instanceof LoginListener) {
            normalLoginListener = (LoginListener) activity;
        } else {
            throw new RuntimeException("not implement interface");
        }
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        normalLoginListener = null;
        super.onDetach();
    }

    private void initNormalLoginViews() {
        mBtnLogin.setOnClickListener(new NormalLoginClickListener(this));
        mBtnCode.setOnClickListener(new NormalSendCodeListener(this));
        forget.setOnClickListener(new ForgetPwdClickListener(this));
    }

}
