/*
 * Screen for changing the user's nickname. The current name arrives as the user_name extra and is
 * placed in the input with the cursor at its end. An InputRangeWatcher built with 2, 8 and the OK
 * button watches the edits. A tap on OK rejects an empty name and otherwise sends a User carrying
 * the new nickname to UpdateUserTask.
 */
package com.nornelio.app.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nornelio.api.vo.User;
import com.nornelio.app.R;
import com.nornelio.app.common.InputRangeWatcher;
import com.nornelio.common.basic.BaseActivity;

public class EditUserActivity extends BaseActivity{
    @InjectView(R.id.edit_username)
    public EditText editUserName;

    @InjectView(R.id.btn_ok)
    public Button ok;

    private String userName;

    public static Intent buildIntent(Context context, String userName){
        Intent intent = new Intent(context, EditUserActivity.class);
        intent.putExtra("user_name", userName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_username);

        userName = getIntent().getStringExtra("user_name");
        ButterKnife.inject(this);

        // The watcher is added before setText, so it also sees the initial name.
        editUserName.addTextChangedListener(new InputRangeWatcher(2, 8, ok, editUserName));
        editUserName.setText(userName);
        // Moves the cursor after the last character; a null extra leaves the text empty and the
        // cursor at 0.
        editUserName.setSelection(editUserName.length());
    }


    @OnClick(R.id.btn_ok)
    public void onClick(View view) {
       // The empty check runs before the id switch, so it applies to any view routed here.
       if(TextUtils.isEmpty(editUserName.getText().toString())){
           showToast("用户名不能为空", 0);
           return;
       }
        switch (view.getId()){
            case R.id.btn_ok:
                // Only the nickname is set on this new User before the task receives it.
                User user = new User();
                user.setNickName(editUserName.getText().toString());
                UpdateUserTask updateUserTask = new UpdateUserTask(this);
                updateUserTask.execute(user);
        }
    }
}
