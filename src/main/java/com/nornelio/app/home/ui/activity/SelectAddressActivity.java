/*
 * Lets the user pick a delivery address from a list fetched from the address service, and returns
 * the chosen one to the caller. onCreate reads the preselected id, points the title bar's right
 * button at AddAddressActivity and starts GetAddressTask. The task's success creates the adapter
 * and marks the preselected id. onActivityResult then edits that adapter for added, deleted or
 * changed addresses, so it relies on the task having already built the adapter. Clicking an
 * address finishes the screen with that address as the result.
 */
package com.nornelio.app.home.ui.activity;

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
import com.nornelio.app.home.ui.adapter.AddressAdapter;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseActivity;

import java.util.List;

public class SelectAddressActivity extends BaseActivity implements AddressAdapter.AddressAdapterCallback {

    public static final String SELECTED_ADDRESS_ID = "SELECTED_ADDRESS_ID";

    @InjectView(R.id.listView)
    ListView listView;

    private long selectedAddressId;

    private AddressAdapter mAddressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);

        // The extra is read as an int and widened into the long field; when it is absent the id is
        // 0.
        selectedAddressId = getIntent().getIntExtra(SELECTED_ADDRESS_ID, 0);

        listView.setDividerHeight(0);
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SelectAddressActivity.this, AddAddressActivity.class);
                // Request code 1 routes the new address back through the first case of
                // onActivityResult.
                startActivityForResult(i, 1);
            }
        });
        new GetAddressTask().execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // An added address is appended to the adapter only when the result carries one
                    // under "ADD_ADDRESS".
                    if (data.getSerializableExtra("ADD_ADDRESS") != null) {
                        UserAddress address = (UserAddress) data.getSerializableExtra("ADD_ADDRESS");
                        mAddressAdapter.addAddress(address);
                    }
                }
                break;
            // Under request code 2, result code 3 deletes and result code 4 replaces the address
            // at the returned position. A missing position defaults to 0, the first row.
            case 2:
                if (resultCode == 3) {
                    int position = data.getIntExtra("ADDRESS_POSITION", 0);
                    mAddressAdapter.deleteAddress(position);
                } else if (resultCode == 4) {
                    int position = data.getIntExtra("ADDRESS_POSITION", 0);
                    UserAddress address = (UserAddress) data.getSerializableExtra("USER_ADDRESS");
                    mAddressAdapter.changeAddress(position, address);
                }
                break;
        }
    }

    @Override
    public void onAddressClick(UserAddress userAddress) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userAddress", userAddress);
        intent.putExtras(bundle);
        // The result code is 1, not RESULT_OK, which is -1, so callers must test for 1. The
        // address is under the key "userAddress".
        setResult(1, intent);
        finish();
    }

    /**
     * Fetches the user's addresses through the address service. Its result is kept in a field as
     * well as returned. On success it creates the adapter with the selected id applied before
     * attaching it to the list.
     */
    private class GetAddressTask extends CmAsyncTask<Void, Void, Result<List<UserAddress>>> {

        Result<List<UserAddress>> result;

        @Override
        protected Result<List<UserAddress>> doInBackground(Void... params) {
            result = RetrofitUtil.getProxy(AddressFacade.class).getAddress();
            return result;
        }

        @Override
        protected void postSuccess(Result<List<UserAddress>> listResult) {
                mAddressAdapter = new AddressAdapter(SelectAddressActivity.this, listResult.getData());
                // Marking the selected id before setAdapter means the list's first draw already
                // shows the current choice.
                mAddressAdapter.setSelectedAddress(selectedAddressId);
                listView.setAdapter(mAddressAdapter);
        }
    }
}
