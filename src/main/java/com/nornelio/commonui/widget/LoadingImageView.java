/*
 * Holds an inflated layout with an image view and a progress bar, and loads remote images into
 * that image view through ImageUtils. The display methods differ in three ways: whether the
 * progress bar is passed, which scale type is used while loading, and the Runnable handed to
 * ImageUtils. That Runnable resets the scale type, and in the gray variant it also swaps the
 * bitmap for a desaturated copy.
 */
package com.nornelio.commonui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nornelio.app.R;
import com.nornelio.common.util.ImageUtils;

/**
 *  加载图片容器
 */
public class LoadingImageView extends RelativeLayout {

	public ImageView mImageView;
	private ProgressBar mProgressBar;

	public LoadingImageView(Context context) {
		this(context, null);
	}

	@SuppressLint("InflateParams")
	public LoadingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent the root's layout params are dropped, and addView then gives it this
		// layout's default params.
		View view = inflater.inflate(R.layout.view_loading_image_view, null);
		this.addView(view);
		mImageView = (ImageView) view.findViewById(R.id.img_iv);
		mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
	}

	public void displayThumbImage(String reqUrl) {
		ImageUtils.displayImage(reqUrl, mImageView, ImageView.ScaleType.CENTER_CROP);
	}

	public void displayThumbImageWithProgress(String reqUrl) {
		ImageUtils.displayImage(reqUrl, mImageView, mProgressBar, ImageView.ScaleType.CENTER_CROP, null);
	}

	public void displayLargeImage(String imgReqUrl) {
		// The loader gets FIT_XY, and the Runnable switches to CENTER_CROP, so the two scale types
		// apply at different moments.
		ImageUtils.displayImage(imgReqUrl, mImageView, null, ImageView.ScaleType.FIT_XY, new Runnable() {
			@Override
			public void run() {
				mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
		});
	}

	/**
	 * The same scale type goes to the loader and is applied again in the Runnable, so both steps
	 * use the caller's choice.
	 */
	public void displayImageWithProgress(String imgReqUrl, final ImageView.ScaleType scaleType) {
		ImageUtils.displayImage(imgReqUrl, mImageView, mProgressBar, scaleType, new Runnable() {
			@Override
			public void run() {
				mImageView.setScaleType(scaleType);
			}
		});
	}

	public void displayLargeImageWithProgress(String imgReqUrl) {
		displayImageWithProgress(imgReqUrl, ImageView.ScaleType.CENTER_CROP);
	}

	public void displayGrayLargeImageWithProgress(String imgReqUrl) {
		ImageUtils.displayImage(imgReqUrl, mImageView, mProgressBar, ImageView.ScaleType.FIT_XY, new Runnable() {
			@Override
			public void run() {
				mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The cast needs the image view to hold a BitmapDrawable when the Runnable runs,
				// or it throws ClassCastException.
				BitmapDrawable bd = (BitmapDrawable) mImageView.getDrawable();
				mImageView.setImageBitmap(toGrayscale(bd.getBitmap()));
			}
		});
	}

	// 图片变灰
	private static Bitmap toGrayscale(Bitmap fromBitmap) {
		// RGB_565 stores 16 bits per pixel with no alpha, so transparent areas in the source come
		// out opaque in the gray copy.
		Bitmap tmpBitmap = Bitmap.createBitmap(fromBitmap.getWidth(), fromBitmap.getHeight(), Bitmap.Config.RGB_565);
		ColorMatrix cm = new ColorMatrix();
		// A saturation of 0 maps each pixel's red, green and blue to one weighted luminance value,
		// which gives gray.
		cm.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(cm));
		Canvas cv = new Canvas(tmpBitmap);
		cv.drawBitmap(fromBitmap, 0, 0, paint);
		return tmpBitmap;

	}
}
