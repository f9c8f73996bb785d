/*
 * Shows one product's name, price, tags, remaining stock, summary and pictures, with a cart bar
 * for adding the product to the cart. createIntent passes the product, its merchant and an isToday
 * flag as serializable extras. onCreate restores them and calls showProduct once to fill the
 * views. The add button hands the product to CartHelper together with the same merchant and
 * isToday value the cart bar was given.
 */
package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.Product;
import com.nornelio.app.R;
import com.nornelio.app.helper.CartHelper;
import com.nornelio.app.ui.view.CartBar;
import com.nornelio.app.ui.view.SettlementView;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.StringUtils;
import com.nornelio.common.widget.ImageViewPager;

import java.util.Arrays;

/**
 * 商品详细信息
 */
public class ProductDetailActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.imageViewpager)
    ImageViewPager mImageViewpager;

    @InjectView(R.id.product_name)
    TextView productName;

    @InjectView(R.id.product_price)
    TextView productPrice;

    @InjectView(R.id.tags)
    TextView tags;

    @InjectView(R.id.rest_count)
    TextView restCount;

    @InjectView(R.id.summary)
    TextView summary;

    @InjectView(R.id.add_product)
    Button mAddProduct;

    @InjectView(R.id.cartBar)
    CartBar mCartBar;

    @InjectView(R.id.settlementView)
    SettlementView mSettlementView;

    private Product product;

    private boolean isToday;

    private Merchant merchant;

    /**
     * Product and Merchant must be Serializable, because onCreate restores them with
     * getSerializableExtra and a cast.
     */
    public static Intent createIntent(
            Context context,
            Product product,
            Merchant merchant,
            boolean isToday) {

        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("PRODUCT", product);
        intent.putExtra("Merchant", merchant);
        intent.putExtra("isToday", isToday);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.inject(this);
        product = (Product) getIntent().getSerializableExtra("PRODUCT");
        merchant = (Merchant) getIntent().getSerializableExtra("Merchant");
        isToday = getIntent().getBooleanExtra("isToday", false);
        showProduct();
    }

    private void showProduct() {

        // The cart bar is wired before the null check, so it is set up even when no product
        // arrived.
        mCartBar.setSettlementView(mSettlementView);
        mCartBar.setMerchant(merchant);
        mCartBar.setIsToday(isToday);

        if (product != null) {
            // Empty text values are skipped, which leaves the layout's own text in place.
            if (!TextUtils.isEmpty(product.getName()))
                productName.setText(product.getName());
            productPrice.setText("" + product.getPriceStr());

            if (!TextUtils.isEmpty(product.getTags())) {
                tags.setText(product.getTags());
            }
            // A special product shows its special remaining count; for example, a special with 3
            // left reads 今日剩余3份.
            restCount.setText("今日剩余" + (product.isSpecial() ? product.getSpecialRestCount():product.getRestCount()) + "份");
            if (!TextUtils.isEmpty(product.getSummary())) {
                summary.setText(product.getSummary());
            }
            if (product.getPictures() != null) {
                // The pictures string is a comma-separated list; "a.jpg,b.jpg" gives two pages in
                // the pager.
                String[] images = StringUtils.split(product.getPictures(), ",");
                mImageViewpager.setImages(Arrays.asList(images), null);
            }

            // The click listener is attached only when there is a product, and onClick checks for
            // the product again.
            mAddProduct.setOnClickListener(this);

            mCartBar.setTagBeyond(merchant.isFar());
        }
    }

    @Override
    public void onClick(View v) {

        if (product != null) {

            switch (v.getId()) {
                case R.id.add_product:
                    // Adds the product with this screen's merchant and isToday flag, and passes
                    // this activity to AddToCartCallback.
                    CartHelper.addProduct(this, merchant, product, isToday, new AddToCartCallback(this));
                    break;
            }
        }
    }
}
