/*
 * Feeds a RecyclerView with one list that holds an optional merchant section followed by an
 * optional product section, each led by a title row. getItemViewType maps a position to one of
 * four row types using getMerchantLength and getProductLength, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder subtracts the header offsets before passing a list index to
 * onBindMerchantVH or onBindProductVH. Clicks on a row's main area are forwarded to the
 * OnItemListener given at construction. All the position math reads the two lists, so any change
 * to them must be followed by a RecyclerView notify call to keep counts and types consistent.
 */
package com.nornelio.app.home.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.Product;
import com.nornelio.app.R;
import com.nornelio.app.home.util.DoubleUtils;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.YamiMethod;
import com.nornelio.common.util.StringUtils;
import com.nornelio.commonui.widget.imageview.round.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

class MerchantAndProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type ids returned by getItemViewType. The value 0 is returned for a position past the
     * end.
     */
    private static final int MERCHANT = 1;
    private static final int MERCHANT_HEAD = 2;
    private static final int PRODUCT = 3;
    private static final int PRODUCT_HEAD = 4;
    /**
     * Both lists start empty so the size checks keep working when the constructor receives null.
     */
    List<Merchant> merchants = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    /**
     * May be null; both click handlers check it before calling.
     */
    private OnItemListener mListener;

    public interface OnItemListener {
        void onItemProductClick(Product product, long merchantId);

        void onItemMerchantClick(@NonNull Merchant merchant);
    }

    /**
     * A null argument keeps the empty default. A non-null list is stored as is, so the caller's
     * later edits to it show through here.
     */
    public MerchantAndProductAdapter(List<Merchant> newMerchants, List<Product> newProducts, OnItemListener listener) {
        if (newMerchants != null) {
            merchants = newMerchants;
        }
        if (newProducts != null) {
            products = newProducts;
        }
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Both title types share one layout, and their text is set at bind time. An unknown type
        // leaves the holder null.
        switch (viewType) {
            case MERCHANT_HEAD:
            case PRODUCT_HEAD:
                viewHolder = new HeadViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_head_search, parent, false));
                break;
            case PRODUCT:
                viewHolder = new ProductViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_product_search, parent, false));
                break;
            case MERCHANT:
                viewHolder = new MerchantSerachVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_merchant_serach, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case MERCHANT:
                // Subtracts the merchant title row, so position 1 binds merchants.get(0).
                onBindMerchantVH((MerchantSerachVH) holder, position - 1);
                break;
            case PRODUCT:
                // Skips the whole merchant block and the product title. With 2 merchants, position
                // 4 gives 4 - 1 - 3 = 0.
                onBindProductVH((ProductViewHolder) holder, position - 1 - getMerchantLength());
                break;
            case MERCHANT_HEAD:
                ((HeadViewHolder) holder).mHeadTitle.setText("家庭厨房");
                break;
            case PRODUCT_HEAD:
                ((HeadViewHolder) holder).mHeadTitle.setText("美食");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Each non-empty list adds its rows plus one title row. For example, 2 merchants and 3
        // products give 3 + 4 = 7, and two empty lists give 0.
        return (merchants.size() > 0 ? merchants.size() + 1 : 0) + (products.size() > 0 ? products.size() + 1 : 0);
    }

    /**
     * With 2 merchants and 3 products, position 0 is the merchant title, 1-2 are merchants, 3 is
     * the product title and 4-6 are products. With no merchants, getMerchantLength is 0, so
     * position 0 is the product title and position 1 onward are products.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && merchants.size() > 0) {
            return MERCHANT_HEAD;
        } else if (position == 0 && merchants.size() <= 0 && products.size() > 0) {
            return PRODUCT_HEAD;
        } else if (position < getMerchantLength()) {
            return MERCHANT;
        } else if (position == getMerchantLength() && getProductLength() > 0) {
            return PRODUCT_HEAD;
        } else if (position < getMerchantLength() + getProductLength()) {
            return PRODUCT;
        } else {
            return 0;
        }
    }

    /**
     * Number of rows the merchant section takes including its title, or 0 when there are no
     * merchants. The same number is the position of the product title.
     */
    private int getMerchantLength() {
        return merchants.size() > 0 ? merchants.size() + 1 : 0;
    }

    private int getProductLength() {
        return products.size() > 0 ? products.size() + 1 : 0;
    }

    /**
     * Views of one merchant row, filled by ButterKnife.inject from the ids in the annotations.
     */
    class MerchantSerachVH extends RecyclerView.ViewHolder {
        @InjectView(R.id.head_pic)
        RoundedImageView mHeadPic;
        @InjectView(R.id.merchant_name)
        TextView mMerchantName;
        @InjectView(R.id.star_num)
        TextView mStarNum;
        @InjectView(R.id.star)
        RatingBar mStar;
        @InjectView(R.id.soldCount)
        TextView mSoldCount;
        @InjectView(R.id.rest_tags)
        View mRestTags;
        @InjectView(R.id.isRest)
        TextView mIsRest;
        @InjectView(R.id.distance)
        TextView mDistance;
        @InjectView(R.id.main_area)
        RelativeLayout mMainArea;

        MerchantSerachVH(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * position is already an index into merchants. A null entry leaves the recycled holder showing
     * its previous content.
     */
    public void onBindMerchantVH(MerchantSerachVH holder, int position) {
        final Merchant merchant = merchants.get(position);
        if (merchant != null) {
            ImageLoader.getInstance().displayImage(merchant.getHeadPic(), holder.mHeadPic, ImageOptions.getHeadImageOptions(), 2);
            holder.mMerchantName.setText(merchant.getName());
            holder.mSoldCount.setText(merchant.getSoldCount() + "人尝过");
            // The text shows the rating formatted to one decimal place, while the bar takes the
            // raw value cast to float.
            holder.mStarNum.setText("" + DoubleUtils.formatDouble(merchant.getStar(), 1));
            holder.mStar.setRating((float) merchant.getStar());
            //休息
            if (merchant.isRest()) {
                holder.mIsRest.setVisibility(View.VISIBLE);
                holder.mRestTags.setVisibility(View.VISIBLE);
            } else {
                holder.mIsRest.setVisibility(View.GONE);
                holder.mRestTags.setVisibility(View.GONE);
            }
            holder.mDistance.setText(LocationUtils.getDistanceString(merchant.getDistance()));
            // A new listener is attached on every bind, so a click reports this row's merchant
            // rather than the one the holder showed before.
            holder.mMainArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemMerchantClick(merchant);
                    }
                }
            });
        }
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.picture)
        ImageView mPicture;
        @InjectView(R.id.isMain)
        TextView mIsMain;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.view2)
        LinearLayout mView2;
        @InjectView(R.id.soldCount)
        TextView mSoldCount;
        @InjectView(R.id.ahead_of_time)
        TextView mAheadOfTime;
        @InjectView(R.id.tags)
        TextView mTags;
        @InjectView(R.id.price2)
        TextView mPrice2;
        @InjectView(R.id.price)
        TextView mPrice;
        @InjectView(R.id.deal)
        TextView mDeal;
        @InjectView(R.id.restCount)
        TextView mRestCount;
        @InjectView(R.id.head_pic)
        ImageView mHeadPic;
        @InjectView(R.id.merchant_name)
        TextView mMerchantName;
        @InjectView(R.id.main_area)
        LinearLayout mMainArea;

        ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * position is an index into products after the header offsets. As in the merchant bind, a null
     * entry leaves the old content in place.
     */
    public void onBindProductVH(ProductViewHolder holder, int position) {
        final Product product = products.get(position);
        if (product != null) {
            holder.mName.setText(product.getName());
            holder.mSoldCount.setText(product.getSoldCount() + "人尝过");
            holder.mTags.setText(product.getTags());
            holder.mPrice.setText("" + product.getPriceStr());
            //主打
            if (product.isMain()) {
                holder.mIsMain.setVisibility(View.VISIBLE);
            } else {
                holder.mIsMain.setVisibility(View.GONE);
            }
            //照片
            if (!StringUtils.isBlank(product.getPictures())) {
                // pictures is a comma-separated string and only the first entry is shown. A blank
                // string goes to the else branch, which passes a null URL with the same product
                // options.
                ImageLoader.getInstance().displayImage(StringUtils.split(product.getPictures(), ",")[0], holder.mPicture, ImageOptions.getProductImageOptions(), 2);
            } else {
                ImageLoader.getInstance().displayImage(null, holder.mPicture, ImageOptions.getProductImageOptions());
            }
            //点击产品
            holder.mMainArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The merchant id passed to the listener is read from the product itself.
                        mListener.onItemProductClick(product, product.getMerchantId());
                    }
                }
            });
            //距离开餐时间
            if ((int) product.getAheadOfTime() > 0) {
                holder.mAheadOfTime.setVisibility(View.VISIBLE);
                holder.mAheadOfTime.setText(YamiMethod.aheadOfTimeString(product.getAheadOfTime()));
            } else {
                holder.mAheadOfTime.setVisibility(View.INVISIBLE);
            }
            //单位，整份时不显示
            holder.mDeal.setText(TextUtils.isEmpty(product.getDeal()) || product.getDeal().equals("整份") ? "" : "/" + product.getDeal());
            //剩余
            holder.mRestCount.setText("剩余" + product.getRestCount() + "份");
            // The merchant's avatar and name are taken from fields on the product.
            ImageLoader.getInstance().displayImage(product.getHeadPic(), holder.mHeadPic, ImageOptions.getHeadImageOptions(), 2);
            holder.mMerchantName.setText(product.getMerchantName());
        }
    }

    /**
     * Title row shared by both sections; mHeadTitle gets its text in onBindViewHolder.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.head_title)
        TextView mHeadTitle;

        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
