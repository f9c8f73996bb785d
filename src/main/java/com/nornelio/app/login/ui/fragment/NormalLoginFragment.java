/*
 * Implements the password login screen: it inflates the login layout through the base class, wires
 * click handlers, and runs a background login request. The login button checks the phone field,
 * then the password, and only when both pass does it close the keyboard and start a LoginTask. The
 * task shows a progress dialog, calls the user facade, and on success hands the returned user data
 * to LoginManager; otherwise it toasts the server message or a generic failure. A boolean flag
 * tracks whether the password is shown in plain text.
 */
package com.nornelio.app.login.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.nornelio.api.facade.UserFacade;
import com.nornelio.api.request.LoginRequest;
import com.nornelio.api.response.BaseResponse;
import com.nornelio.api.response.UserResponse;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.util.KeyBoardUtils;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.login.LoginManager;
import com.nornelio.app.login.ui.ChangePwdActivity;
import com.nornelio.common.basic.BaseFragment;
import com.nornelio.common.util.StringUtils;

/**
 *  登录方式 1 普通登录
 */
public class NormalLoginFragment extends BaseFragment {

    @InjectView(R.id.phone)
    EditText userName;

    @InjectView(R.id.password)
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
     * False means the next tap on the eye icon reveals the password; true means the next tap masks
     * it again.
     */
    private boolean mbDisplayFlg = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates into root and runs view injection, so the annotated fields are set before
        // initEvent attaches listeners to them.
        setContentView(R.layout.fragment_login, inflater, container);
        initEvent();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any typed password each time the fragment resumes, for example after returning
        // from the change-password screen.
        passWord.setText("");
    }

    private void initEvent() {
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isMobileNo(userName.getText().toString())){
                    userName.requestFocus();
                    userName.setError("请输入正确的手机号");
                }else if(TextUtils.isEmpty(passWord.getText().toString())){
                    passWord.requestFocus();
                    passWord.setError("请输入密码");
                }else{
                    String user = userName.getText().toString();
                    String pwd = passWord.getText().toString();

                    boolean isEmail = StringUtils.isEmail(user);
                    boolean isPhone = StringUtils.isMobileNo(user);
                    if (isEmail || isPhone){
                        // Hides the soft keyboard before the progress dialog appears.
                        KeyBoardUtils.closeKeybord(userName,getActivity());
                        LoginRequest loginRequest = new LoginRequest(user,
                                pwd);
                        new LoginTask().execute(loginRequest);
                    }else {
                        toast("账号格式不正确");
                    }
                }
            }
        });

        mBtnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap swaps the transformation method and flips mbDisplayFlg, so taps
                // alternate between plain text and masked dots.
                if (!mbDisplayFlg) {
                    //如果选择，则设置密码显示
                    passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mbDisplayFlg = true;
                } else {
                    //否则设置密码不显示
                    passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mbDisplayFlg = false;
                }
            }
        });

        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), ChangePwdActivity.class);
                getActivity().startActivity(i);
            }
        });
    }


    /**
     * Runs the login call off the UI thread; the progress dialog is shown before the call and
     * dismissed afterwards, whatever the outcome.
     */
    protected class LoginTask extends CmAsyncTask<LoginRequest, Void, BaseResponse<UserResponse>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("正在登录...");
        }

        @Override
        protected BaseResponse<UserResponse> doInBackground(LoginRequest... params) {
            BaseResponse<UserResponse> result = null;
            // Any exception is swallowed and result stays null, which onPostExecute then reports
            // with the generic failure toast.
            try {
                result = RetrofitUtil.getProxy(UserFacade.class).login(params[0].getUsername(),
                        params[0].getPassword());
            } catch (Exception e) {

            }
            return result;
        }

        @Override
        protected void postSuccess(BaseResponse<UserResponse> response) {

        }

        @Override
        protected void onPostExecute(BaseResponse<UserResponse> result) {
            super.onPostExecute(result);
            dismissProgressDialog();
            // Null means the request threw; a non-null but unsuccessful response shows the
            // server's own message instead.
            if (result == null || !result.isSuccess()) {
                toast(result != null ? result.getMsg() : "登录失败，请稍后重试");

            } else {
                // Passes the user payload and the host activity to LoginManager to complete the
                // login.
                LoginManager.getInst().login(result.getData(), getActivity());
            }
        }
    }
}
