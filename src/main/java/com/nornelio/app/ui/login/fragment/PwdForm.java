package com.nornelio.app.ui.login.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nornelio.api.facade.UserFacade;
import com.nornelio.api.request.UserRequest;
import com.nornelio.api.response.BaseResponse;
import com.nornelio.api.response.UserResponse;
import com.nornelio.app.App;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.ToastUtil;
import com.nornelio.common.basic.BaseFragmentActivity;

/**
 * What the three password forms share: the check of the two entries of the new password, and
 * saving it for the logged-in user with UserFacade.changePwd.
 */
class PwdForm {

    static final String MISMATCH = "两次输入的密码不一致";

    /**
     * Shows the mismatch message while the second entry differs from the first; true when they are
     * the same.
     */
    static boolean confirmed(EditText password, EditText password2, TextView errorTv) {
        String second = password2.getText().toString();
        boolean same = second.equals(password.getText().toString());
        errorTv.setText(MISMATCH);
        errorTv.setVisibility(same || second.length() == 0 ? View.GONE : View.VISIBLE);
        return same;
    }

    /**
     * The new password is 6 to 20 characters and entered twice alike; otherwise the message shows.
     */
    static boolean valid(EditText password, EditText password2, TextView errorTv) {
        int length = password.getText().toString().trim().length();
        if (length < 6 || length > 20) {
            error(errorTv, "密码长度应为6-20位");
            return false;
        }
        if (!confirmed(password, password2, errorTv)) {
            error(errorTv, MISMATCH);
            return false;
        }
        return true;
    }

    static void error(TextView errorTv, String msg) {
        errorTv.setText(msg);
        errorTv.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the request for the user's own mobile. The answer carries the user and a new token,
     * which are kept as at log-in; then the screen closes.
     */
    static void save(Fragment fragment, UserRequest request, final String done) {
        final BaseFragmentActivity activity = (BaseFragmentActivity) fragment.getActivity();
        request.setMobile(App.getApp().getUserInfo().getUsername());
        new CmAsyncTask<UserRequest, Void, BaseResponse<UserResponse>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                activity.showProgressDialog("");
            }

            @Override
            protected BaseResponse<UserResponse> doInBackground(UserRequest... requests) {
                BaseResponse<UserResponse> response = null;
                try {
                    response = RetrofitUtil.getProxy(UserFacade.class).changePwd(requests[0]);
                } catch (Throwable t) {
                }
                return response;
            }

            @Override
            protected void postAlways(BaseResponse<UserResponse> result) {
                activity.dismissProgressDialog();
            }

            @Override
            protected void postSuccess(BaseResponse<UserResponse> result) {
                if (!result.isSuccess()) {
                    ToastUtil.showShort(activity, result.getMsg());
                    return;
                }
                App.getApp().setUserInfo(result.getData().getUser());
                App.getApp().getUserInfo().setupToken(result.getData().getToken());
                ToastUtil.showShort(activity, done);
                activity.finish();
            }
        }.execute(request);
    }
}
