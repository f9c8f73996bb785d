/*
 * Settings screen that sends clicks on the logout button and four rows to a single handler and
 * shows the current version name. The handler picks its action by view id: log out, rate the app
 * in a store, run a Umeng update check, share the app, or open Umeng feedback. The API-switching
 * radio group, edit text and button are bound but hidden on every start, and none of them gets a
 * click listener here.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.InjectView;

import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.util.ShareUtils;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.VersionUtil;
import com.nornelio.commonui.widget.CommonLine;

/**
 * @desc app设置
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

    @InjectView(R.id.change_api)
    RadioGroup changeApi;
    @InjectView(R.id.debug)
    RadioButton debug;
    @InjectView(R.id.release)
    RadioButton release;
    @InjectView(R.id.edit_api)
    RadioButton editApi;
    @InjectView(R.id.api_edit_text)
    EditText apiEditText;
    @InjectView(R.id.selectApi)
    Button selectApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView because initView uses the injected fields and would
        // fail on null fields if the order were reversed.
        setContentView(R.layout.activity_setting);

        initView();
    }

    private void initView() {
        logout.setOnClickListener(this);
        updateVersion.setOnClickListener(this);
        feedback.setOnClickListener(this);
        evaluate.setOnClickListener(this);
        shareApp.setOnClickListener(this);

        // The empty-string prefix turns the version name into a String, so a null name shows as
        // the text "null".
        updateVersion.setRightContent("" + VersionUtil.getVersionName());

        // 设置退出
        if (!App.getApp().getUserInfo().isLogin()) {
            // The button is hidden only for users who are logged out. Otherwise it keeps the
            // visibility from the layout.
            logout.setVisibility(View.GONE);
        }

        changeApi.setVisibility(View.GONE);
        apiEditText.setVisibility(View.GONE);
        selectApi.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // Views whose id has no case here do nothing when clicked.
        switch (v.getId()) {
            case R.id.logout:
                App.getApp().logoutLocaly();
                break;
            case R.id.evaluate: {
                // 评价
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, "给个鼓励的评价"));
            }
            break;
            case R.id.update_version: {

                // 版本更新
                UmengUpdateAgent.setUpdateAutoPopup(false);
                // The listener is registered before forceUpdate so the result of this check
                // reaches it.
                UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                    @Override
                    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                        // Status 0 shows Umeng's update dialog and statuses 1 and 3 show a short
                        // toast. Any other status gives the user no feedback.
                        switch (updateStatus) {
                            case 0: // has update
                                UmengUpdateAgent.showUpdateDialog(SettingActivity.this, updateInfo);
                                break;
                            case 1: // has no update
                                toast("当前已是最新版本", Toast.LENGTH_SHORT);
                                break;
                            case 3: // time out
                                toast("超时", Toast.LENGTH_SHORT);
                                break;
                        }
                    }
                });

                // Starts the check now. Its outcome arrives later in onUpdateReturned.
                UmengUpdateAgent.forceUpdate(this);
            }
            // This line sits outside the block, so it logs on every update-row click, whatever the
            // check returns.
            Log.e("", "版本更新");
            break;
            case R.id.share_app: {
                ShareUtils.ShareApp(this, false);
            }

            break;
            case R.id.feedback: {

                // A new agent is created on each click and immediately opens the feedback screen
                // for this activity.
                FeedbackAgent agent = new FeedbackAgent(this);
                agent.startFeedbackActivity();
            }
            break;
        }
    }

}
