/*
 * Order button bar that shows a settlement's total, its discount and a confirm label.
 * setSettlement stores the settlement and refreshes the three labels, but changes nothing while
 * the settlement or its cart is null. The confirm click listener is attached separately through
 * setClickOkListener.
 */
package com.nornelio.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Settlement;
import com.nornelio.app.R;
import com.nornelio.app.util.PriceFormatter;

/**
 * 预订/下单按钮
 */
public class OrderButton extends FrameLayout {

    private Settlement settlement;
    @InjectView(R.id.cart_amount) TextView mTotalAmount;
    @InjectView(R.id.cart_ok) TextView mOk;
    @InjectView(R.id.cart_discount) TextView mDiscount;

    public OrderButton(Context context) {
        this(context, null);
    }

    public OrderButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.inflate_order_button, this);
        ButterKnife.inject(this);

    }

    public void setSettlement(Settlement settlement) {

        this.settlement = settlement;
        updateView();
    }

    private void updateView() {

        if (null != settlement && null != settlement.getCart()) {
            mTotalAmount.setText("￥" + PriceFormatter.format(settlement.getTotalAmount()));

            // Discounts at or below 0.01 count as none, so 0.01 hides the label, while 0.5 shows
            // "已优惠￥" followed by the formatted absolute amount.
            if (settlement.getCart().getTotalDiscountPrice() <= 0.01) {
                mDiscount.setVisibility(View.GONE);
            } else {
                mDiscount.setVisibility(View.VISIBLE);
                mDiscount.setText("已优惠￥" + PriceFormatter.format(Math.abs(settlement.getCart().getTotalDiscountPrice())));
            }

            // A cart for today reads "下单"; any other cart reads "预订".
            mOk.setText(settlement.getCart().isToday() ? "下单" : "预订");
        }

    }

    /**
     * The views are bound in the constructor, so this can be called right after construction.
     */
    public void setClickOkListener(OnClickListener listener) {
        mOk.setOnClickListener(listener);
    }
}
