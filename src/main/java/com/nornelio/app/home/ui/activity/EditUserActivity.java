/*
 * Lets the user change their nickname. A caller passes the current name through getIntent, and
 * onCreate binds the views and prefills the field with it. onClick sends a User that carries only
 * the new nickname, using a background task. The task shows a progress dialog, calls the user
 * service and dismisses the dialog whatever the outcome. On success it stores the returned user in
 * the app-wide user info and closes the screen.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nornelio.api.facade.UserFacade;
import com.nornelio.api.vo.User;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.common.TextLengthWatcher;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseActivity;

/**
 * 编辑用户名
 */
public class EditUserActivity extends BaseActivity {
    private static final String USER_NAME = "user_name";

    @InjectView(R.id.edit_user_name)
    public EditText editUserName;

    @InjectView(R.id.ok)
    public Button ok;

    private String userName;

    /**
     * Builds the launch intent. userName may be null, in which case onCreate shows an empty field
     * with the cursor at position 0.
     */
    public static Intent getIntent(Context context, String userName) {
        Intent intent = new Intent(context, EditUserActivity.class);
        intent.putExtra(USER_NAME, userName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        userName = getIntent().getStringExtra(USER_NAME);
        // Injection must come before the lines below, because editUserName and ok are null until
        // it runs.
        ButterKnife.inject(this);
        // The watcher is attached before setText, so it also sees the prefilled name and not only
        // later typing.
        editUserName.addTextChangedListener(new TextLengthWatcher(2, 8, ok, editUserName));
        editUserName.setText(userName);
        editUserName.setSelection(userName != null ? userName.length() : 0);
    }

    @OnClick(R.id.ok)
    public void onClick(View view) {
        // Empty input is rejected before the view id is checked, so the toast appears for any
        // click routed to this method.
        if (TextUtils.isEmpty(editUserName.getText().toString())) {
            toast("用户名不能为空", Toast.LENGTH_SHORT);
        } else {
            switch (view.getId()) {
                case R.id.ok:
                    User user = new User();
                    user.setNickName(editUserName.getText().toString());
                    new EditUser().execute(user);
                    break;
            }
        }
    }

    private class EditUser extends CmAsyncTask<User, Void, com.nornelio.api.vo.Result<User>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("");
        }

        @Override
        protected com.nornelio.api.vo.Result<User> doInBackground(User... params) {
            return RetrofitUtil.getProxy(UserFacade.class).changeUser(params[0]);
        }

        @Override
        protected void postAlways(com.nornelio.api.vo.Result<User> result) {
            dismissProgressDialog();
        }

        @Override
        protected void postSuccess(com.nornelio.api.vo.Result<User> result) {
            App.getApp().getUserInfo().setUser(result.getData());
            finish();
            toast("修改成功", Toast.LENGTH_SHORT);
        }

    }

}
