/*
 * Shows one merchant's page: title, cover picture, head picture, name, user description and, when
 * present, an HTML story in a WebView. createIntent puts the MerchantResponse into a serializable
 * intent extra. onCreate reads it back, injects the views and fills them through showMerchant.
 * Nothing is filled when the response or its merchant is null.
 */
package com.nornelio.app.ui.taste;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.app.R;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.widget.CmWebView;
import com.nornelio.commonui.widget.imageview.round.RoundedImageView;

public class TasteMerchantActivity extends BaseActivity {

    @InjectView(R.id.picture)
    ImageView mPicture;
    @InjectView(R.id.head_pic)
    RoundedImageView mHeadPic;
    @InjectView(R.id.name)
    TextView mName;
    @InjectView(R.id.summary)
    TextView mSummary;
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.web_view)
    WebView mWebView;

    private MerchantResponse merchantResponse;

    /**
     * The "merchant_response" key must match the one read in onCreate.
     */
    public static Intent createIntent(Context context, MerchantResponse merchantResponse){
        return new Intent(context, TasteMerchantActivity.class).putExtra("merchant_response", merchantResponse);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, so the inflated layout picks it up.
        setTheme(R.style.TastyTheme);
        setContentView(R.layout.activity_taste_merchant);
        this.merchantResponse = (MerchantResponse) this.getIntent().getSerializableExtra("merchant_response");
        // Injection must follow setContentView, because it looks the views up in the content that
        // was just set.
        ButterKnife.inject(this);
        showMerchant();
    }

    private void showMerchant(){
        if (this.merchantResponse != null && merchantResponse.getMerchant() != null){
            this.titleBar.setTitleTxt(merchantResponse.getMerchant().getName());
            // getPictures is passed as a single image address, unsplit.
            ImageLoader.getInstance().displayImage(merchantResponse.getMerchant().getPictures(), this.mPicture, ImageOptions.getProductImageOptions(),3);
            ImageLoader.getInstance().displayImage(merchantResponse.getMerchant().getHeadPic(), this.mHeadPic, ImageOptions.getHeadImageOptions());
            this.mName.setText(merchantResponse.getMerchant().getName());
            // Without a user, the summary keeps whatever text the layout gave it.
            if (merchantResponse.getUser() != null){
                this.mSummary.setText(merchantResponse.getUser().getDescription());
            }
            // The WebView is configured and loaded only when the story has text. A null or empty
            // story leaves it unloaded.
            if (!TextUtils.isEmpty(merchantResponse.getMerchant().getRichStory())){
                CmWebView.settingWebView(this.mWebView);
                // The story HTML is loaded as a string with a custom base URL, UTF-8 encoding and
                // no history URL.
                this.mWebView.loadDataWithBaseURL("yami://", merchantResponse.getMerchant().getRichStory(), "text/html", "UTF-8", null);
            }

        }
    }
}
