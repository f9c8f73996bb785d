/*
 * Hosts a change-password form with three password fields, an error label and an OK button.
 * onCreateView inflates the layout and binds the annotated fields. onActivityCreated then attaches
 * the watchers and click listener, which need the bound views, and onDestroyView unbinds them. The
 * watcher and listener receive this fragment itself, and because the fields are package-private
 * they can reach the views directly.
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

import com.nornelio.app.R;
import com.nornelio.app.common.TextLengthWatcher;
import com.nornelio.common.basic.BaseFragment;

public class ChangePwdFragment extends BaseFragment {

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
    @InjectView(R.id.old_password)
    EditText mOldPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_pwd, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Constructed with 6, 20, the OK button and this first password field; the other fields
        // get no such watcher.
        mEditPassword.addTextChangedListener(new TextLengthWatcher(6, 20, mOk, mEditPassword));

        mEditPassword2.addTextChangedListener(new ChangePwdConfirmWatcher(this));


        mOk.setOnClickListener(new ChangePwdClickListener(this));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
