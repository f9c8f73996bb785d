/*
 * Feeds a ViewPager a looping carousel of pictures. getCount reports Integer.MAX_VALUE, and each
 * page position is mapped back into the picture array by modulo. A row of indicator dots in the
 * supplied LinearLayout marks the current picture; the constructor builds them with the first one
 * selected, and setSelect moves the selection. Each page's ImageView is created on demand in
 * instantiateItem, loaded through the ImageLoader singleton, and removed again in destroyItem.
 */
package com.nornelio.app.home.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nornelio.app.R;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class LoopViewPageAdapter extends PagerAdapter{

	/**
	 * Number of pictures, used as the divisor in every page-to-picture mapping.
	 */
	private int count;
	List<ImageView> radioButtonList;
	List<View> viewList;
	String[] pictures;
	private LinearLayout linearLayout;
	
	public LoopViewPageAdapter(String[] pictures,LinearLayout radioGroup) {
		
		radioButtonList = new ArrayList<>();
		viewList = new ArrayList<>();
		count = pictures.length;
		this.pictures = pictures;
		linearLayout = radioGroup;
		for(String s : pictures) {
			ImageView image = new ImageView(radioGroup.getContext());
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			viewList.add(image);
		}
		setRadioGroup();
	}
	
	public void setSelect(int current){
		for(int i=0;i<count;i++){
			// Uses the same mapping as instantiateItem, so page p lights dot (p-1) mod count; with
			// count 3, current 4 selects dot 0. current is expected to be at least 1, because for
			// 0 the remainder is -1 and no dot is selected.
			if(i==(current-1)%count){
				radioButtonList.get(i).setSelected(true);
			}else{
				radioButtonList.get(i).setSelected(false);
			}
		}
	}
	
	public void setRadioGroup() {

        // Clears any existing children of the layout before adding the dots.
        linearLayout.removeAllViews();
        for (int i = 0; i < count; i++) {

            ImageView tempButton = new ImageView(linearLayout.getContext());
            tempButton.setBackgroundResource(R.drawable.radio_button_select);
            
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tempButton.setPadding(0, 0, 10, 0);
            // These padding and margin values are in pixels, not density-independent units.
            params.setMargins(10, 0, 10, 0);
            linearLayout.addView(tempButton, params);
            if (i == 0) {
                tempButton.setSelected(true);
            }
            radioButtonList.add(tempButton);
        }
    }

	@Override
	public int getCount() {
		// Reports an effectively unbounded page count so swiping never reaches an end; real
		// content repeats every count pages.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		// Each page object is the ImageView itself, as returned by instantiateItem.
		return o == view;
	}

	@Override
    public CharSequence getPageTitle(int position) {
        return "Item " + (position+1);
    }
	
	 @Override
	 public Object instantiateItem(ViewGroup container, int position) {
		 ImageView image = new ImageView(linearLayout.getContext());
		 image.setScaleType(ImageView.ScaleType.FIT_XY);
		 container.addView(image);
		 // Adding count keeps the numerator non-negative at position 0; with count 3, position 0
		 // shows picture 2, position 1 shows picture 0 and position 4 shows picture 0.
		 ImageLoader.getInstance().displayImage(pictures[(position + count - 1) % count], image, ImageOptions.getProductImageOptions());
		 Log.e("", "instantiateItem() [position: " + position + "]");
		 return image;
	 }

	 @Override
	 public void destroyItem(ViewGroup container, int position, Object object) {
		 // object is the ImageView returned by instantiateItem for this position.
		 container.removeView((View) object);
		 Log.e("", "destroyItem() [position: " + position + "]");
	 }
}
