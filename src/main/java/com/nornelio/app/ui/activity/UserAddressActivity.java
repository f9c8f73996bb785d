/*
 * Shows the user's addresses in a read-only list and opens the add-address screen from the title
 * bar's right button. onCreate builds the adapter once. onStart reloads the list from the user API
 * on a background thread each time the screen becomes visible, so an address added on the other
 * screen appears on return. The result is handed to the adapter on the main thread.
 */
package com.nornelio.app.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.AndroidAppContext;
import com.nornelio.app.R;
import com.nornelio.app.ui.adapter.UserAddressAdapter;
import com.nornelio.common.basic.BaseActivity;

import java.util.List;

/**
 * @Purpose 用户的地址列表展示（只展示，不做编辑操作
 */
public class UserAddressActivity extends BaseActivity {
    @InjectView(R.id.mListView)
    ListView mListView;

    UserAddressAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903066);
        adapter = new UserAddressAdapter(this);

        // mListView must already be bound when this runs, or setAdapter throws a
        // NullPointerException.
        mListView.setAdapter(adapter);

        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserAddressActivity.this,AddUserAddressActivity.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // On API 21 and up the new screen slides in from the right, and exit animation
                    // 0 gives the current screen none.
                    startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(UserAddressActivity.this, R.anim.slide_from_right, 0).toBundle());
                }else {

                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        new AsyncTask<Void,Void,List<UserAddress>>(){
            @Override
            protected List<UserAddress> doInBackground(Void... voids) {
                return AndroidAppContext.apiProxy.getUserApi().getUserAddresses();
            }

            @Override
            protected void onPostExecute(List<UserAddress> userAddresses) {
                adapter.setList(userAddresses);
            }
        }.execute();
    }
}
