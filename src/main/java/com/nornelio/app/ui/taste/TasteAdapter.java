/*
 * Feeds a RecyclerView a list of merchant cards followed by one blank footer row. Each
 * MerchantResponse becomes a TasteVH card showing the merchant, the user description and one
 * chosen product with its prices, stock and purchase control. The footer is a Space 60 dp tall.
 * Clicking the product area opens TasteProductActivity with the adapter's dayOfWeek, and clicking
 * the merchant area opens TasteMerchantActivity. addMerchants appends to the list and setMerchants
 * replaces it; both redraw every row through notifyDataSetChanged.
 */
package com.nornelio.app.ui.taste;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.Product;
import com.nornelio.app.R;
import com.nornelio.app.common.ListUtils;
import com.nornelio.app.home.ui.view.FixedAspectRatioFrameLayout;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.common.util.DensityUtils;
import com.nornelio.common.util.StringUtils;
import com.nornelio.commonui.widget.imageview.round.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 相应的适配器
 */
public class TasteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Holds one entry per card, in display order. Adapter position i shows datas.get(i), and the
     * footer sits one past the last entry.
     */
    private List<MerchantResponse> datas = new ArrayList<>();

    /**
     * Passed to every card's PurchaseView on bind, and read again by ProductClickListener when a
     * product is clicked.
     */
    int dayOfWeek;

    Activity activity;

    public TasteAdapter(Activity activity, int dayOfWeek){
        this.activity = activity;
        this.dayOfWeek = dayOfWeek;
    }

    /**
     * New merchants appear after the existing cards and before the footer. A null list makes
     * addAll throw.
     */
    public void addMerchants(List<MerchantResponse> merchants){
        this.datas.addAll(merchants);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's own list object rather than a copy.
     */
    public void setMerchants(List<MerchantResponse> merchants){
        this.datas = merchants;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. Type 1 inflates a card from view_items_taste, type
        // 2 builds the footer, and any other value throws.
        switch (viewType) {
            case 1:
                View tastView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_items_taste, parent, false);
                TasteVH vh = new TasteVH(tastView);
                return vh;
            case 2:
                Space space = new Space(parent.getContext());
                // The footer fills the width and is 60 dp tall, converted to pixels for this
                // context.
                space.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(parent.getContext(), 60)));
                return new FooterViewHolder(this, space);
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only cards carry data; the footer holder is left as it was created.
        if (holder instanceof TasteVH){
            bindMerchant((TasteVH)holder, position);
        }
    }

    /**
     * Fills one card from datas at position. The product fields, purchase view and product click
     * listener are set only when the merchant has at least one product. The merchant name, head
     * picture, description and merchant click listener are set whenever the merchant is non-null.
     */
    private void bindMerchant(TasteVH mViewHolder, int position) {
        // The card's context is captured for the click listeners, which use it to start
        // activities.
        Context context = mViewHolder.mMainArea.getContext();
        MerchantResponse response = datas.get(position);

        Merchant merchant = response.getMerchant();
        if (merchant != null){
            if ( response.getProducts() != null && response.getProducts().size() > 0){
                // 优先显示主打商品，没有则显示第一个
                Product product = response.getProducts().get(0);
                // The loop keeps the first product flagged as main. For example, with products A,
                // B (main) and C (main) it picks B; with none flagged it keeps A.
                for (Product iter : response.getProducts()){
                    if (iter.isMain()){
                        product = iter;
                        break;
                    }
                }
                mViewHolder.mProductName.setText(product.getName());
                // Only the first comma-separated picture is shown, so "a.jpg,b.jpg" shows a.jpg.
                // An empty split passes null to the loader instead.
                if (StringUtils.split(product.getPictures(), ",").length > 0){
                    imageLoader.displayImage(StringUtils.split(product.getPictures(), ",")[0], mViewHolder.mPicture, ImageOptions.getProductImageOptions());
                }else {
                    imageLoader.displayImage(null, mViewHolder.mPicture, ImageOptions.getProductImageOptions());
                }
                mViewHolder.mTags.setText(product.getTags());
                mViewHolder.mPrice.setText(product.getPriceStr() + "元");
                mViewHolder.mOriginalPrice.setText("原价" + product.getOriginalPrice() + "元");
                mViewHolder.mPrice.setText(product.getPrice() + "元");
                // The strike-through is added to the paint's other flags (anti-aliasing among them).
                mViewHolder.mOriginalPrice.getPaint().setFlags(mViewHolder.mOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // The original price is hidden only when both prices compare exactly equal. For
                // example, 12.0 against 12.0 hides it, while 15.0 against 12.0 shows it struck
                // through.
                if (Double.compare(product.getOriginalPrice(), product.getPrice()) == 0){
                    mViewHolder.mOriginalPrice.setVisibility(View.GONE);
                }else {
                    mViewHolder.mOriginalPrice.setVisibility(View.VISIBLE);
                }
                // A stock of 1 to 5 shows a note, for example 3 gives "仅剩3份". Zero, negative or
                // larger counts make it INVISIBLE, which keeps its space in the layout, unlike
                // GONE.
                if (product.getRestCount() <= 5 && product.getRestCount() > 0){
                    mViewHolder.mRestCount.setText("仅剩" + product.getRestCount() + "份");
                    mViewHolder.mRestCount.setVisibility(View.VISIBLE);
                }else {
                    mViewHolder.mRestCount.setVisibility(View.INVISIBLE);
                }

                // These are set on every bind because holders are reused across positions.
                mViewHolder.mPurchase.setDayOfWeek(dayOfWeek);
                mViewHolder.mPurchase.bind(merchant, product);

                // A new listener on each bind captures this position's product and merchant, so a
                // reused card opens the item it currently shows.
                mViewHolder.mProdcutArea.setOnClickListener(new ProductClickListener(this, context, product, merchant));
            }
            mViewHolder.mMerchantName.setText(response.getMerchant().getName());
            imageLoader.displayImage(merchant.getHeadPic(), mViewHolder.mHeadPic, ImageOptions.getHeadImageOptions(), 4);

            // A missing user blanks the description, so text left from a previous binding of this
            // holder is cleared.
            if (response.getUser() != null){
                mViewHolder.mDescription.setText(response.getUser().getDescription());
            }else {
                mViewHolder.mDescription.setText("");
            }

            mViewHolder.mMerchantArea.setOnClickListener(new MerchantClickListener(this, context, response));
        }

    }

    /**
     * Every annotated field is filled in the constructor from itemView through ButterKnife, before
     * the holder is ever bound.
     */
    class TasteVH extends RecyclerView.ViewHolder {
        @InjectView(R.id.merchant_head_pic)
        RoundedImageView mHeadPic;
        @InjectView(R.id.merchant_name)
        TextView mMerchantName;
        @InjectView(R.id.description)
        TextView mDescription;
        @InjectView(R.id.main_area)
        LinearLayout mMainArea;
        @InjectView(R.id.picture)
        ImageView mPicture;
        @InjectView(R.id.fixed_layout)
        FixedAspectRatioFrameLayout mFixedLayout;
        @InjectView(R.id.rest_count)
        TextView mRestCount;
        @InjectView(R.id.product_name)
        TextView mProductName;
        @InjectView(R.id.tags)
        TextView mTags;
        @InjectView(R.id.price)
        TextView mPrice;
        @InjectView(R.id.original_price)
        TextView mOriginalPrice;
        @InjectView(R.id.purchase)
        PurchaseView mPurchase;
        @InjectView(R.id.prodcut_area)
        View mProdcutArea;
        @InjectView(R.id.merchant_area)
        View mMerchantArea;

        public TasteVH(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * For example, with 3 merchants getItemCount is 4, so positions 0 to 2 get type 1 and position
     * 3 gets type 2.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一项为底部留白
        return position == getItemCount() - 1 ? 2 : 1;
    }

    /**
     * An empty list gives 0 rows, so the footer never appears alone. Otherwise one extra row is
     * added for the footer.
     */
    @Override
    public int getItemCount() {
        // FooterView
        return ListUtils.getSize(this.datas) > 0 ? ListUtils.getSize(this.datas) + 1 : 0;
    }

    /**
     * The blank space under the last card.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(TasteAdapter adapter, View itemView) {
            super(itemView);
        }
    }

    /**
     * The kitchen's head opens its story.
     */
    static class MerchantClickListener implements View.OnClickListener {
        private final Context context;
        /**
         * The whole response is kept, so the merchant page gets the user description as well as
         * the merchant.
         */
        private final MerchantResponse response;

        MerchantClickListener(TasteAdapter adapter, Context context, MerchantResponse response) {
            this.context = context;
            this.response = response;
        }

        @Override
        public void onClick(View v) {
            // The response travels as an intent extra that TasteMerchantActivity reads back with
            // getSerializableExtra.
            context.startActivity(TasteMerchantActivity.createIntent(context, response));
        }
    }

    /**
     * The dish opens its page for the adapter's weekday.
     */
    static class ProductClickListener implements View.OnClickListener {
        /**
         * The adapter is kept so that dayOfWeek is read at click time.
         */
        private final TasteAdapter adapter;
        private final Context context;
        private final Product product;
        private final Merchant merchant;

        ProductClickListener(TasteAdapter adapter, Context context, Product product, Merchant merchant) {
            this.adapter = adapter;
            this.context = context;
            this.product = product;
            this.merchant = merchant;
        }

        @Override
        public void onClick(View v) {
            // dayOfWeek comes from the adapter at the moment of the click, not from when the card
            // was bound.
            context.startActivity(TasteProductActivity.createIntent(context, product, merchant, adapter.dayOfWeek));
        }
    }
}
