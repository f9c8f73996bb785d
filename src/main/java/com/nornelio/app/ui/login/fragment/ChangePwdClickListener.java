/*
 * On click, requires the old-password field to be filled, lets PwdForm check the two new-password
 * fields, and only then sends a UserRequest carrying the old and new passwords through
 * PwdForm.save. A failed check hands its message to PwdForm.error together with the fragment's
 * error view.
 */
package com.nornelio.app.ui.login.fragment;

import android.text.TextUtils;
import android.view.View;

import com.nornelio.api.request.UserRequest;

/**
 * Changes the password given the old one.
 */
class ChangePwdClickListener implements View.OnClickListener {

    private final ChangePwdFragment fragment;

    ChangePwdClickListener(ChangePwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The old password is sent untrimmed while the new one is trimmed, so spaces typed in the
        // old password count.
        String old = fragment.mOldPassword.getText().toString();
        if (TextUtils.isEmpty(old)) {
            PwdForm.error(fragment.mErrorTv, "请输入原密码");
        } else if (PwdForm.valid(fragment.mEditPassword, fragment.mEditPassword2, fragment.mErrorTv)) {
            UserRequest request = new UserRequest();
            request.setOldPassword(old);
            request.setPassword(fragment.mEditPassword.getText().toString().trim());
            PwdForm.save(fragment, request, "密码修改成功");
        }
    }
}
