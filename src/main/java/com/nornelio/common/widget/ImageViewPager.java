/*
 * Pages through a list of image URLs. setImages copies the list into a new adapter, which builds a
 * center-cropped ImageView for each page the pager asks for, hands that page's URL to ImageLoader,
 * and removes the view when the pager destroys the page. A listener, when given, hears the
 * position of the tapped page.
 */
package com.nornelio.common.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nornelio.app.home.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of images, one page per URL, loaded through the app's image loader. A tap on a page
 * reports its position to the listener.
 */
public class ImageViewPager extends ViewPager {

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the pages. listener may be null.
     */
    public void setImages(List<String> images, OnImageClickListener listener) {
        // The copy keeps later changes to the caller's list from altering the count the pager has
        // already read, and the new adapter replaces any earlier pages.
        setAdapter(new ImagesAdapter(new ArrayList<String>(images), listener));
    }

    private static class ImagesAdapter extends PagerAdapter {

        private final List<String> mImages;
        private final OnImageClickListener mListener;

        ImagesAdapter(List<String> images, OnImageClickListener listener) {
            mImages = images;
            mListener = listener;
        }

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity is enough
            // here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // With a null listener the page gets no click handler at all.
            if (mListener != null) {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured for each page, so a tap on the third page reports 2
                        // whichever page was current when it was built.
                        mListener.onImageClick(position);
                    }
                });
            }
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.getInstance().displayImage(mImages.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
