/*
 * Shows search results that fall outside the delivery range, in either merchant or product mode.
 * createIntent packs the keyword, a count and the mode flag into the intent. onCreate reads them
 * back and places a SearchResultFragment, built from the keyword and mode, in the main_fragment
 * container. As the MerchantProductListener, it turns a picked merchant or product into a launch
 * of MerchantHeadActivity.
 */
package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.SearchMerPro;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.activity.MerchantHeadActivity;
import com.nornelio.common.basic.BaseFragmentActivity;

/**
 * 超出配送范围时展示满足搜索条件的数据
 */
public class OutRangeActivity extends BaseFragmentActivity implements MerchantProductListener {

    private boolean isMerchant;

    private String searchKeyword;

    private int count;//关键字满足条件的数量

    @InjectView(R.id.main_fragment)
    FrameLayout mMainFragment;

    /**
     * The extra keys here must match the ones onCreate reads, including the spelling of
     * search_stirng; isMerchant true selects merchant results and false selects product results.
     */
    public static Intent createIntent(Context context, String search, int count, boolean isMerchant) {

        Intent intent = new Intent(context, OutRangeActivity.class);
        intent.putExtra("search_stirng", search);
        intent.putExtra("count", count);
        intent.putExtra("isMerchant", isMerchant);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_content);
        ButterKnife.inject(this);
        searchKeyword = getIntent().getStringExtra("search_stirng");
        // Missing extras fall back to a count of 50 and to merchant mode.
        count = getIntent().getIntExtra("count", 50);
        isMerchant = getIntent().getBooleanExtra("isMerchant", true);
        // Only product mode replaces the title; merchant mode keeps whatever title the base
        // activity set.
        if (!isMerchant) {
            titleBar.setTitleTxt("超出配送范围菜品");
        }

        ButterKnife.inject(this);

        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.main_fragment,
                                           SearchResultFragment.newInstance(
                                                   isMerchant, searchKeyword),null)
                                   .commit();
    }

    @Override
    public void onMerchantSelected(Merchant merchant) {

        if (merchant != null) {
            startActivity(MerchantHeadActivity.getIntent(this, merchant.getRid()));
        }
    }

    @Override
    public void onProductSelected(SearchMerPro.ProAndMer product) {
    	
        // Opens the merchant page at this product, taking the merchant id from the product's own
        // merchant and the product id from its product.
        startActivity(MerchantHeadActivity.getIntent(this, product.getMerchant().getRid(), product.getProduct().getId()));
    }
}
