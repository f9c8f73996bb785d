/*
 * Posts one address to AddressFacade.addAddress on the background thread; AddressTask handles the
 * answer.
 */
package com.nornelio.app.ui.personal;

import com.nornelio.api.facade.AddressFacade;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.task.AddressTask;
import com.nornelio.common.basic.BaseActivity;

/**
 * Adds the form's address to the user's address book.
 */
class AddAddressTask extends AddressTask {

    AddAddressTask(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Result<UserAddress> doInBackground(UserAddress... params) {
        // Only params[0] is sent; any further addresses passed to execute are ignored.
        return RetrofitUtil.getProxy(AddressFacade.class).addAddress(params[0]);
    }
}
