package com.nornelio.app.ui.personal;

import com.nornelio.api.facade.AddressFacade;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.task.AddressTask;
import com.nornelio.common.basic.BaseActivity;

/**
 * Saves the changes to an address of the user's address book (the address keeps its id).
 */
class EditAddressTask extends AddressTask {

    EditAddressTask(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Result<UserAddress> doInBackground(UserAddress... params) {
        return RetrofitUtil.getProxy(AddressFacade.class).editAddress(params[0]);
    }
}
