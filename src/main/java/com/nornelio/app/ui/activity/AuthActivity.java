/*
 * Shows an authentication screen with two images, a licence and a credential, whose URLs arrive as
 * intent extras. newIntent stores the URLs under the keys "license" and "credential", onCreate
 * reads them back after binding the views, and loadImages starts loading each non-empty URL into
 * its image view and hides that image's placeholder text.
 */
package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.common.basic.BaseActivity;

/**
 * 认证
 */
public class AuthActivity extends BaseActivity {
    @InjectView(R.id.iv_credentials)
    ImageView mIvCredentials;
    @InjectView(R.id.tv_credentials_no)
    TextView mTvNoCredentials;
    @InjectView(R.id.iv_licences)
    ImageView mIvLicences;
    @InjectView(R.id.tv_licence_no)
    TextView mNoLicences;
    String licenseUrl;
    String credentialUrl;


    /**
     * Either URL may be null or empty; the activity then keeps that image's placeholder text
     * visible.
     */
    public static Intent newIntent(Context packageContext, String licenseUrl, String credentialUrl) {
        Intent i = new Intent(packageContext, AuthActivity.class);
        i.putExtra("license", licenseUrl);
        i.putExtra("credential", credentialUrl);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chef_auth);
        // Views must be bound before loadImages, which uses both image views and both text views.
        ButterKnife.inject(this);
        licenseUrl = getIntent().getStringExtra("license");
        credentialUrl = getIntent().getStringExtra("credential");
        loadImages();
    }

    private void loadImages() {
        // Each image is handled on its own, so a missing licence URL does not stop the credential
        // from loading; INVISIBLE keeps the hidden text's space in the layout.
        if (!TextUtils.isEmpty(licenseUrl)) {
            ImageLoader.getInstance().displayImage(licenseUrl, mIvLicences, ImageOptions.getProductImageOptions());
            mNoLicences.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(credentialUrl)) {
            ImageLoader.getInstance().displayImage(credentialUrl, mIvCredentials, ImageOptions.getProductImageOptions());
            mTvNoCredentials.setVisibility(View.INVISIBLE);
        }
    }
}
