/*
 * Holds the views of one notice row; NoticeAdapter's bindNotice fills them and also changes
 * divider's margins when the row is the last one.
 */
package com.nornelio.app.ui.adapter;

import android.support.v7.widget.et;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

class NoticeAdapter$NoticeViewHolder extends et {
    @InjectView(2131558565)
    View mainArea;
    @InjectView(2131558817)
    ImageView type;
    @InjectView(2131558476)
    TextView title;
    @InjectView(2131558818)
    TextView time;
    @InjectView(2131558779)
    TextView content;

             @InjectView(2131558819)

    View divider;  public NoticeAdapter$NoticeViewHolder(View v) {
        super(v);
        ButterKnife.inject(this, v);
    }
}
