/*
 * Lists a merchant's discounts, showing at most two rows until the user expands the list.
 * setDiscounts stores the merchant and calls updateView, which hides the whole view when there are
 * no discounts, rebuilds the first rows, shows the arrow and count only when more than two exist,
 * and restores the expanded state kept on the merchant. Clicks on the arrow or count call
 * toggleExpand, which adds or removes the rows past the second and records the state on the
 * merchant, so a rebound view opens the same way.
 */
package com.nornelio.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Discount;
import com.nornelio.api.vo.Merchant;
import com.nornelio.app.R;
import com.nornelio.app.common.ListUtils;

/**
 * 某个商户的所有优惠
 */
public class DiscountsView extends RelativeLayout {

    @InjectView(R.id.layout_discount)
    LinearLayout mLinearDiscount;
    @InjectView(R.id.discount_arrow)
    ImageView mDiscountArrow;
    @InjectView(R.id.discounts_count) TextView mDiscountsCount;

    private Merchant merchant;

    public DiscountsView(Context context) {
        this(context, null);
    }

    public DiscountsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_discounts, this);

        ButterKnife.inject(this);

        // The merchant is still null here, so this call does nothing; content appears only after
        // setDiscounts.
        updateView();
    }

    private void updateView() {

        if (null != merchant) {

            int size = ListUtils.getSize(merchant.getMerchantDiscount());
            if (size == 0) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                // Caps the initial rows at two; for example, 5 discounts show 2 rows plus the
                // arrow and "5个活动".
                int show = size;
                if (size > 2) {
                    show = 2;
                    mDiscountArrow.setVisibility(VISIBLE);
                    mDiscountsCount.setVisibility(VISIBLE);
                } else {
                    mDiscountArrow.setVisibility(GONE);
                    mDiscountsCount.setVisibility(GONE);

                }
                mDiscountsCount.setText(size + "个活动");

                // Cleared first so that binding this view again does not stack new rows on top of
                // old ones.
                mLinearDiscount.removeAllViews();

                for (int i = 0; i < show; i++) {
                    addDiscountView(merchant.getMerchantDiscount().get(i));
                }

                mDiscountArrow.setOnClickListener(clickListener);
                mDiscountsCount.setOnClickListener(clickListener);

                // With more than two discounts the container holds 2 rows here, so toggleExpand
                // takes its add branch and appends the rest.
                if (merchant.isExpand()) {
                    toggleExpand();
                }

            }

        }

    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleExpand();
        }
    };

    public void setDiscounts(Merchant mch) {
        this.merchant = mch;
        updateView();

    }

    final void toggleExpand() {

        // A full container means expanded: with 5 discounts and 5 rows it removes the 3 rows from
        // index 2; otherwise it appends items 2 through the end.
        if (mLinearDiscount.getChildCount() == ListUtils.getSize(merchant.getMerchantDiscount())) {

            int needRemove = mLinearDiscount.getChildCount() - 2;
            if (needRemove > 0) {
                mLinearDiscount.removeViews(2, needRemove);
            }
            merchant.setIsExpand(false);

        } else {
            for (int i = 2; i < ListUtils.getSize(merchant.getMerchantDiscount()); i++) {
                addDiscountView(merchant.getMerchantDiscount().get(i));
                merchant.setIsExpand(true);
            }
        }
    }

    private void addDiscountView(Discount discount) {
        DiscountView discountView = (DiscountView) LayoutInflater.from(getContext()).inflate(R.layout.view_discount, mLinearDiscount, false);
        discountView.setDiscount(discount);
        mLinearDiscount.addView(discountView);
    }

}
