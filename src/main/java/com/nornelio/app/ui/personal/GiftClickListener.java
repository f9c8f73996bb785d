package com.nornelio.app.ui.personal;

import android.view.View;

import com.nornelio.api.facade.GiftFacade;
import com.nornelio.api.vo.Gift;
import com.nornelio.api.vo.Result;
import com.nornelio.app.App;
import com.nornelio.app.RefCallback;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.ToastUtil;

import retrofit.client.Response;

/**
 * A tap on a gift voucher exchanges it by its code; once the server has done so the row shows it
 * exchanged. When the server refuses, RefCallback shows its message.
 */
public class GiftClickListener implements View.OnClickListener {

    private final MyGiftActivity.GiftAdapter adapter;
    private final Gift gift;

    public GiftClickListener(MyGiftActivity.GiftAdapter adapter, Gift gift) {
        this.adapter = adapter;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        RetrofitUtil.getProxy(GiftFacade.class).exchangeGift(gift.getCode(), new RefCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result, Response response) {
                gift.setStatus(1);
                adapter.notifyDataSetChanged();
                ToastUtil.showShort(App.getApp(), result.getMsg());
            }
        });
    }
}
