package com.nornelio.app.ui.login.fragment;

import android.view.View;

import com.nornelio.api.request.UserRequest;

/**
 * Sets the first password of a user who has none (logged in by code).
 */
class MyPwdClickListener implements View.OnClickListener {

    private final MyPwdFragment fragment;

    MyPwdClickListener(MyPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PwdForm.valid(fragment.mEditPassword, fragment.mEditPassword2, fragment.mErrorTv)) {
            UserRequest request = new UserRequest();
            request.setPassword(fragment.mEditPassword.getText().toString().trim());
            PwdForm.save(fragment, request, "密码设置成功");
        }
    }
}
