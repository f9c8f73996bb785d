/*
 * Shows the user's addresses in a list. onCreate sets the layout, attaches a UserAddressAdapter,
 * starts GetAddressTask to load the addresses off the main thread, and wires the title bar's right
 * button to open AddAddressActivity. Results come back through onActivityResult: request code 1
 * appends a new address, and request code 2 either deletes or replaces the row at the returned
 * position. The adapter is created before the task is executed, so it already exists when the task
 * delivers its result.
 */
package com.nornelio.app.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.nornelio.api.facade.AddressFacade;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.adapter.UserAddressAdapter;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseActivity;

import java.util.List;

public class UserAddressActivity extends BaseActivity {


    @InjectView(R.id.list)
    ListView mListView;

    private UserAddressAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        mAdapter = new UserAddressAdapter(this);
        mListView.setAdapter(mAdapter);

        // 获取地址
        new GetAddressTask().execute();

        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(UserAddressActivity.this, AddAddressActivity.class);
                // Request code 1 is the value onActivityResult matches in order to append the
                // returned address.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: /* 增加地址 */
                if (resultCode == Activity.RESULT_OK) {
                    UserAddress address = (UserAddress) data.getSerializableExtra("ADD_ADDRESS");
                    mAdapter.addAddress(address);
                }
                break;
            case 2: /* 编辑地址 */
                // Result code 3 removes the row at ADDRESS_POSITION and result code 4 replaces it
                // with USER_ADDRESS. In both cases a missing position extra defaults to 0, so the
                // first row is affected.
                if (resultCode == 3){
                    int position=data.getIntExtra("ADDRESS_POSITION",0);
                    mAdapter.deleteAddress(position);
                }else if (resultCode == 4){
                    int position = data.getIntExtra("ADDRESS_POSITION",0);
                    UserAddress address = (UserAddress)data.getSerializableExtra("USER_ADDRESS");
                    mAdapter.changeAddress(position,address);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the address list through the AddressFacade proxy in doInBackground. postSuccess then
     * hands result.getData() to the adapter and refreshes the list on screen.
     */
    private class GetAddressTask extends CmAsyncTask<Void, Void, Result<List<UserAddress>>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Result<List<UserAddress>> doInBackground(Void... params) {
            AddressFacade addressClient = RetrofitUtil.getProxy(AddressFacade.class);
            return addressClient.getAddress();
        }

        @Override
        protected void postSuccess(Result<List<UserAddress>> result) {
            mAdapter.setAddressList(result.getData());
            mAdapter.notifyDataSetChanged();
        }
    }
}
