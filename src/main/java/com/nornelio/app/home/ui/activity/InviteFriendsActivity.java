/*
 * Screen for inviting friends with a share coupon. onCreate binds the views, hides the reward
 * summary and requests it from the coupon service. When the summary arrives, it is shown with the
 * amount highlighted. Tapping the share button shares a cached ShareMsg if one was fetched before.
 * Otherwise it fetches one behind a progress dialog, shares it and keeps it for later taps.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import retrofit.client.Response;
import com.nornelio.api.facade.CouponFacade;
import com.nornelio.api.vo.CouponSummary;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.ShareMsg;
import com.nornelio.app.R;
import com.nornelio.app.RefCallback;
import com.nornelio.app.home.ui.view.FixedAspectRatioFrameLayout;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.ShareUtils;
import com.nornelio.common.basic.BaseActivity;

public class InviteFriendsActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.share_coupon)
    Button mShareCoupon;
    @InjectView(R.id.fixed_frame)
    FixedAspectRatioFrameLayout mFixedFrame;
    @InjectView(R.id.image)
    ImageView mImage;
    @InjectView(R.id.coupon_summary)
    TextView mCouponSummary;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, InviteFriendsActivity.class);
        return intent;
    }

    /**
     * Cached share message. It stays null until a share request succeeds, after which taps share
     * it without another network call.
     */
    ShareMsg shareCouponStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.inject(this);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mImage.setImageResource(R.drawable.invite_friends3x);
    }

    private void initView() {
        // The summary stays hidden until the request succeeds, so no partial text is shown first.
        mCouponSummary.setVisibility(View.GONE);
        RetrofitUtil.getProxy(CouponFacade.class).couponSummary(new RefCallback<Result<CouponSummary>>() {
            @Override
            public void onSuccess(Result<CouponSummary> couponSummaryResult, Response response) {
                mCouponSummary.setVisibility(View.VISIBLE);
                String s;
                // Missing data is shown as a reward of 0.
                if (couponSummaryResult.getData() != null) {
                    s = couponSummaryResult.getData().getTotalReward() + "";
                } else {
                    s = "0";
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("你已经获得");
                builder.append(s);
                builder.append("元奖励");
                // 5 is the length of the leading text, so the span starts at the amount, and its
                // end adds one to take in the next character. For a reward of 12, the span runs
                // from 5 to 8 and colours "12" and the character after it.
                int start = 5;
                builder.setSpan(new ForegroundColorSpan(0xffffd232), start, start + s.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mCouponSummary.setText(builder);

            }

        });
    }

    private void initEvent() {
        mShareCoupon.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_coupon:
                if (shareCouponStr != null) {
                    ShareUtils.ShareCoupon(this, shareCouponStr);
                } else {
                    showProgressDialog("");
                    // always() dismisses the dialog. onSuccess shares the returned message and
                    // caches it, so the next tap skips this request.
                    RetrofitUtil.getProxy(CouponFacade.class).share(2, new RefCallback<Result<ShareMsg>>() {
                        @Override
                        public void always() {
                            super.always();
                            InviteFriendsActivity.this.dismissProgressDialog();
                        }

                        @Override
                        public void onSuccess(Result<ShareMsg> shareMsgResult, Response response) {
                            ShareUtils.ShareCoupon(InviteFriendsActivity.this, shareMsgResult.getData());
                            // The message is cached after sharing. If the returned data is null,
                            // the next tap makes the request again.
                            shareCouponStr = shareMsgResult.getData();
                        }
                    });
                }

                break;
            default:
                break;
        }
    }
}
