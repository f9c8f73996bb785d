/*
 * Runs the settings screen. Six rows and buttons share one click handler, which sends a tap to
 * logging out, the store rating page, an update check, feedback, sharing or the password screen.
 * The feedback and password taps open the login screen instead when no user is logged in. The
 * password row's status text is worked out again on every resume, not only at creation.
 */
package com.nornelio.app.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.umeng.update.UmengUpdateAgent;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.account.LoginNavigator;
import com.nornelio.app.util.ShareHelper;
import com.nornelio.app.ui.login.MyPwdActivity;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.widget.CommonLine;

/*
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.logout)
    Button logout;
    @InjectView(R.id.evaluate)
    CommonLine evaluate;
    @InjectView(R.id.update_version)
    CommonLine updateVersion;
    @InjectView(R.id.feedback)
    CommonLine feedback;
    @InjectView(R.id.share_app)
    CommonLine shareApp;
    @InjectView(R.id.my_password)
    CommonLine myPassword;
    @InjectView(R.id.change_api)
    RadioGroup changeApi;
    @InjectView(R.id.debug)
    RadioButton debug;
    @InjectView(R.id.release)
    RadioButton release;
    @InjectView(R.id.edit_api)
    RadioButton editApi;
    @InjectView(R.id.api_et)
    EditText apiEditText;
    @InjectView(R.id.select_api)
    Button selectApi;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_setting);
        // setupViews dereferences the bound fields, so it must run after setContentView.
        setupViews();
    }

    private void setupViews() {
        logout.setOnClickListener(this);
        updateVersion.setOnClickListener(this);
        feedback.setOnClickListener(this);
        evaluate.setOnClickListener(this);
        shareApp.setOnClickListener(this);
        myPassword.setOnClickListener(this);
        updateVersion.setRightStr("1.6.6");
        // Guests get no logout button, and onResume does not show it again, so it stays hidden
        // until the activity is created anew.
        if (!App.getInstance().getUser().isLogin()) {
            logout.setVisibility(View.GONE);
        }
        changeApi.setVisibility(View.GONE);
        apiEditText.setVisibility(View.GONE);
        selectApi.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on each resume so that a password set in MyPwdActivity, or a login made
        // elsewhere, shows when the user comes back.
        if (!LoginNavigator.isLoggedIn()) {
            myPassword.setRightStr("未登录");
        } else {
            if (App.getInstance().getUser().isHasPassword()) {
                myPassword.setRightStr("已设置");
            } else {
                myPassword.setRightStr("未设置");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logout:
                performLogout();
                // finish after performLogout removes the settings screen, so going back from the
                // login screen does not return here.
                finish();
                break;
            case R.id.evaluate:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser is started only when some activity can handle the market link; with
                // none, the tap does nothing instead of failing in startActivity.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(intent, "给个鼓励的评价"));
                }
                break;
            case R.id.update_version:
                // Auto popup is turned off before the check is forced, and the result goes to
                // UpdateCheckListener, which is given this activity.
                UmengUpdateAgent.setUpdateAutoPopup(false);
                UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));
                UmengUpdateAgent.forceUpdate(this);
                Log.e("", "版本更新");
                break;
            case R.id.feedback:
                // return instead of break skips opening feedback, and the login screen is shown in
                // its place.
                if (!App.getInstance().getUser().isLogin()) {
                    LoginNavigator.toLogin(this);
                    return;
                }
                startActivity(FeedbackActivity.getStartIntent(this));
                break;
            case R.id.share_app:
                ShareHelper.shareApp(this, false);
                break;
            case R.id.my_password:
                if (!App.getInstance().getUser().isLogin()) {
                    LoginNavigator.toLogin(this);
                    return;
                }
                startActivity(MyPwdActivity.getStartIntent(this));
                break;

        }
    }

    public void performLogout() {
        // The stored login is cleared first, so the navigation to login happens with no user
        // logged in.
        LoginNavigator.clearLogin();
        LoginNavigator.toLogin(this);
    }
}
