package com.nornelio.app.common;

import com.nornelio.api.response.GetuiResponse;
import com.nornelio.common.widget.ImageViewPager;

/**
 * A tap on a banner of ImagesActivity opens the banner's web page; a banner without a URL does
 * nothing.
 */
public class BannerClickListener implements ImageViewPager.OnImageClickListener {

	private final ImagesActivity mActivity;

	public BannerClickListener(ImagesActivity activity) {
		mActivity = activity;
	}

	@Override
	public void onImageClick(int position) {
		GetuiResponse banner = mActivity.banners.get(position);
		if (banner.getUrl() != null) {
			WebViewActivity.startActivity(mActivity, banner.getTitle(), banner.getUrl());
		}
	}
}
