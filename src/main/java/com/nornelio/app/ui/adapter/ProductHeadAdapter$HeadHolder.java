/*
 * RecyclerView holder for the merchant header row that ProductHeadAdapter places at position 0.
 * Its public view fields are filled by ButterKnife in the constructor, after which
 * ProductHeadAdapter.bindHeadHolder and the activity's bindHeadHolder write merchant details into
 * them.
 */
package com.nornelio.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.app.ui.view.BulletinView;
import com.nornelio.common.widget.ImageViewPager;

public class ProductHeadAdapter$HeadHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter that created this holder; final and set once in the constructor.
     */
    final ProductHeadAdapter adapter;
    @InjectView(R.id.imageViewPager)
    public ImageViewPager imageViewPager;

    @InjectView(R.id.headPic)
    public ImageView headPic;

    @InjectView(R.id.desctiption)
    public TextView description;

    @InjectView(R.id.nickName)
    public TextView nickName;

    @InjectView(R.id.tags)
    public TextView tags;

    @InjectView(R.id.isBusy)
    public TextView isBusy;

    @InjectView(R.id.address)
    public TextView address;

    @InjectView(R.id.distance)
    public TextView distance;

    @InjectView(R.id.commentView)
    public View commentView;

    @InjectView(R.id.commentCount)
    public TextView commentCount;

    @InjectView(R.id.todayOrTomorrow)
    public LinearLayout todayOrTomorrow;

    @InjectView(R.id.today)
    public Button today;

    @InjectView(R.id.tomorrow)
    public Button tomorrow;

    @InjectView(R.id.star)
    public RatingBar star;

    @InjectView(R.id.starNum)
    public TextView starNum;

    @InjectView(R.id.businessHours)
    public TextView businessHours;

    @InjectView(R.id.descriptionArea)
    public View descriptionArea;

    @InjectView(R.id.isOpen)
    public TextView isOpen;

    @InjectView(R.id.bulletinView)
    public BulletinView mBulletinView;

    @InjectView(R.id.mGold)
    public
    ImageView mGold;

    /**
     * itemView must contain every id the fields below name, since each is looked up as a required
     * view and a missing one makes construction throw; ProductHeadAdapter passes an inflated
     * view_merchant_info layout here.
     */
    public ProductHeadAdapter$HeadHolder(ProductHeadAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
    }
}
