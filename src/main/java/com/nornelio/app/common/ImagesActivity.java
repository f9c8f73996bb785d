/*
 * Shows a full-width pager of banner images from a push response passed in the launching intent,
 * with a cancel button. createIntent stores the response as the data extra. onCreate sets the
 * layout and binds the views, and then loadBanners reads the extra. It parses the response's
 * banners JSON into a list of responses and hands their image addresses to the pager.
 */
package com.nornelio.app.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.nornelio.api.response.GetuiResponse;
import com.nornelio.app.R;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.widget.ImageViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImagesActivity extends BaseActivity {
    
	public static Intent createIntent(Context context, GetuiResponse response){
		Intent i = new Intent(context, ImagesActivity.class);
		i.putExtra("data", response);
		return i;
	}

	@InjectView(R.id.activity_images_view_pager)
	ImageViewPager mImageViewPager;

	@InjectView(R.id.activity_images_cancel)
	ImageButton mCancel;

	List<GetuiResponse> banners;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_images);
		
		getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
		
		// Views must be bound before loadBanners runs, because it uses both of them.
		ButterKnife.inject(this);
		loadBanners();
	}

	private void loadBanners() {
		
		// Any of these leaves banners null: a missing response, a missing banners string, or a
		// parse failure. The pager then gets no images, but the cancel button still gets its
		// listener.
		GetuiResponse response = (GetuiResponse) intent.getSerializableExtra("data");
		if (response != null && response.getBanners() != null) {
			try{
				banners = JSON.parseArray(response.getBanners(), GetuiResponse.class);
			}catch(Exception e){
				banners = null;
			}
		}
		
		if (banners != null) {
			List<String> images = new ArrayList<String>();
			for (GetuiResponse banner : banners) {
				images.add(banner.getImage());
			}
			mImageViewPager.setImages(images, new BannerClickListener(this));
		}
		
		mCancel.setOnClickListener(new CancelClickListener(this));
		
	}
	
	
	
}
