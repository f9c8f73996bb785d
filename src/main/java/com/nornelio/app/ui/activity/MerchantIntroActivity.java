/*
 * Shows a merchant's introduction from a MerchantResponse passed in the intent: name, head
 * picture, rating, comment count, business hours, chef line, inspection result and date, and
 * credential row. onCreate unpacks the merchant and the user, and bindMerchant fills the views
 * once. The security and credential rows open further screens through onClick.
 */
package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.User;
import com.nornelio.app.R;
import com.nornelio.app.common.WebViewActivity;
import com.nornelio.common.ImageLoader;
import com.nornelio.common.ImageOptions;
import com.nornelio.common.basic.BaseActivity;

public class MerchantIntroActivity extends BaseActivity implements View.OnClickListener
{
    private Merchant merchant;

    private User user;

    @InjectView(R.id.head_icon)
    ImageView mHeadPic;

    @InjectView(R.id.merchant_name)
    TextView mMerchantName;

    @InjectView(R.id.merchant_rest)
    ImageView mRest;

    @InjectView(R.id.cook_name)
    TextView mChief;

    @InjectView(R.id.star_bar)
    RatingBar mStar;

    @InjectView(R.id.sold_count)
    TextView mSoldCount;

    @InjectView(R.id.business_time)
    TextView mBusinessHours;

    @InjectView(R.id.text_description)
    TextView mDescription;

    @InjectView(R.id.check_view)
    View mCheckView;

    @InjectView(R.id.iv_check)
    ImageView mIvCheckResult;

    @InjectView(R.id.text_security)
    View securityLine;

    @InjectView(R.id.text_auth)
    View authLine;

    @InjectView(R.id.tv_text_auth)
    TextView mAuthText;

    @InjectView(R.id.tv_text_default)
    TextView mCheckResult;

    @InjectView(R.id.tv_text_date)
    TextView mCheckDate;

    /**
     * The whole response travels as an extra that onCreate reads back with getSerializableExtra,
     * so MerchantResponse must be serializable.
     */
    public static void open(Context context, MerchantResponse merchantResponse)
    {
        Intent intent = new Intent(context, MerchantIntroActivity.class);
        intent.putExtra("merchant_response", merchantResponse);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_intro_2);
        ButterKnife.inject(this);

        // The extra must be present, because getMerchant is called on it without a null check.
        MerchantResponse merchantResponse = (MerchantResponse) getIntent().getSerializableExtra("merchant_response");
        merchant = merchantResponse.getMerchant();
        user = merchantResponse.getUser();
        bindMerchant();
    }

    private void bindMerchant()
    {
        // With no merchant, each view keeps its layout defaults and neither row gets a click
        // listener.
        if (merchant != null)
        {
            ImageLoader.getInstance().displayImage(merchant.getHeadPic(), mHeadPic, ImageOptions.defaultOptions(), 4);
            securityLine.setOnClickListener(this);
            authLine.setOnClickListener(this);
            mMerchantName.setText(merchant.getName());
            // The rest indicator stays visible only when isRest(true) returns true.
            if (!merchant.isRest(true))
            {
                mRest.setVisibility(View.GONE);
            }

            // Example: a count of 0 shows 暂无评价, and a count of 12 shows 12人好评.
            mSoldCount.setText(merchant.getCommentCount() == 0 ? "暂无评价" : merchant.getCommentCount() + "人好评");
            mDescription.setText(merchant.getDescription());
            // Commas become spaces before trimming, so "09:00-13:00,17:00-21:00" shows as
            // "09:00-13:00 17:00-21:00".
            mBusinessHours.setText(merchant.getBusinessHours().replace(",", " ").trim());
            mStar.setRating((float) merchant.getStar());

            if (user != null)
            {
                // Without a city, only the nickname is shown; with one, the line reads nickname, a
                // space, the city, then 人.
                if (user.getCity() == null)
                {
                    mChief.setText(user.getNickName());
                }
                else
                {
                    mChief.setText(user.getNickName() + " " + user.getCity() + "人");
                }
            }

            if (merchant.getCheckDate() == null)
            {
                mCheckView.setVisibility(View.GONE);
            }

            // Anything parseInt rejects, null included, leaves 0 and so shows the 一般 grade. Values
            // other than 0, 1 and 2 match no case and leave the text and icon as the layout set
            // them.
            int isCheckResult = 0;
            try
            {
                isCheckResult = Integer.parseInt(merchant.getCheckResult());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            switch (isCheckResult)
            {
                case 0:
                    mCheckResult.setText("一般");
                    mIvCheckResult.setImageResource(R.drawable.ic_check_normal);
                    break;
                case 1:
                    mCheckResult.setText("良好");
                    mIvCheckResult.setImageResource(R.drawable.ic_check_good);
                    break;
                case 2:
                    mCheckResult.setText("优秀");
                    mIvCheckResult.setImageResource(R.drawable.ic_check_excellent);
                    break;
            }

            if (merchant.getCheckDate() != null)
            {
                // Date.getYear counts from 1900 and getMonth counts from 0, so both are shifted
                // before being joined with 年, 月 and 日; getDate is already the day of the month.
                mCheckDate.setText((merchant.getCheckDate().getYear() + 1900) + "年" + (merchant.getCheckDate().getMonth() + 1) +
                        "月" + merchant.getCheckDate().getDate() + "日");
            }

            // When both credential values are empty, the row reads 上传中 and its click listener is
            // removed, so AuthActivity cannot be opened without credentials.
            if (TextUtils.isEmpty(merchant.getFoodBusinessLicense()) && TextUtils.isEmpty(merchant.getHealthAndIdCredentials()))
            {
                mAuthText.setText("上传中");
                authLine.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.text_security:
                // Opens a fixed web page in WebViewActivity under a fixed title.
                WebViewActivity.start(this, "消费者安全保障", "http://wap.shop.example/v2/feature/security");
                break;
            case R.id.text_auth:
                // Reachable only when at least one credential is non-empty, since the empty case
                // removes this listener.
                startActivity(AuthActivity.newIntent(this,
                        merchant.getFoodBusinessLicense(),
                        merchant.getHealthAndIdCredentials()));
                break;
        }
    }

}
