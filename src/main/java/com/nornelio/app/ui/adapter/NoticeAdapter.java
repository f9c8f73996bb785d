/*
 * Shows a list of Notice objects, one row each, with every row using the same holder and layout.
 * setNotices replaces the list and appendNotices adds to it, each followed by c(), and a() returns
 * 0 until a list is set. bindNotice chooses the icon, text and click listener by notice type, and
 * for notices of other types it zeroes the divider margins on the last row after saving the
 * original margins once.
 */
package com.nornelio.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.dt;
import android.support.v7.widget.et;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nornelio.api.vo.Notice;
import com.nornelio.common.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends dt {

    /**
     * Null until setNotices or appendNotices runs; setNotices keeps the caller's list itself, so
     * appendNotices may later add into that same list.
     */
    private List<Notice> notices;
    private int lastAnimatedPosition = -1;
    /**
     * Original divider margins as left, top, right and bottom, saved the first time a last row is
     * bound, then put back on holders that show an earlier row.
     */
    private int[] dividerMargins;
    Context context;

    public NoticeAdapter(Context context) {
        this.context = context;
    }

    public void setNotices(List<Notice> notices) {
        this.notices = notices;
        c();
    }

    /**
     * Creates the list only when none exists; otherwise the new notices are added after the
     * current ones.
     */
    public void appendNotices(List<Notice> notices) {
        if (this.notices == null) {
            this.notices = new ArrayList<>();
        }
        this.notices.addAll(notices);
        c();
    }

    /**
     * The row's position doubles as its id.
     */
    @Override
    public long b(int position) {
        return position;
    }

    @Override
    public et a(ViewGroup parent, int viewType) {
        return createNoticeViewHolder(parent, viewType);
    }

    public NoticeAdapter$NoticeViewHolder createNoticeViewHolder(ViewGroup parent, int viewType) {
        return new NoticeAdapter$NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(2130903156, parent, false));
    }

    @Override
    public void a(et holder, int position) {
        bindNotice((NoticeAdapter$NoticeViewHolder) holder, position);
    }

    /**
     * Type 2 notices set the title and content only when they are non-empty, and clear them
     * otherwise.
     */
    public void bindNotice(NoticeAdapter$NoticeViewHolder holder, int position) {
        // The position indexes notices directly, so it must be below the count a() returns.
        Notice notice = notices.get(position);

        holder.time.setText(DateFormatter.formatDate(notice.getCreateDate()));
        startItemAnimation(holder.mainArea, position);
        if (notice.getType() == 2) {
            holder.type.setImageResource(2130837651);
            if (!TextUtils.isEmpty(notice.getTitle())) {
                holder.title.setText(notice.getTitle());
            } else {
                holder.title.setText("");
            }
            if (!TextUtils.isEmpty(notice.getContent())) {
                holder.content.setText(notice.getContent());
            } else {
                holder.content.setText("");
            }
            holder.mainArea.setOnClickListener(new NoticeHeaderClickListener(this));
        } else {
            holder.type.setImageResource(2130837652);
            holder.title.setText(notice.getTitle());
            holder.content.setText(notice.getContent());
            // For the final row the margins are saved once, then zeroed; other rows get the saved
            // margins back because their holder may have been zeroed when it showed the last row,
            // and before any save they keep the layout's margins.
            if (position == notices.size() - 1) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.divider.getLayoutParams();
                if (dividerMargins == null) {
                    dividerMargins = new int[] {layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin};
                }
                layoutParams.setMargins(0, 0, 0, 0);
            } else if (dividerMargins != null) {
                ((ViewGroup.MarginLayoutParams) holder.divider.getLayoutParams()).setMargins(dividerMargins[0], dividerMargins[1], dividerMargins[2], dividerMargins[3]);
            }

            holder.mainArea.setOnClickListener(new NoticeItemClickListener(this, notice));
        }
    }

    /**
     * Every holder is cast to NoticeAdapter$NoticeViewHolder, which holds because
     * createNoticeViewHolder is the only holder this adapter makes.
     */
    @Override
    public void d(et holder) {
        recycleNotice((NoticeAdapter$NoticeViewHolder) holder);
    }

    public void recycleNotice(NoticeAdapter$NoticeViewHolder holder) {
        super.d(holder);
        holder.mainArea.clearAnimation();
    }

    @Override
    public int a() {
        return notices != null ? notices.size() : 0;
    }

    /**
     * Animates a row only when its position is beyond every one animated so far;
     * lastAnimatedPosition is not reset by setNotices, so after a new list only positions past the
     * old maximum animate.
     */
    private void startItemAnimation(View view, int position) {
        if (position > lastAnimatedPosition) {
            Context context = view.getContext();
            Animation animation = AnimationUtils.loadAnimation(context, 2130968592);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

}
