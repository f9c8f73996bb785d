/*
 * Lays out search results as one flat list: a kitchens header, one row per merchant and an
 * optional out-of-range footer, then the same three parts for dishes. getItemCount rebuilds the
 * items list of SearchItem index and type pairs from merchants and products. getItemViewType reads
 * the type back, and onCreateViewHolder and onBindViewHolder switch on it, using the index to pick
 * the merchant or product. The click listener classes are handed this adapter.
 */
package com.nornelio.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.SearchMerPro;
import com.nornelio.api.vo.SearchMerPro$ProAndMer;
import com.nornelio.app.MerchantStatusHelper;
import com.nornelio.app.R;
import com.nornelio.app.common.ListUtils;
import com.nornelio.common.ImageLoader;
import com.nornelio.common.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页的适配器
 */
class MerchantAndProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rebuilt on each getItemCount call; positions passed to getItemViewType and onBindViewHolder
     * index into this list.
     */
    protected List<SearchItem> items = new ArrayList<>();
    List<Merchant> merchants = new ArrayList<>();
    List<SearchMerPro$ProAndMer> products = new ArrayList<>();
    /**
     * merchantCount comes from getNum and productCount from getProductOutNum; each decides only
     * whether its footer appears and what count the footer shows.
     */
    int merchantCount;
    int productCount;
    SearchResultListener listener;

    /**
     * With a null response the lists stay empty and both counts stay 0.
     */
    public MerchantAndProductAdapter(SearchMerPro searchMerPro, SearchResultListener listener) {
        if (searchMerPro != null) {
            this.merchants = searchMerPro.getMerchants();
            this.products = searchMerPro.getProducts();
            this.merchantCount = searchMerPro.getNum();
            this.productCount = searchMerPro.getProductOutNum();
        }
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Types 2 and 4 share the header layout and types 5 and 6 share the footer layout; they
        // differ only in the text bound later. Any other type returns null.
        switch (viewType) {
            case 1:
                viewHolder = new MerchantAndProductAdapter$MerchantSerachVH(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant,
                        parent, false));
                break;
            case 2:
                viewHolder = new MerchantAndProductAdapter$HeadViewHolder(this, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_header_view , parent, false));
                break;
            case 3:
                viewHolder = new MerchantAndProductAdapter$ProductViewHolder(this, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_pro_and_mer, parent, false));
                break;
            case 4:
                viewHolder = new MerchantAndProductAdapter$HeadViewHolder(this, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_header_view, parent, false));
                break;
            case 5:
                viewHolder = new MerchantAndProductAdapter$BottomViewHolder(this, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bottom_merchant, parent, false));
                break;
            case 6:
                viewHolder = new MerchantAndProductAdapter$BottomViewHolder(this, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bottom_merchant, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types 1 and 3 pass the item's index into merchants or products; headers get a fixed
        // title, kitchens for 2 and food for 4.
        switch (getItemViewType(position)) {
            case 1:
                bindMerchantViewHolder((MerchantAndProductAdapter$MerchantSerachVH) holder, items.get(position).getIndex());
                break;
            case 2:
                ((MerchantAndProductAdapter$HeadViewHolder) holder).mHeadTitle.setText("家庭厨房");
                break;
            case 3:
                bindProductViewHolder((MerchantAndProductAdapter$ProductViewHolder) holder, items.get(position).getIndex());
                break;
            case 4:
                ((MerchantAndProductAdapter$HeadViewHolder) holder).mHeadTitle.setText("美食");
                break;
            // The footer counts one less than the total: with merchantCount 4 it reports 3 other
            // kitchens beyond delivery range. Each bind sets a new click listener.
            case 5:
                ((MerchantAndProductAdapter$BottomViewHolder) holder).outRange.setText("另外" + (merchantCount - 1) + "家厨房,超出配送范围>");
                ((MerchantAndProductAdapter$BottomViewHolder) holder).outRange.setOnClickListener(new OutRangeMerchantClickListener(this));
                break;
            case 6:
                ((MerchantAndProductAdapter$BottomViewHolder) holder).outRange.setText("另外" + (productCount - 1) + "道菜品,超出配送范围>");
                ((MerchantAndProductAdapter$BottomViewHolder) holder).outRange.setOnClickListener(new OutRangeProductClickListener(this));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Clearing first stops repeated calls from adding duplicates. Example: 2 merchants with
        // merchantCount 5 and 1 product with productCount 1 give a header, two merchant rows, a
        // kitchens footer, a food header and one product row, 6 items.
        items.clear();
        if (ListUtils.size(merchants) > 0) {
            items.add(new SearchItem(0, 2));
            for (int i = 0; i < merchants.size(); i++) {
                items.add(new SearchItem(i, 1));
            }
            // The footer appears only when the total is above 1, since its text shows the total
            // minus one.
            if (merchantCount > 1) {
                items.add(new SearchItem(0, 5));
            }
        }
        if (ListUtils.size(products) > 0) {
            items.add(new SearchItem(0, 4));
            for (int i = 0; i < products.size(); i++) {
                items.add(new SearchItem(i, 3));
            }
            if (productCount > 1) {
                items.add(new SearchItem(0, 6));
            }
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // position must be below the size returned by the last getItemCount call.
        return items.get(position).getType();
    }



    public void bindProductViewHolder(MerchantAndProductAdapter$ProductViewHolder holder, int index) {
        final SearchMerPro$ProAndMer proAndMer = products.get(index);
        // An entry missing its merchant or product leaves the recycled row showing whatever was
        // bound to it before.
        if (proAndMer != null && proAndMer.getMerchant() != null && proAndMer.getProduct() != null) {
            holder.mMainArea.setOnClickListener(new ProductItemClickListener(this, proAndMer));
            holder.mProductView.setView(proAndMer.getProduct());

            ImageLoader.getInstance().displayImageWithStyle(proAndMer.getMerchant().getHeadPic(),
                    holder.mHeadPic, ImageOptions.avatarOptions(),
                    2);
            holder.mMerchantName.setText(proAndMer.getMerchant().getName());
            MerchantStatusHelper.showRestStatus(holder.mIsRest, proAndMer.getMerchant());
            // Far merchants show the tag view; for others GONE hides it so it takes no space.
            if (proAndMer.getMerchant().isFar()) {
                holder.mRestTags.setVisibility(View.VISIBLE);
            } else {
                holder.mRestTags.setVisibility(View.GONE);
            }
        }
    }

    public void bindMerchantViewHolder(MerchantAndProductAdapter$MerchantSerachVH holder, int index) {
        final Merchant merchant = merchants.get(index);
        // A null merchant entry skips binding and leaves the row's previous contents.
        if (merchant != null) {
            holder.merchant.setmMerchant(merchant);
            holder.merchant.setOnClickListener(new MerchantItemClickListener(this, merchant));
        }
    }
}
