/*
 * Holds one favorite row's views, filled in by ButterKnife in the constructor, and forwards taps
 * on the whole row and on the favorite button to a listener supplied by the adapter. onClick
 * chooses the callback by view id, and taps made before a listener is set are ignored.
 */
package com.nornelio.app.home.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;

public class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @InjectView(R.id.main_area)
    public View mainArea;

    @InjectView(R.id.head_pic)
    ImageView headPic;

    @InjectView(R.id.merchant_name)
    TextView merchantName;

    @InjectView(R.id.tag)
    TextView tag;

    @InjectView(R.id.btn_fav)
    Button favStatus;

    ViewHolderClickListener mListener;

    public FavoriteViewHolder(View view) {
        super(view);
        // Injection must come before the click listeners are attached, because the fields are null
        // until then.
        ButterKnife.inject(this, view);

        mainArea.setOnClickListener(this);
        favStatus.setOnClickListener(this);
    }

    public void setViewHolderClickListener(ViewHolderClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            switch (v.getId()) {
                case R.id.main_area:
                    mListener.goMerchantActivity(v);
                    break;
                case R.id.btn_fav:
                    // The view with id btn_fav is the favStatus Button, which is why the cast
                    // matches.
                    mListener.changeFavStatus((Button) v);
                    break;
                default:
                    break;
            }
        }
    }


    public interface ViewHolderClickListener {
        void changeFavStatus(Button b);
        void goMerchantActivity(View v);
    }
}
