/*
 * Shows one merchant's profile: name, head picture, rating, sold count, hours, description,
 * service icons and the owner's name and city. A caller launches it through startActivity, which
 * puts a MerchantResponse into the intent. onCreate inflates the layout, binds the views, then
 * reads that extra back and keeps its merchant and user for initView to fill the views. Two link
 * rows open fixed web pages in WebViewActivity through onClick.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.common.basic.BaseActivity;

public class MerchantIntroActivity extends BaseActivity implements View.OnClickListener{
    @InjectView(R.id.head_pic) ImageView mHeadPic;
    @InjectView(R.id.merchant_name) TextView mMerchantName;
    @InjectView(R.id.rest) ImageView mRest;
    @InjectView(R.id.chief) TextView mChief;
    @InjectView(R.id.star) RatingBar mStar;
    @InjectView(R.id.supportDelivery) ImageView mSupportDelivery;
    @InjectView(R.id.messHall) ImageView mMessHall;
    @InjectView(R.id.selfPickup) ImageView mSelfPickup;
    @InjectView(R.id.soldCount) TextView mSoldCount;
    @InjectView(R.id.businessHours) TextView mBusinessHours;
    @InjectView(R.id.description) TextView mDescription;
    @InjectView(R.id.security_line) View securityLine;
    @InjectView(R.id.auth_line) View authLine;

    private Merchant mMerchant;
    private User mUser;

    public static final String MERCHANT_RESPONSE = "merchant_response";

    /**
     * The response goes into the intent under MERCHANT_RESPONSE and is read back with
     * getSerializableExtra, so it has to travel as a Serializable.
     */
    public static void startActivity(Context context, MerchantResponse merchant) {
        Intent i = new Intent(context, MerchantIntroActivity.class);
        i.putExtra(MERCHANT_RESPONSE, merchant);
        context.startActivity(i);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_intro);
        // Binding has to follow setContentView, because the views are looked up in the layout just
        // inflated.
        ButterKnife.inject(this);

        // Relies on the intent carrying the extra that startActivity puts there; the merchant is
        // read from it straight away.
        MerchantResponse response = (MerchantResponse) getIntent().getSerializableExtra(MERCHANT_RESPONSE);
        mMerchant = response.getMerchant();
        mUser = response.getUser();

        initView();

    }

    private void initView() {
        ImageLoader.getInstance().displayImage(mMerchant.getHeadPic(),mHeadPic, ImageOptions.getHeadImageOptions(),1);
        // onClick tells the two rows apart by view id.
        securityLine.setOnClickListener(this);
        authLine.setOnClickListener(this);
        mMerchantName.setText(mMerchant.getName());

        // A service flag that is false swaps that icon for another drawable; a true flag leaves
        // the layout's image in place.
        if (!mMerchant.isMessHall()) mMessHall.setImageResource(R.drawable.takemeal_homen3x);
        if (!mMerchant.isSupportDelivery()) mSupportDelivery.setImageResource(R.drawable.takemeal_distn3x);
        if (!mMerchant.isSelfPickup()) mSelfPickup.setImageResource(R.drawable.takemeal_getn2x);
        if (!mMerchant.isRest()) mRest.setVisibility(View.GONE);


        // For example, a sold count of 12 produces "共12人订餐".
        mSoldCount.setText("共"+mMerchant.getSoldCount()+"人订餐");
        mDescription.setText(mMerchant.getDescription());
        // Commas become spaces and the ends are trimmed, so "10:00-14:00,17:00-21:00" shows as
        // "10:00-14:00 17:00-21:00".
        mBusinessHours.setText(mMerchant.getBusinessHours().replace(",", " ").trim());
        // setRating takes a float, so the merchant's star value is cast to float here.
        mStar.setRating((float) mMerchant.getStar());


        // With no user the chief text keeps whatever the layout set. With no city only the
        // nickname shows; otherwise the text is the nickname, a space, the city and the suffix
        // "人".
        if(mUser!=null){
            if(mUser.getCity()==null){
                mChief.setText(mUser.getNickName());
            }else {
                mChief.setText(mUser.getNickName() + " " + mUser.getCity() + "人");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two rows registered in initView reach this switch; any other id does nothing.
        switch (v.getId()){
            case R.id.security_line:
                WebViewActivity.startActivity(this,"消费者安全保障","http://wap.koudaitong.com/v2/feature/8o59uegd");
                break;
            case R.id.auth_line:
                WebViewActivity.startActivity(this,"实名认证","http://wap.koudaitong.com/v2/feature/pc7hpsak");
                break;
        }
    }
}
