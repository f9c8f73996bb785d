/*
 * A one-line row with an optional left icon, left text, right text, optional right icon and a red
 * dot. The constructor reads the styled XML attributes into fields, inflates the row layout and
 * binds its children. onFinishInflate then pushes the stored values through the public setters,
 * and callers can use the same setters later.
 */
package com.nornelio.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.common.util.DensityUtils;

public class CommonLine extends RelativeLayout {
	
	@InjectView(R.id.left_iv) ImageView mLeftIv;
	@InjectView(R.id.left_text) TextView mLeftText;
	@InjectView(R.id.right_text) TextView mRightText;
	@InjectView(R.id.right_iv) ImageView mRightIv;
	@InjectView(R.id.red_point) ImageView mRedPoint;
	
	private String leftText;
	private String rightText;
	private Drawable leftIcon;
	private Drawable rightIcon;
	private ColorStateList rightTextColor;
	private ColorStateList leftTextColor;
	private float leftTextSize;
	private float rightTextSize;
	private boolean showRedPoint;
	
	public CommonLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes are read by their index in R.styleable.CommonLine, so these numbers must
		// follow the declared attribute order.
		TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.CommonLine);
		leftText=typedArray.getString(0);
		rightText=typedArray.getString(1);
		leftIcon=typedArray.getDrawable(2);
		rightIcon=typedArray.getDrawable(3);
		rightTextColor=typedArray.getColorStateList(4);
		leftTextColor=typedArray.getColorStateList(6);
		// Missing sizes default to 16 dp on the left and 14 dp on the right, converted by
		// DensityUtils.dpToPx. The right size is rounded to whole pixels by getDimensionPixelSize;
		// the left size keeps its fraction.
		leftTextSize=typedArray.getDimension(7,  DensityUtils.dpToPx(getContext(), 16.0F));
		rightTextSize=typedArray.getDimensionPixelSize(5,  DensityUtils.dpToPx(getContext(), 14.0F));
		showRedPoint=typedArray.getBoolean(8,  false);
		// The TypedArray is recycled only after every value has been copied into a field.
		typedArray.recycle();
		LayoutInflater.from(context).inflate(R.layout.common_line, this);
		ButterKnife.inject(this);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Both branches apply the attributes, so the layout preview and the running app show the
		// same values.
		if (isInEditMode()) {
			applyAttributes();
		}else {
			applyAttributes();
		}
	}
	
	private void applyAttributes() {
		setLeftStr(leftText);
		setRightStr(rightText);
		setLeftDrawable(leftIcon);
		setRightDrawable(rightIcon);
		setLeftTextColor(leftTextColor);
		setRightTextColor(rightTextColor);
		setLeftTextSize(leftTextSize);
		setRightTextSize(rightTextSize);
		setRedPointVisible(showRedPoint);
	}
	

	public void setLeftStr(String str) {
		mLeftText.setText(str);
	}
	
	public void setRightStr(String str) {
		mRightText.setText(str);
	}
	
	/**
	 * A null list is ignored, so the color from the inflated layout stays in place.
	 */
	public void setLeftTextColor(ColorStateList colorStateList) {
		if (colorStateList!=null) {
			mLeftText.setTextColor(colorStateList);
		}
	}
	public void setRightTextColor(ColorStateList colorStateList) {
		if (colorStateList!=null) {
			mRightText.setTextColor(colorStateList);
		}
	}
	/**
	 * The size is always read as pixels, matching the pixel values the constructor computes.
	 */
	public void setLeftTextSize(float sizePx) {
		mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
	}
	public void setRightTextSize(float sizePx) {
		mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
	}
	
	/**
	 * A null drawable hides the icon view instead of showing it empty.
	 */
	public void setLeftDrawable(Drawable drawable){
		if (drawable==null) {
			mLeftIv.setVisibility(View.GONE);
		}else {
			mLeftIv.setVisibility(View.VISIBLE);
			mLeftIv.setImageDrawable(drawable);
		}
	}

	public void setRightDrawable(Drawable drawable){
		if (drawable==null) {
			mRightIv.setVisibility(View.GONE);
		}else {
			mRightIv.setVisibility(View.VISIBLE);
			mRightIv.setImageDrawable(drawable);
		}
	}
	
	/**
	 * Hidden uses GONE, so the red dot takes up no space in the row.
	 */
	public void setRedPointVisible(boolean visible) {
		if (visible) {
			mRedPoint.setVisibility(View.VISIBLE);
		}else {
			mRedPoint.setVisibility(View.GONE);
		}
	}

}
