package com.nornelio.app.ui.personal;

import android.app.Activity;
import android.view.View;

import com.nornelio.api.facade.AddressFacade;
import com.nornelio.api.response.SpecialResult;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.util.RetrofitUtil;

/**
 * The delete button of the address form in edit mode: removes the address from the user's address
 * book, then the form closes with RESULT_OK; a refusal shows the server's message.
 */
class AddressDeleteListener implements View.OnClickListener {

    private final AddressActivity activity;

    AddressDeleteListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final long id = activity.address.getId();
        activity.showProgressDialog(activity.getString(R.string.is_sending_request));
        new CmAsyncTask<Void, Void, SpecialResult>() {
            @Override
            protected SpecialResult doInBackground(Void... params) {
                return RetrofitUtil.getProxy(AddressFacade.class).removeAddress(id);
            }

            @Override
            protected void postAlways(SpecialResult result) {
                activity.dismissProgressDialog();
            }

            @Override
            protected void postSuccess(SpecialResult result) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }.execute();
    }
}
