/*
 * Login screen that hosts its login pages in a ViewPager under a sliding tab bar. Callers build
 * the intent with createIntent or createPhoneIntent. onCreate reads the type and phone extras
 * before inflating the layout and wiring the pager, and the activity hands those values out
 * through the LoginListener methods getPhone and isCodeLogin. onResume closes the screen as soon
 * as the app reports an active login.
 */
package com.nornelio.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;

import butterknife.InjectView;

import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.account.LoginNotifier;
import com.nornelio.app.ui.login.fragment.CodeLoginFragment;
import com.nornelio.app.ui.login.fragment.NormalLoginFragment;
import com.nornelio.app.ui.login.fragment.LoginListener;
import com.nornelio.common.basic.BaseFragmentActivity;
import com.nornelio.common.widget.SlidingTabLayout;

/**
 * @用途: 登陆界面
 */
public class LoginActivity extends BaseFragmentActivity implements LoginListener {

    public static String phoneExtra = "phone";
    public static String typeExtra = "type";

    @InjectView(R.id.pager)
    ViewPager pager;

    /**
     * Both fragments are created along with the activity instance, before onCreate runs.
     */
    NormalLoginFragment normalLoginFragment = new NormalLoginFragment();
    CodeLoginFragment codeLoginFragment = new CodeLoginFragment();
    @InjectView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    private String phone;
    private int loginType;


    /**
     * 带手机号打开登录界面，type 固定写入 1
     */
    public static Intent createPhoneIntent(Context context, String phone, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(phoneExtra, phone);
        intent.putExtra(typeExtra, 1);
        return intent;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Defaults apply when the intent lacks extras. createIntent gives loginType 0 and a null
        // phone, so isCodeLogin returns false. createPhoneIntent gives 1, so isCodeLogin returns
        // true.
        loginType = getIntent().getIntExtra(typeExtra, 0);
        phone = getIntent().getStringExtra(phoneExtra);
        setContentView(2130903077);
        initPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //登陆过直接关闭LoginActivity
        if (App.b().d().isLogin()) {
            LoginNotifier.getInstance().notifyLogin(this);
            this.finish();
        }
    }
    //初始化ViewPager
    private void initPager() {
        LoginPagerAdapter loginAdapter = new LoginPagerAdapter(this,getSupportFragmentManager());
        pager.setAdapter(loginAdapter);
        // setViewPager is called after setAdapter, so the pager already has its adapter when the
        // tab layout receives it.
        slidingTabLayout.setViewPager(pager);
        titleBar.setRightBtnOnclickListener(new LoginRightBtnListener(this));
    }

    @Override
    public String getPhone() {
        return phone;
    }

    /**
     * loginType =1时，是验证码登录
     */
    @Override
    public boolean isCodeLogin() {
        return loginType == 1;
    }


}
