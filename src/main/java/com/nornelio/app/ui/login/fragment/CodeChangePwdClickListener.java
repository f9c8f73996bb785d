/*
 * On click, requires the code field to be filled, lets PwdForm check the two new-password fields,
 * and only then sends a UserRequest carrying the code and the new password through PwdForm.save. A
 * failed check hands its message to PwdForm.error together with the fragment's error view.
 */
package com.nornelio.app.ui.login.fragment;

import android.text.TextUtils;
import android.view.View;

import com.nornelio.api.request.UserRequest;

/**
 * Changes the password given a code sent to the user's mobile.
 */
class CodeChangePwdClickListener implements View.OnClickListener {

    private final CodeChangePwdFragment fragment;

    CodeChangePwdClickListener(CodeChangePwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The code is read from the field named mPassword and sent untrimmed, unlike the new
        // password, which is trimmed.
        String code = fragment.mPassword.getText().toString();
        if (TextUtils.isEmpty(code)) {
            PwdForm.error(fragment.mErrorTv, "请输入验证码");
        } else if (PwdForm.valid(fragment.mEditPassword, fragment.mEditPassword2, fragment.mErrorTv)) {
            UserRequest request = new UserRequest();
            request.setCertCode(code);
            request.setPassword(fragment.mEditPassword.getText().toString().trim());
            PwdForm.save(fragment, request, "密码修改成功");
        }
    }
}
