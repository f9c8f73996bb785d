/*
 * Feeds a RecyclerView with coupons in one of three modes fixed at construction: 2 for used
 * coupons, 1 for available ones and SELECT_MODE for picking one. Binding fills amount, name,
 * condition, validity range and property, colours the row, optionally shows the use-rule text and
 * slides the row in once. In select mode a row tap reports the coupon to SelectCouponActivity. The
 * tick shown comes from selectedId, which only setSelectedId changes.
 */
package com.nornelio.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.nornelio.api.vo.Coupon;
import com.nornelio.app.R;
import com.nornelio.app.ui.activity.SelectCouponActivity;
import com.nornelio.common.util.DateFormatter;
import com.nornelio.common.util.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter$CouponViewHolder> {
    /**
     * Public, static and non-final, so the mode check in onBindViewHolder compares against
     * whatever value it holds at bind time.
     */
    public static int SELECT_MODE = 0;
    int mode = 1;
    private int lastAnimatedPosition = -1;
    private List<Coupon> coupons = new ArrayList<Coupon>();
    Coupon currentCoupon = null;
    private CouponAdapter$CouponViewHolder currentHolder = null;

    int selectedId = 0;

    SelectCouponActivity activity;
    /**
     * Leaves activity null, so this constructor suits modes 1 and 2, while a select-mode row tap
     * needs the activity.
     */
    public CouponAdapter(List<Coupon> coupons, int mode) {
        this.coupons = coupons;
        this.mode = mode;
    }

    public CouponAdapter(List<Coupon> coupons, int mode,SelectCouponActivity activity) {
        this.coupons = coupons;
        this.mode = mode;
        this.activity = activity;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they change whenever the list changes.
        return i;
    }

    @Override
    public CouponAdapter$CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponAdapter$CouponViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(final CouponAdapter$CouponViewHolder holder, final int position) {
        final Coupon coupon = coupons.get(position);
        holder.amount.setText(coupon.getAmount() + "");
        holder.name.setText(coupon.getName());
        holder.usageCondition.setText(coupon.getSubTitle());
        // Both dates must be non-null, and the text reads as start 至 end 有效.
        holder.date.setText(DateFormatter.formatDate(coupon.getAvailableDate().getTime())
                + "至" + DateFormatter.formatDate(coupon.getExpireDate().getTime()) + "有效");
        holder.propertyName.setText(coupon.getPropertyName());
        if(coupon.getPropertyId()==2){
            holder.tasteTag.setVisibility(View.VISIBLE);
        }else{
            holder.tasteTag.setVisibility(View.GONE);
        }
        // The style set here is provisional, because the status check below runs later and sets
        // the final colours. For example, a status-1 coupon in mode 2 still ends with the
        // available style.
        if (this.mode == 2) {
            applyUsedStyle(holder);
        } else if (this.mode == 1) {
            applyAvailableStyle(holder);
        } else if (this.mode == SELECT_MODE) {
            // 选择优惠券模式，控制显示是否已经被选中
            holder.isSelected.setSelected(false);
            applyAvailableStyle(holder);
            holder.isSelected.setVisibility(View.VISIBLE);
            holder.mainArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the id and property id to the activity, and currentCoupon then
                    // remembers the tapped coupon.
                    activity.select(coupon.getId(),coupon.getPropertyId());
                    currentCoupon = coupon;
                }
            });
            // The tick was cleared above because holders are reused, so only the row whose id
            // equals selectedId keeps it. Tapping a row does not change selectedId itself.
            if(coupon.getId() == selectedId){
                holder.isSelected.setSelected(true);
            }
        }
        holder.hasUsed.setText(coupon.getStatusString());
        if (coupon.getStatus() == 1) {
            applyAvailableStyle(holder);
        } else {
            applyUsedStyle(holder);
        }

        // An empty or null rule hides both the toggle and the text.
        if (TextUtils.isEmpty(coupon.getUseRule())) {
            holder.mUseRule.setVisibility(View.GONE);
            holder.mTextUseRule.setVisibility(View.GONE);
        } else {
            holder.mUseRule.setVisibility(View.VISIBLE);
            // Expansion is kept on the Coupon rather than the holder, so it survives recycling and
            // rebinding.
            if (coupon.isExpand()) {
                holder.mUseRule.setSelected(true);
                holder.mTextUseRule.setVisibility(View.VISIBLE);
                holder.mTextUseRule.setText(coupon.getUseRule());
            } else {
                holder.mTextUseRule.setVisibility(View.GONE);
                holder.mUseRule.setSelected(false);
            }
        }

        holder.mUseRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coupon.setExpand(!coupon.isExpand());
                // Rebinding this row makes the branch above show or hide the rule text.
                notifyItemChanged(position);
            }
        });

        animateItem(holder.mainArea, position);
    }

    /**
     * Full-strength colours, with the status tag on the theme's primary colour.
     */
    private void applyAvailableStyle(CouponAdapter$CouponViewHolder holder) {
        Context context = holder.amount.getContext();
        holder.textView11.setTextColor(context.getResources().getColor(R.color.primary_text));
        holder.amount.setTextColor(context.getResources().getColor(R.color.primary_text));
        holder.name.setTextColor(context.getResources().getColor(R.color.normal_secondary_text));
        holder.usageCondition.setTextColor(context.getResources().getColor(R.color.normal_info));
        holder.date.setTextColor(context.getResources().getColor(R.color.normal_hint));
        // 优惠券标签使用主题色
        holder.hasUsed.setBackgroundColor(ThemeUtils.getColor(context.getTheme(), R.attr.primaryColor));
    }

    /**
     * Dimmed colours for the whole row, including the status tag background.
     */
    private void applyUsedStyle(CouponAdapter$CouponViewHolder holder) {
        Context context = holder.amount.getContext();
        holder.textView11.setTextColor(context.getResources().getColor(R.color.normal_info));
        holder.amount.setTextColor(context.getResources().getColor(R.color.normal_info));
        holder.name.setTextColor(context.getResources().getColor(R.color.normal_hint));
        holder.usageCondition.setTextColor(context.getResources().getColor(R.color.normal_hint));
        holder.date.setTextColor(context.getResources().getColor(R.color.normal_hint));
        holder.hasUsed.setBackgroundColor(context.getResources().getColor(R.color.normal_info));
    }

    @Override
    public void onViewDetachedFromWindow(CouponAdapter$CouponViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears any unfinished slide-in so a detached row does not keep its animation.
        holder.mainArea.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return coupons != null ? coupons.size() : 0;
    }

    private void animateItem(View view, int position) {
        // Only positions above the highest animated one slide in, so after 0, 1 and 2 are shown,
        // scrolling back to 1 does not replay it. setCoupons does not reset this counter.
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.item_bottom_in));
            lastAnimatedPosition = position;
        }
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }
}
