/*
 * Shows a coupon row and a gift row. Each row shows the count from getExpireCoupons or
 * getExpireGiftBags in App's user info when that count is positive. The activity is the click
 * listener for both rows, and onClick picks the screen to open by view id.
 */
package com.nornelio.app.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.activity.CouponActivity;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.commonui.widget.CommonLine;

public class PocketActivity extends BaseActivity implements View.OnClickListener {
    
    @InjectView(R.id.coupon)
    CommonLine mCoupon;
    @InjectView(R.id.gift)
    CommonLine mGift;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pocket);
        ButterKnife.inject(this);
        setupViews();
    }
    
    private void setupViews() {
        // With no user info no count is shown, but the rows still get their click listeners below.
        if (App.getApp().getUserInfo() != null) {
            long count = App.getApp().getUserInfo().getExpireCoupons();
            if (count > 0) {
                // For example, a count of 3 shows "3" followed by fixed label text. A count of 0
                // or less leaves the row's default right content.
                mCoupon.setRightContent(count + "个即将过期");
            }
            count = App.getApp().getUserInfo().getExpireGiftBags();
            if (count > 0) {
                mGift.setRightContent(count + "个即将过期");
            }
        }
        mCoupon.setOnClickListener(this);
        mGift.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coupon:
                startActivity(new Intent(this, CouponActivity.class));
                break;
            case R.id.gift:
                startActivity(MyGiftActivity.getStartIntent(this));
                break;
            default:
                break;
        }
    }
}
