package com.nornelio.common.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nornelio.app.home.util.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads a URL into an ImageView through the app's image loader, with the loader's default
 * options and the URL as given.
 */
public class ImageUtils {

    public static void displayImage(String url, ImageView imageView, ImageView.ScaleType scaleType) {
        displayImage(url, imageView, null, scaleType, null);
    }

    /**
     * The progress bar, if any, shows while the image loads. onLoaded runs on the main thread
     * after the image is set, and not when loading fails.
     */
    public static void displayImage(String url, ImageView imageView, final ProgressBar progressBar,
                                    ImageView.ScaleType scaleType, final Runnable onLoaded) {
        imageView.setScaleType(scaleType);
        ImageLoader.getInstance().displayImage(url, imageView, null, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                if (onLoaded != null)
                    onLoaded.run();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }
        });
    }
}
