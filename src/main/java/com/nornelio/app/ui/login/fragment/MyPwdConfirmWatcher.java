package com.nornelio.app.ui.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the second entry of the new password and tells when it differs from the first.
 */
class MyPwdConfirmWatcher implements TextWatcher {

    private final MyPwdFragment fragment;

    MyPwdConfirmWatcher(MyPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        PwdForm.confirmed(fragment.mEditPassword, fragment.mEditPassword2, fragment.mErrorTv);
    }
}
