/*
 * Row with a left label, a right label and an optional right image, configured from XML
 * attributes. The constructor reads texts, drawable, color and size from the CommonLine styleable,
 * inflates the shared line layout, binds the views and applies the values in updateView.
 * setRightText changes the stored text and then reapplies all of the stored values.
 */
package com.nornelio.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.common.util.DensityUtils;

public class OrderLine extends LinearLayout {

    @InjectView(R.id.left_text)
    TextView mLeftText;

    @InjectView(R.id.right_text)
    TextView mRightText;

    @InjectView(R.id.right_image)
    ImageView mRightImage;

    private String leftText;
    private String rightText;
    private Drawable rightDrawable;
    private int rightTextColor;
    private float rightTextSize;

    public OrderLine(Context context) {
        this(context, null);
    }

    public OrderLine(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index in the CommonLine styleable; index 2 is not read here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonLine);
        leftText = a.getString(0);
        rightText = a.getString(1);
        rightDrawable = a.getDrawable(3);
        // The defaults are a light grey color resource and 14dp in pixels for the right text.
        rightTextColor = a.getColor(4, getResources().getColor(R.color.text_gray_light));
        rightTextSize = a.getDimensionPixelSize(5, DensityUtils.dpToPx(getContext(), 14.0F));

        a.recycle();

        LayoutInflater.from(getContext()).inflate(R.layout.inflate_common_line, this);
        ButterKnife.inject(this);

        if (isInEditMode()) {
            updateView();
        }

        updateView();

    }

    public void updateView() {
        mLeftText.setText(leftText);
        mRightText.setText(rightText);
        mRightText.setTextColor(rightTextColor);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        // Without a drawable the image view is hidden; with one, the drawable is set on it.
        if (null == rightDrawable) {
            mRightImage.setVisibility(View.GONE);
        } else {
            mRightText.setVisibility(View.VISIBLE);
            mRightImage.setImageDrawable(rightDrawable);
        }

    }

    public void setRightText(String text) {
        this.rightText = text;
        updateView();
    }

    /**
     * Takes a color resource id rather than a color value and applies it without storing it, so a
     * later updateView call restores the attribute color.
     */
    public void setRightTextColor(int id) {
        mRightText.setTextColor(getResources().getColor(id));
    }
}
