/*
 * A singleton subclass of Universal Image Loader's ImageLoader that appends suffixes to image URLs
 * before handing them to the library. The three-argument displayImage always appends "-q75". The
 * four-argument form picks a height-based suffix through getImageUrl for SELECT_PIC_PRODUCT_SQUARE
 * and passes the URL as given otherwise.
 */
package com.nornelio.app.home.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoader extends com.nostra13.universalimageloader.core.ImageLoader {
	public static final int SELECT_PICTURE = 1;
	public static final int SELECT_PIC_PRODUCT_SQUARE = 2;

	// 保证创建单例
	private volatile static ImageLoader instance;

	public static ImageLoader getInstance() {
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if (instance == null) {
					instance = new ImageLoader();
				}
			}
		}
		return instance;
	}

	/**
	 * SELECT_PICTURE falls through into default, so it and any unknown urlStype load the URL
	 * unchanged. All branches call the library method through super, which skips this class's
	 * "-q75" override.
	 */
	public void displayImage(String imageUri, ImageView imageView, DisplayImageOptions options, int urlStype) {
		switch (urlStype) {
		case SELECT_PICTURE:
			if (imageUri == null || imageUri.endsWith("30") || imageUri.endsWith("35") || imageUri.endsWith("60")
					|| imageUri.endsWith("80") || imageUri.contains("http://images.example")) {
			} else {
			}
		default:
			super.displayImage(imageUri, imageView, options);
			break;
		// Reads the view's layout height, so the view needs layout params; for example, a height
		// of 50 px gives the "-60" suffix.
		case SELECT_PIC_PRODUCT_SQUARE:
			// 按控件高度选择图片尺寸后缀
			int height = imageView.getLayoutParams().height;
			imageUri = getImageUrl(imageUri, height);
			super.displayImage(imageUri, imageView, options);
			break;
		}

	}
	@Override
	public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
		uri = uri + "-q75";
		super.displayImage(uri, imageView, options);
	}

	/**
	 * Picks the smallest bucket that fits: 25 gives "-30" and 100 gives "-120". A height of 0 or
	 * less, such as MATCH_PARENT or WRAP_CONTENT, and anything above 240 fall back to "-q75".
	 */
	public static String getImageUrl(String uri, int height) {
		if (height <= 0) {
			uri = uri + "-q75";
		} else if (height <= 30) {
			uri = uri + "-30";
		} else if (height <= 35) {
			uri = uri + "-35";
		} else if (height <= 60) {
			uri = uri + "-60";
		} else if (height <= 120) {
			uri = uri + "-120";
		} else if (height <= 240) {
			uri = uri + "-240";
		} else {
			uri = uri + "-q75";
		}
		return uri;
	}
	private static ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {

		@Override
		public void onLoadingStarted(String uri, View imageView) {
			if (uri == null || uri.endsWith("30") || uri.endsWith("35") || uri.endsWith("60") || uri.endsWith("80")) {
			} else {
			}
		}

		@Override
		public void onLoadingFailed(String uri, View view, FailReason failReason) {
		}

		@Override
		public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
		}

		@Override
		public void onLoadingCancelled(String uri, View view) {
		}
	};
}
