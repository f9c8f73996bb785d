/*
 * Lets a logged-in user choose a delivery location, showing the current located address and a list
 * of saved addresses fetched by GetAddressTask. Picking a saved address, or the current-location
 * row, writes the choice into the LocationUtils singleton, opens HomeTabActivity and closes this
 * screen. The title bar's right button opens AddAddressActivity, and any return from it reloads
 * the list. The static startActivity sends users who are not logged in to the login dialog instead
 * of this screen.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.nornelio.api.facade.AddressFacade;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.HomeTabActivity;
import com.nornelio.app.home.ui.adapter.AddressAdapter;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.login.LoginManager;
import com.nornelio.common.basic.BaseActivity;

import java.util.List;

public class SelectLocationActivity extends BaseActivity implements AddressAdapter.AddressAdapterCallback, View.OnClickListener {

    /**
     * Id of the address already stored in LocationUtils, or 0 when none is stored; the adapter
     * uses it to mark the current choice.
     */
    private long selectedAddressId;

    @InjectView(R.id.currentLocation)
    public TextView currentLocation;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.location)
    public View location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_location);
        selectedAddressId = LocationUtils.getInstance().getAddress()!=null? LocationUtils.getInstance().getAddress().getId() : 0;
        initEvent();
        if(LocationUtils.getInstance().getCurrentLocation() != null){
        currentLocation.setText(LocationUtils.getInstance().getCurrentLocation().getAddress());
        }else{
            currentLocation.setText("");//如果没有定位地址为空
        }
        listView.setDividerHeight(0);
        new GetAddressTask().execute();
    }

    private void initEvent() {
        location.setOnClickListener(this);
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SelectLocationActivity.this, AddAddressActivity.class);
                startActivityForResult(i, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, whatever the request or result code, so even a cancelled add
        // refetches the list.
        new GetAddressTask().execute();
    }

    private AddressAdapter mAddressAdapter;

    @Override
    public void onAddressClick(UserAddress address) {
        LocationUtils.getInstance().setAddress(address);
        Intent toMainActivity = new Intent(this, HomeTabActivity.class);
        startActivity(toMainActivity);
        // Also records the chosen id in SubmitOrderActivity's static field, narrowed to int.
        SubmitOrderActivity.addressID = (int) address.getId();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The current-location row clears the stored address, so no saved address stays
            // selected, and then returns home.
            case R.id.location:LocationUtils.getInstance().setAddress(null);
                Intent toMainActivity = new Intent(this, HomeTabActivity.class);
                startActivity(toMainActivity);
                finish();
                break;

        }
    }

    /**
     * Shows a progress dialog before the request and dismisses it in postAlways on success or
     * failure. Each successful load builds a new adapter preset with the stored selection,
     * replacing the previous one.
     */
    private class GetAddressTask extends CmAsyncTask<Void, Void, Result<List<UserAddress>>> {
        Result<List<UserAddress>> result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("");
        }

        @Override
        protected Result<List<UserAddress>> doInBackground(Void... voids) {
            result = RetrofitUtil.getProxy(AddressFacade.class)
                    .getAddress();
            return result;
        }

        @Override
        protected void postAlways(Result<List<UserAddress>> userAddresses) {
            super.postAlways(userAddresses);
            dismissProgressDialog();
        }

        @Override
        protected void postSuccess(Result<List<UserAddress>> result) {
            mAddressAdapter = new AddressAdapter(SelectLocationActivity.this, result.getData());
            mAddressAdapter.setSelectedAddress(selectedAddressId);
            listView.setAdapter(mAddressAdapter);
        }
    }

    public static void startActivity(Context context) {
        if (!App.getApp().getUserInfo().isLogin()) {
            //未登录的话，弹出登录框
            LoginManager.showLoginDialog(context);
        } else {
            Intent i = new Intent(context, SelectLocationActivity.class);
            context.startActivity(i);
        }
    }

    public static final String SELECTED_ADDRESS_ID = "SELECTED_ADDRESS_ID";

}
