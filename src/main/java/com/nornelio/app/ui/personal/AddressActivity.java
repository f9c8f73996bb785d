/*
 * Form screen for a delivery address in one of three modes set by the "type" extra: add, edit an
 * existing UserAddress, or fill in an address that is handed straight to SubmitOrderActivity.
 * onCreate picks the title and prefills the fields. onClick either validates the input and then
 * starts an AddressTask or returns the address, or opens PositionActivity when the address field
 * is tapped. The picker's reply arrives in onActivityResult, which writes coordinates and POI data
 * onto the same address object that later receives the typed text. A running submit task blocks a
 * second submit.
 */
package com.nornelio.app.ui.personal;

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

import com.nornelio.api.vo.UserAddress;
import com.nornelio.api.vo.YamiPoiItem;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.activity.PositionActivity;
import com.nornelio.app.home.ui.activity.SubmitOrderActivity;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.YamiLocation;
import com.nornelio.app.task.AddressTask;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.StringUtils;

public class AddressActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.add_address_btn)
    Button addAddressBtn;
    @InjectView(R.id.address_name_et)
    EditText nameEt;
    @InjectView(R.id.address_address_et)
    TextView addressTv;
    @InjectView(R.id.address_detailaddress_et)
    EditText addressDetailEt;
    @InjectView(R.id.address_phone_et)
    EditText phoneEt;

    AddressHelper helper;

    // 1 = add, 2 = edit, 3 = fill in an address for the order being submitted
    private int type;

    /**
     * Starts as an empty UserAddress so add mode has an object to fill; edit and copy modes
     * replace it with the extra, which in copy mode may be null.
     */
    UserAddress address = new UserAddress();


    /**
     * Holds the last add or edit task so that onClick can skip a new submit while that task is
     * still RUNNING.
     */
    private AddressTask submitTask;



    /**
     * Edit mode: the address travels under USER_ADDRESS, and onCreate reads it back with
     * getSerializableExtra.
     */
    public static Intent newEditIntent(Context context, UserAddress address) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("USER_ADDRESS", address);
        return intent;
    }

    public static Intent newAddIntent(Context context) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("type", 1);
        return intent;
    }

    /**
     * Copy mode: onCreate prefills the form from the address when one is given, and submitting
     * hands the result to SubmitOrderActivity instead of starting a task.
     */
    public static Intent newCopyIntent(Context context, UserAddress address, int position) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("USER_ADDRESS", address);
        return intent;
    }

    /**
     * Result intent for the address picker with no component set; its keys TITLE, DETAIL_ADDRESS,
     * LAT, LON and poi_item are the ones onActivityResult reads.
     */
    public static Intent newPoiResultIntent(String shortAddress, String detailAddress, double lat, double lon, YamiPoiItem item) {
        Intent intent = new Intent();
        intent.putExtra("TITLE", shortAddress);
        intent.putExtra("DETAIL_ADDRESS", detailAddress);
        intent.putExtra("LAT", lat);
        intent.putExtra("LON", lon);
        intent.putExtra("poi_item", item);
        return intent;
    }

    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        // A missing extra gives 0, which matches no case, so the screen gets no title and no
        // prefill, but the listeners below are still attached.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                titleBar.setTitleTxt("新增地址");
                break;
            case 2:
                //set title bar
                titleBar.setTitleTxt("修改地址");
                //set address
                address = (UserAddress) getIntent().getSerializableExtra("USER_ADDRESS");
                nameEt.setText(address.getName());

                // An address with an empty address1 shows its combined address in the address
                // field and leaves the detail field blank; otherwise address1 and address2 fill
                // the two fields separately.
                if (TextUtils.isEmpty(address.getAddress1())) {
                    addressTv.setText(address.getAddress());
                } else {
                    addressTv.setText(address.getAddress1());
                    addressDetailEt.setText(address.getAddress2());
                }
                phoneEt.setText(address.getPhone());
                //set delete button
                titleBar.setRightTxtBtn("删除");
                // The title bar's right button deletes the address, and it is set up in edit mode
                // only.
                titleBar.setRightBtnOnclickListener(new AddressDeleteListener(this));
                break;
            case 3:
                titleBar.setTitleTxt("新增地址");
                address = (UserAddress) getIntent().getSerializableExtra("USER_ADDRESS");
                // Copy mode tolerates a missing extra and leaves the fields empty; address is then
                // null until onActivityResult creates one.
                if (address != null) {
                    nameEt.setText(address.getName());
                    if (TextUtils.isEmpty(address.getAddress1())) {
                        addressTv.setText(address.getAddress());
                    } else {
                        addressTv.setText(address.getAddress1());
                        addressDetailEt.setText(address.getAddress2());
                    }
                    phoneEt.setText(address.getPhone());
                }
                break;
        }
        // Set after the switch so both listeners apply in every mode, including an unknown type.
        addressTv.setOnClickListener(this);
        addAddressBtn.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 1 is applied; any other reply leaves the address
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Recreates the address object when copy mode left it null, so the picked
                // coordinates have somewhere to go.
                if (address == null) {
                    address = new UserAddress();
                }
                // A missing LAT or LON extra becomes 0, which onClick treats as an unset
                // coordinate and replaces with the current location.
                address.setLatitude(data.getDoubleExtra("LAT", 0));
                address.setLongitude(data.getDoubleExtra("LON", 0));
                address.setDetailAddress(data.getStringExtra("DETAIL_ADDRESS"));
                // A reply without poi_item keeps any POI item already stored on the address.
                if (data.getSerializableExtra("poi_item") != null) {
                    address.setYamiPoiItem((YamiPoiItem) data.getSerializableExtra("poi_item"));
                }
                // The field shows the short TITLE, while the longer DETAIL_ADDRESS is kept only on
                // the address object.
                addressTv.setText(data.getStringExtra("TITLE"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address_btn:
                // Only the detail address is trimmed; the other three inputs are checked exactly
                // as typed.
                String name = nameEt.getText().toString();
                String address1 = addressTv.getText().toString();
                String phone = phoneEt.getText().toString();
                String address2 = addressDetailEt.getText().toString().trim();
                // Checks run in a fixed order and break out of the outer switch at the first
                // failure, so a tap shows at most one toast: name, address, phone presence, phone
                // format, then detail address.
                if (TextUtils.isEmpty(name)) {
                    toast("姓名一栏不能为空", Toast.LENGTH_SHORT);
                    break;
                }
                if (TextUtils.isEmpty(address1)) {
                    toast("地址一栏不能为空", Toast.LENGTH_SHORT);
                    break;
                }
                if (TextUtils.isEmpty(phone)) {
                    toast("手机一栏不能为空", Toast.LENGTH_SHORT);
                    break;
                }
                if (!StringUtils.isMobileNo(phone)) {
                    toast("手机格式不正确", Toast.LENGTH_SHORT);
                    break;
                }
                if (TextUtils.isEmpty(address2)) {
                    toast("详细地址不能为空", Toast.LENGTH_SHORT);
                    break;
                }
                address.setName(name);
                address.setPhone(phone);
                address.setAddress1(address1);
                address.setAddress2(address2);
                // The two parts are joined with no separator, e.g. "Main St" and "Room 5" give
                // "Main StRoom 5".
                address.setAddress(address1 + address2);

                // A tap while an add or edit task is RUNNING is ignored, but only after the form
                // values have already been written onto address.
                if (submitTask != null && submitTask.getStatus() == AsyncTask.Status.RUNNING)
                    break;
                switch (type) {
                    case 1:
                        // Add and edit each start a task bound to this activity and pass it the
                        // filled address.
                        submitTask = new AddAddressTask(this);
                        ((AddAddressTask) submitTask).execute(address);
                        break;
                    case 2:
                        submitTask = new EditAddressTask(this);
                        ((EditAddressTask) submitTask).execute(address);
                        break;
                    case 3:
                        // Copy mode skips the server: the address is handed over through a static
                        // field on SubmitOrderActivity, and the screen closes with result code 3
                        // and an empty intent.
                        SubmitOrderActivity.userAddress=address;
                        setResult(3, new Intent());
                        finish();
                        break;
                }
                break;
            case R.id.address_address_et:
                double lat;
                double lon;
                YamiLocation location = LocationUtils.getInstance().getLocation();
                //not have location
                if (location == null) {
                    location = new YamiLocation();
                }
                // Saved coordinates take priority. A stored latitude or longitude of exactly 0
                // counts as unset, and then the current location is used instead, or a blank
                // YamiLocation when none is known. Each axis is decided on its own.
                if (address == null || address.getLatitude() == 0) {
                    lat = location.getLatitude();
                } else {
                    lat = address.getLatitude();
                }

                if (address == null || address.getLongitude() == 0) {
                    lon = location.getLongitude();
                } else {
                    lon = address.getLongitude();
                }

                // H's picker takes the text only and searches around the current location.
                PositionActivity.startActivity(this, addressTv.getText().toString());
                break;
        }
    }
}
