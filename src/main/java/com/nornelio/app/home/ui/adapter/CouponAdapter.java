/*
 * Shows coupons in a RecyclerView in one of three modes chosen by currentType. History rows are
 * greyed, available rows are coloured, and select mode adds a radio image plus a click handler
 * that records the tapped coupon. After the mode styling, the coupon's own state sets the status
 * label and can recolour the row. That state is whether it is used, whether it is locked, and
 * whether its expire date is past the current time. selectedCoupon and selectedCouponId keep the
 * selection across rebinds and are exposed through the getters and setters. Each position animates
 * in once, as tracked by lastPosition.
 */
package com.nornelio.app.home.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Coupon;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.activity.SelectCouponActivity;
import com.nornelio.common.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    /**
     * These are the values compared against currentType. Any other value skips the mode styling in
     * onBindViewHolder and leaves only the status styling.
     */
    public static int COUPON_SELECT_MODE = 0, COUPON_AVAIABLE = 1, COUPON_HISTORY = 2;
    private LayoutInflater mInflater;
    private int lastPosition = -1;
    private List<Coupon> coupons = new ArrayList<>();
    private SelectCouponActivity selectCouponActivity;
    /**
     * Keeps COUPON_AVAIABLE when the one-argument constructor is used.
     */
    int currentType = COUPON_AVAIABLE;
    private Coupon selectedCoupon = null;
    private CouponViewHolder selectedViewHolder = null;
    /**
     * Holds the id of the coupon tapped in select mode. It starts at 0, so a coupon whose id is 0
     * shows as checked before any tap.
     */
    private int selectedCouponId=0;
    /**
     * The list is stored by reference and replaces the empty list the field starts with; a null
     * list gives zero items.
     */
    public CouponAdapter( List<Coupon> coupons) {
        this.coupons= coupons;

    }

    public CouponAdapter( List<Coupon> coupons,int type) {
        this.coupons= coupons;
        this.currentType = type;
    }

    /**
     * Only this constructor sets selectCouponActivity, so only with it does a tap in select mode
     * call setSelected(false) on that activity.
     */
    public CouponAdapter( List<Coupon> coupons,int type, SelectCouponActivity activity) {
        this.coupons= coupons;
        this.currentType = type;
        this.selectCouponActivity = activity;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }


    public void add(int position, Coupon item) {
        coupons.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The item must be in the list: otherwise indexOf returns -1 and remove(-1) throws
     * IndexOutOfBoundsException.
     */
    public void remove(Coupon item) {
        int position = coupons.indexOf(item);
        coupons.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        final Coupon coupon = coupons.get(position);
        // Concatenating with an empty string turns the amount into text, because setText given a
        // bare int would treat it as a resource id.
        holder.amount.setText("" + coupon.getAmount());
        holder.name.setText(coupon.getName());
        // A condition of exactly 0 shows 任意金额可用 ("usable at any amount"). Any other value, such as
        // 50, is shown between 满 and 可用 as a minimum spend.
        if (coupon.getUsageCondition().doubleValue() == 0.00) {
            holder.usageCondition.setText("任意金额可用");
        } else {
            holder.usageCondition.setText("满" + coupon.getUsageCondition() + "可用");
        }
        // Both dates go through DateUtil.dateFormat1 and are joined with 至 ("to") to show the
        // validity range.
        holder.date.setText(DateUtil.dateFormat1(coupon.getAvailableDate().getTime()) + "至" + DateUtil.dateFormat1(coupon.getExpireDate().getTime()));

        if(currentType==COUPON_HISTORY){
            setUnavaiable(holder);
        }else if(currentType == COUPON_AVAIABLE){
            setAvaiable(holder);
        }else if( currentType == COUPON_SELECT_MODE){
            // The radio is reset to unchecked on every bind because holders are recycled.
            // Afterwards only the row whose id equals selectedCouponId is switched to checked.
            holder.isSelected.setImageResource(R.drawable.radio_un3x);
            setAvaiable(holder);
            holder.isSelected.setVisibility(View.VISIBLE);
            holder.mainArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap stores the coupon and its id, cast to int, and then rebinds every row.
                    // For example, tapping id 12 after id 5 redraws row 5 with radio_un3x and row
                    // 12 with radio_checked3x.
                    selectedCoupon =coupon;
                    selectedCouponId = (int) coupon.getId();
                    if(selectCouponActivity != null){
                        selectCouponActivity.setSelected(false);
                    }
                    notifyDataSetChanged();
                }
            });
            if(coupon.getId()==selectedCouponId){
                holder.isSelected.setImageResource(R.drawable.radio_checked3x);
            }
        }

        // This runs after the mode styling, so its colours win. A used coupon is checked first,
        // then a coupon whose expire time is still ahead, which is either locked or usable.
        // Everything else counts as expired.
        if(coupon.isHasUsed()){
            if(coupon.isLocked()){
                setUnavaiable(holder);
                holder.hasUsed.setText("已锁定");
            }else {
                setUnavaiable(holder);
                holder.hasUsed.setText("已使用");
            }
        }else if(coupon.getExpireDate().getTime() > new Date().getTime()){
            if(coupon.isLocked()){
                setUnavaiable(holder);
                holder.hasUsed.setText("已锁定");
            }else {
                setAvaiable(holder);
                holder.hasUsed.setText("可使用");
            }
        }else{
            setUnavaiable(holder);
            holder.hasUsed.setText("已过期");
        }
        setAnimation(holder.mainArea, position);
    }

    /**
     * Colours a usable coupon: textView11 and the amount in red, name and texts in shades of grey,
     * and a green status background.
     */
    private void setAvaiable(CouponViewHolder holder){
        Context context = holder.amount.getContext();
        holder.textView11.setTextColor(context.getResources().getColor(R.color.red));
        holder.amount.setTextColor(context.getResources().getColor(R.color.red));
        holder.name.setTextColor(context.getResources().getColor(R.color.dark_grey));
        holder.usageCondition.setTextColor(context.getResources().getColor(R.color.grey));
        holder.date.setTextColor(context.getResources().getColor(R.color.light_grey));
        holder.hasUsed.setBackgroundColor(context.getResources().getColor(R.color.green));
    }

    /**
     * Greys out a coupon: all texts in grey or light grey and a grey status background.
     */
    private void setUnavaiable(CouponViewHolder holder){
        Context context = holder.amount.getContext();
        holder.textView11.setTextColor(context.getResources().getColor(R.color.grey));
        holder.amount.setTextColor(context.getResources().getColor(R.color.grey));
        holder.name.setTextColor(context.getResources().getColor(R.color.light_grey));
        holder.usageCondition.setTextColor(context.getResources().getColor(R.color.light_grey));
        holder.date.setTextColor(context.getResources().getColor(R.color.light_grey));
        holder.hasUsed.setBackgroundColor(context.getResources().getColor(R.color.grey));
    }

    /**
     * Checks the radio of the given holder, unchecks the holder remembered from the previous call,
     * and records the coupon.
     */
    private void setSelected(CouponViewHolder viewHolder, Coupon coupon){
        if(selectedViewHolder != null){
            selectedViewHolder.isSelected.setImageResource(R.drawable.radio_un3x);
        }
        selectedViewHolder = viewHolder;
        selectedViewHolder.isSelected.setImageResource(R.drawable.radio_checked3x);
        selectedCoupon = coupon;
    }

    @Override
    public void onViewDetachedFromWindow(CouponViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing on detach keeps a detached row from carrying a running slide-in animation into
        // its next use.
        holder.mainArea.clearAnimation();
    }


    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return coupons != null ? coupons.size() : 0;
    }

    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // For example, after positions 0 to 4 are bound, lastPosition is 4. Rebinding position
            // 2 then plays nothing, and position 5 slides in.
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    /**
     * This is a non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.main_area)
        public View mainArea;

        @InjectView(R.id.textView11)
        public TextView textView11;
        @InjectView(R.id.name)
        public TextView name;
        @InjectView(R.id.amount)
        public TextView amount;
        @InjectView(R.id.usageCondition1)
        public TextView usageCondition;
        @InjectView(R.id.date)
        public TextView date;
        @InjectView(R.id.hasUsed)
        public TextView hasUsed;
        @InjectView(R.id.isSelected)
        public ImageView isSelected;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    public Coupon getSelectedCoupon() {
        return selectedCoupon;
    }

    public void setSelectedCoupon(Coupon selectedCoupon) {
        this.selectedCoupon = selectedCoupon;
    }

    public int getSelectedCouponId() {
        return selectedCouponId;
    }

    /**
     * Setting this before binding makes the coupon with that id show as checked in select mode,
     * without changing selectedCoupon.
     */
    public void setSelectedCouponId(int selectedCouponId) {
        this.selectedCouponId = selectedCouponId;
    }

}
