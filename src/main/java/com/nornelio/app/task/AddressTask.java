package com.nornelio.app.task;

import android.app.Activity;
import android.content.Intent;

import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.common.basic.BaseActivity;

/**
 * Saves the address of an address form off the UI thread, with a progress dialog while it runs. On
 * success the form hands the saved address back to its caller under USER_ADDRESS (RESULT_OK) and
 * closes; a refusal shows the server's message.
 */
public abstract class AddressTask extends CmAsyncTask<UserAddress, Void, Result<UserAddress>> {

    public static final String USER_ADDRESS = "USER_ADDRESS";

    protected final BaseActivity activity;

    protected AddressTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgressDialog(activity.getString(R.string.is_sending_request));
    }

    @Override
    protected void postAlways(Result<UserAddress> result) {
        activity.dismissProgressDialog();
    }

    @Override
    protected void postSuccess(Result<UserAddress> result) {
        Intent data = new Intent();
        data.putExtra(USER_ADDRESS, result.getData());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
