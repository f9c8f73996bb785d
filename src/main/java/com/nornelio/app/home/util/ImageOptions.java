/*
 * Builds two cached DisplayImageOptions, one for head images and one for product images, each
 * using its own drawable as the placeholder.
 */
package com.nornelio.app.home.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nornelio.app.R;

public class ImageOptions {
	private static DisplayImageOptions headImageOptions;
	private static DisplayImageOptions productImageOptions;

	/**
	 * Built on the first call and reused after that; the product getter works the same way.
	 */
	public static DisplayImageOptions getHeadImageOptions() {
		if (headImageOptions == null) {
			headImageOptions = getOptions(R.drawable.default_head2x);
		}

		return headImageOptions;
	}

	public static DisplayImageOptions getProductImageOptions() {
		if (productImageOptions == null) {
			productImageOptions = getOptions(R.drawable.default_product2x);
		}
		return productImageOptions;
	}

	/**
	 * One drawable covers loading, failure and empty URLs; RGB_565 uses two bytes per pixel, and
	 * images are cached both in memory and on disk.
	 */
	private static DisplayImageOptions getOptions(int defId) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()//
				.showImageOnLoading(defId)//
				.showImageOnFail(defId)//
				.showImageForEmptyUri(defId)//
				.cacheInMemory(true)//
				.bitmapConfig(Bitmap.Config.RGB_565)//
				.imageScaleType(ImageScaleType.EXACTLY)//
				.cacheOnDisk(true)//
				.considerExifParams(true)//
				.build();
		return options;
	}
}
