/*
 * Edits or deletes one saved address. onCreate reads the UserAddress and its list position from
 * the intent and fills the form. The address field opens PositionActivity, whose reply sets the
 * text and coordinates. Saving validates the form as the add screen does and runs EditAddressTask,
 * while the title bar's right button runs DeleteAddressTask. Each reports back with its own result
 * code, RESULT_EDIT_ADDRESS or RESULT_DELETE_ADDRESS, plus the position, so the caller can tell
 * which entry changed and how.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Context;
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
import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.StringUtils;

public class EditAddressActivity extends BaseActivity {

    @InjectView(R.id.name)
    EditText nameEt; //姓名

    @InjectView(R.id.address)
    TextView addressTv; //选择地址

    @InjectView(R.id.phone)
    EditText phoneEt;

    @InjectView(R.id.add_address)
    Button editAddressBtn;

    @InjectView(R.id.addressDetail)
    EditText addressDetailEt;  //详情地址

    public static final String USER_ADDRESS = "USER_ADDRESS";
    /**
     * These custom result codes, rather than RESULT_OK, are how a caller tells a delete (3) from
     * an edit (4).
     */
    public static final int RESULT_DELETE_ADDRESS = 3;
    public static final int RESULT_EDIT_ADDRESS = 4;
    public static final int EDIT_ADDRESS_REQUEST = 2;
    public static final String POSITION = "ADDRESS_POSITION"; //传递用户地址位置

    /**
     * Read from the Serializable intent extra and changed in place; onCreate uses it without a
     * null check, so the extra has to be present.
     */
    private UserAddress mUserAddress;
    private int position; //用户地址位置
    private DeleteAddressTask mDeleteAddressTask;
    private EditAddressTask mEditAddressTask;

    /**
     * Builds the launch intent for the caller to start; the same position comes back in either
     * result.
     */
    public static Intent getIntent(Context context, int position, UserAddress userAddress){
        Intent i = new Intent(context, EditAddressActivity.class);
        i.putExtra(POSITION, position);
        i.putExtra(USER_ADDRESS, userAddress);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);

        mUserAddress = (UserAddress) getIntent().getSerializableExtra(USER_ADDRESS);
        // Falls back to 0 when the extra is absent.
        position = getIntent().getIntExtra(POSITION, 0);
        nameEt.setText(mUserAddress.getName());
        // The location and the detail go back to their own fields. An address saved without them
        // shows whole in the location field, and the detail field starts empty.
        if (TextUtils.isEmpty(mUserAddress.getAddress1())) {
            addressTv.setText(mUserAddress.getAddress());
        } else {
            addressTv.setText(mUserAddress.getAddress1());
            addressDetailEt.setText(mUserAddress.getAddress2());
        }
        phoneEt.setText(mUserAddress.getPhone());

        addressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PositionActivity.startActivity(EditAddressActivity.this
                        , addressTv.getText().toString());
            }
        });

        // titleBar comes from BaseActivity. The delete goes by the address id and ignores any
        // unsaved edits in the form.
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded like the save button, so repeated taps start only one delete at a time.
                if (mDeleteAddressTask == null || mDeleteAddressTask.getStatus() != AsyncTask.Status.RUNNING){
                    mDeleteAddressTask = new DeleteAddressTask();
                    mDeleteAddressTask.execute(mUserAddress.getId());
                }
            }
        });

        editAddressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEt.getText().toString();
                String address = addressTv.getText().toString();
                String phone = phoneEt.getText().toString();
                // Same order of checks as the add screen; only the detail is trimmed, so spaces
                // alone count as empty there.
                String addressDetail = addressDetailEt.getText().toString().trim();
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
                    // address1 and address2 keep the two parts that onCreate splits back into
                    // separate fields, and address holds them joined without a separator.
                    mUserAddress.setAddress(address + addressDetail);

                    if(mEditAddressTask == null || mEditAddressTask.getStatus() != AsyncTask.Status.RUNNING){
                        mEditAddressTask = new EditAddressTask();
                        mEditAddressTask.execute(mUserAddress);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Matches request code 1, the value of AddAddressActivity.ADD_ADDRESS_REQUEST; LAT
                // and LON fall back to 0.0 when absent.
                case 1:
                    mUserAddress.setLatitude(data.getDoubleExtra("LAT", 0.0));
                    mUserAddress.setLongitude(data.getDoubleExtra("LON", 0.0));
                    addressTv.setText(data.getStringExtra("TITLE"));
                    break;
            }
        }
    }

    /**
     * Sends the edited address through AddressFacade.editAddress, with a progress dialog shown
     * from onPreExecute until postAlways.
     */
    private class EditAddressTask extends CmAsyncTask<UserAddress, Void, Result<UserAddress>>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getString(R.string.is_sending_request));
        }

        @Override
        protected Result<UserAddress> doInBackground(UserAddress... params) {
            return RetrofitUtil.getProxy(AddressFacade.class).editAddress(params[0]);
        }

        @Override
        protected void postAlways(Result<UserAddress> result) {
            dismissProgressDialog();
        }

        @Override
        protected void postSuccess(Result<UserAddress> result) {
            // Returns the original position and the server's copy of the address, then closes the
            // screen.
            Intent data = new Intent();
            data.putExtra(POSITION, position);
            data.putExtra(USER_ADDRESS, result.getData());
            setResult(RESULT_EDIT_ADDRESS, data);
            EditAddressActivity.this.finish();
        }
    }

    /**
     * Unlike EditAddressTask this extends plain AsyncTask, so it handles both outcomes itself in
     * onPostExecute.
     */
    private class DeleteAddressTask extends AsyncTask<Long, Void, SpecialResult> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getString(R.string.is_sending_request));
        }

        @Override
        protected SpecialResult doInBackground(Long... params) {
            // An exception leaves result null; onPostExecute then only dismisses the dialog, and
            // the screen stays open with no message.
            SpecialResult result = null;
            try {
                result = RetrofitUtil.getProxy(AddressFacade.class).removeAddress(params[0]);
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(SpecialResult specialResult) {
            super.onPostExecute(specialResult);
            dismissProgressDialog();
            if (specialResult != null){
                // A ret of 1 is taken as success. Any other value shows the server's msg as a
                // toast and keeps the screen open.
                if (specialResult.getRet() == 1){
                    Intent data = new Intent();
                    data.putExtra(POSITION, position);
                    // Only the position goes back with the delete code.
                    setResult(RESULT_DELETE_ADDRESS, data);
                    EditAddressActivity.this.finish();
                } else {
                    toast(specialResult.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        }
    }
}
