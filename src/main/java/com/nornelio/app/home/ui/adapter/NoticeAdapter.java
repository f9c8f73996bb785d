/*
 * Lists notices in a RecyclerView, each row showing an icon, title, creation time and content.
 * Type-2 notices get a gift icon and open CouponActivity when tapped; all other types get a
 * message icon and open OrderDetailActivity for their order number. Each holder saves its
 * divider's inflated margins so every bind can restore them before the last non-coupon row zeroes
 * them. Rows play item_bottom_in the first time their position is bound.
 */
package com.nornelio.app.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Notice;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.activity.CouponActivity;
import com.nornelio.app.home.ui.activity.OrderDetailActivity;
import com.nornelio.common.util.DateUtil;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
    /**
     * inject must run before the divider's layout params are read.
     */
    static class NoticeViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.main_area)
        View mainArea;

        @InjectView(R.id.type)
        ImageView type;

        @InjectView(R.id.title)
        TextView title;

        @InjectView(R.id.time)
        TextView time;

        @InjectView(R.id.content)
        TextView content;

        @InjectView(R.id.divider)
        View divider;

        /**
         * The divider margins as inflated, in left, top, right, bottom order; used to undo the
         * zeroing done for a last row once this holder is recycled.
         */
        private final int[] dividerMargins;

        public NoticeViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
            dividerMargins = new int[]{p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin};
        }
    }
    /**
     * Highest position already animated; it starts at -1 so position 0 animates, and setNotices
     * never resets it.
     */
    private int lastPosition = -1;

    private List<Notice> notices;
    private LayoutInflater mInflater;
    private Context mContext;

    public NoticeAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Keeps the caller's list without notifying the adapter; null makes the list show as empty.
     */
    public void setNotices(List<Notice> notices) {
        this.notices = notices;
    }

    /**{@inheritDoc}*/
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * There is only one row layout, so viewType is ignored.
     */
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        return new NoticeViewHolder(mInflater.inflate(R.layout.item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        final Notice notice = notices.get(position);

        holder.time.setText(DateUtil.formatDateToString(notice.getCreateDate()));
        setAnimation(holder.mainArea,position);
        // Restores the saved margins first, so a holder whose margins were zeroed as the last row
        // looks normal again at any other position.
        ViewGroup.MarginLayoutParams dp = (ViewGroup.MarginLayoutParams) holder.divider.getLayoutParams();
        dp.setMargins(holder.dividerMargins[0], holder.dividerMargins[1], holder.dividerMargins[2], holder.dividerMargins[3]);
        // Type 2 opens the coupon screen. Every other type opens the order detail, passing the
        // notice's order number under "order_no". For type 2 an empty title or content shows
        // blank text.
        if (notice.getType()==2){  //优惠券通知
            holder.type.setImageResource(R.drawable.ic_notice_gift);
            if (!TextUtils.isEmpty(notice.getTitle()))
                holder.title.setText(notice.getTitle());
            else
                holder.title.setText("");
            if (!TextUtils.isEmpty(notice.getContent()))
                holder.content.setText(notice.getContent());
            else
                holder.content.setText("");
            holder.mainArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent toCoupon = new Intent(mContext,CouponActivity.class);
                    mContext.startActivity(toCoupon);
                }
            });
        }else { //物流通知
            holder.type.setImageResource(R.drawable.ic_notice_megicon);
            holder.title.setText(notice.getTitle());
            holder.content.setText(notice.getContent());
            // Only a last row that is not a coupon notice loses its divider margins; a type-2 last
            // row keeps them.
            if(position == notices.size()-1) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) holder.divider.getLayoutParams();
                p.setMargins(0, 0, 0, 0);
            }

            holder.mainArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext,OrderDetailActivity.class);
                    i.putExtra("order_no",notice.getOrderNo());
                    mContext.startActivity(i);
                }
            });
        }
    }

    /**{@inheritDoc}*/
    @Override
    public void onViewDetachedFromWindow(NoticeViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any slide-in still running when the row leaves the window.
        holder.mainArea.clearAnimation();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return notices != null ? notices.size() : 0;
    }

    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // Animates only positions past the highest one animated so far: with lastPosition 7,
        // binding position 3 again shows no animation.
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
