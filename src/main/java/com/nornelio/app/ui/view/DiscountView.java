/*
 * Shows one discount as an icon, a message and, in layouts that have one, a price line. The
 * constructor reads text size, color and a layout type from XML attributes, inflates one of two
 * layouts into itself, binds the child views, then applies the styling through updateViews. Every
 * setter except setImageAndMessage stores its value and calls updateViews again, which reapplies
 * color and size and, once a discount is set, fills in name, price and icon.
 */
package com.nornelio.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.nornelio.api.vo.Discount;
import com.nornelio.app.R;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.common.util.DensityUtils;

/**
 * 优惠
 */
public class DiscountView extends LinearLayout {
    /**
     * Pixel size for the message; the XML default is 14dp in pixels, and setTextSize stores its sp
     * argument converted to pixels.
     */
    private int textSize;
    private int textColor;
    private Discount discount;

    @InjectView(R.id.discount_image)
    ImageView mDiscountImage;

    @InjectView(R.id.discount_message)
    TextView mDiscountMessage;
    @InjectView(R.id.discount_price)
    @Optional
    TextView mDiscountPrice;

    public DiscountView(Context context) {
        this(context, null);
    }

    public DiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DiscountView, 0, 0);
        int type;
        try {
            // Attributes are read by index within the DiscountView styleable: 0 is size, 1 is
            // color, 2 is layout type.
            textSize = a.getDimensionPixelSize(0, DensityUtils.dpToPx(getContext(), 14.0F));
            textColor = a.getColor(1, getResources().getColor(R.color.text_orange));
            type = a.getInt(2, 0);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }

        // layout chosen by the type attribute
        switch (type) {
            // Type 4 selects the small layout; any other value, including the default 0, uses the
            // regular one.
            case 4:
                LayoutInflater.from(context).inflate(R.layout.view_discount_small_minus, this);
                break;
            default:
                LayoutInflater.from(context).inflate(R.layout.view_discount_minus, this);
                break;
        }

        // Must come after inflation, because the bound ids exist only in the inflated layout.
        ButterKnife.inject(this);

        updateViews();
        if (isInEditMode()) {
            updateViews();
        }

    }

    private void updateViews() {

        mDiscountMessage.setTextColor(textColor);
        mDiscountMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Until setDiscount is called only the styling applies, and the layout's own text and
        // image stay.
        if (null != discount) {
            mDiscountMessage.setText(discount.getName());
            if (null != mDiscountPrice) {
                // Absolute value, so a stored price of 5 or -5 both render with one leading minus
                // sign.
                mDiscountPrice.setText("-￥" + Math.abs(discount.getPrice()));
            }
            ImageLoader.getInstance().displayImage(discount.getIcon(), mDiscountImage, ImageOptions.getProductImageOptions());
        }

    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
        updateViews();
    }

    public void setTextSize(int sp) {
        // Rounds sp to pixels with the display metrics, for example 14sp at a scaled density of
        // 2.0 gives 28px, matching the pixel unit used in updateViews.
        this.textSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        updateViews();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateViews();
    }

    /**
     * Sets icon and text directly without changing the stored discount, so a later setter call
     * overwrites them once a discount is set.
     */
    public void setImageAndMessage(int imageId, String message) {
        mDiscountImage.setImageResource(imageId);
        mDiscountMessage.setText(message);
    }


}
