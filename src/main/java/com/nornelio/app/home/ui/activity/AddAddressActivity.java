/*
 * Collects a new address from a form, checks it and sends it to the server through AddressFacade
 * on a background task. Tapping the address field opens PositionActivity, and its reply, matched
 * in onActivityResult, sets the address text and coordinates on the shared mUserAddress. The
 * submit button validates the fields, copies them into that same object and starts AddAddressTask.
 * That task returns the saved address to the caller under ADD_ADDRESS with RESULT_OK and closes
 * the screen.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.nornelio.api.facade.AddressFacade;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.StringUtils;

public class AddAddressActivity extends BaseActivity {

    @InjectView(R.id.name)
    EditText nameEt; //姓名

    @InjectView(R.id.address)
    TextView addressTv; //选择地址

    @InjectView(R.id.phone)
    EditText phoneEt;

    @InjectView(R.id.add_address)
    Button addAddressBtn;

    @InjectView(R.id.addressDetail)
    EditText addressDetailEt;  //详情地址

    /**
     * Request code whose RESULT_OK reply carries LAT, LON and TITLE extras for the chosen
     * location.
     */
    public static final int ADD_ADDRESS_REQUEST = 1;
    public static final String ADD_ADDRESS = "ADD_ADDRESS";

    /**
     * One instance for the whole screen: coordinates from the location reply and form values from
     * submit both land here before it is sent.
     */
    private UserAddress mUserAddress = new UserAddress();
    /**
     * Kept so that a tap while a request is still running starts nothing.
     */
    private AddAddressTask mAddAddressTask;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        addressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PositionActivity.startActivity(AddAddressActivity.this
                        , addressTv.getText().toString());
            }
        });

        addAddressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the detail is trimmed, so a detail of three spaces becomes empty and is
                // rejected, while a name of spaces passes.
                String name = nameEt.getText().toString();
                String address = addressTv.getText().toString();
                String phone = phoneEt.getText().toString();
                String addressDetail = addressDetailEt.getText().toString().trim();
                // Checks run in this order, and only the first failure is shown as a short toast;
                // nothing is sent until all of them pass.
                if (TextUtils.isEmpty(name)){
                    toast("姓名一栏不能为空", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(address)){
                    toast("地址一栏不能为空", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(phone)){
                    toast("手机一栏不能为空", Toast.LENGTH_SHORT);
                } else if (!StringUtils.isMobileNo(phone)){
                    toast("手机格式不正确", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(addressDetail)){
                    toast("详细地址不能为空", Toast.LENGTH_SHORT);
                } else {
                    mUserAddress.setName(name);
                    mUserAddress.setPhone(phone);
                    mUserAddress.setAddress1(address);
                    mUserAddress.setAddress2(addressDetail);
                    // The full address is the location and the detail joined with no separator, so
                    // "Park Road" and "No. 3" give "Park RoadNo. 3".
                    mUserAddress.setAddress(address + addressDetail);

                    // An AsyncTask can execute only once, so each accepted submit builds a new
                    // task unless the previous one is still RUNNING.
                    if (mAddAddressTask == null || mAddAddressTask.getStatus() != AsyncTask.Status.RUNNING){
                        mAddAddressTask = new AddAddressTask();
                        mAddAddressTask.execute(mUserAddress);
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the form and coordinates as they were; missing LAT or LON extras
        // fall back to 0.0.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_ADDRESS_REQUEST:
                    mUserAddress.setLatitude(data.getDoubleExtra("LAT", 0.0));
                    mUserAddress.setLongitude(data.getDoubleExtra("LON", 0.0));
                    addressTv.setText(data.getStringExtra("TITLE"));
                    break;
            }
        }
    }

    private class AddAddressTask extends CmAsyncTask<UserAddress, Void, Result<UserAddress>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getString(R.string.is_sending_request));
        }

        @Override
        protected Result<UserAddress> doInBackground(UserAddress... params) {
            // Any exception is swallowed here, and the task then ends with a null result.
            Result<UserAddress> result = null;
            try {
                result = RetrofitUtil.getProxy(AddressFacade.class).addAddress(params[0]);
            } catch (Exception e) {

            }
            return result;
        }

        @Override
        protected void postAlways(Result<UserAddress> result) {
            dismissProgressDialog();
        }

        @Override
        protected void postSuccess(Result<UserAddress> result) {
            // Sends back the server's copy of the address rather than mUserAddress, then closes
            // the screen.
            Intent data = new Intent();
            data.putExtra(ADD_ADDRESS, result.getData());
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
