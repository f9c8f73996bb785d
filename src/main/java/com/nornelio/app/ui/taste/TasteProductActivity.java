/*
 * Shows one product's page for a merchant and weekday. The page has a picture pager, name,
 * business hours, summary and an optional HTML ingredients section, plus a purchase control and a
 * cart bar. createIntent packs product, merchant and day into intent extras, and onCreate reads
 * them after injecting the views. showProduct fills the views only when both product and merchant
 * are present. onResume binds the purchase view again each time the page comes to the foreground.
 */
package com.nornelio.app.ui.taste;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.Product;
import com.nornelio.app.R;
import com.nornelio.app.ui.view.CartBar;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.StringUtils;
import com.nornelio.common.widget.CmWebView;
import com.nornelio.common.widget.ImageViewPager;

import java.util.Arrays;

public class TasteProductActivity extends BaseActivity {

    @InjectView(R.id.image_view_pager)
    ImageViewPager mImageViewPager;
    @InjectView(R.id.product_name)
    TextView mProductName;
    @InjectView(R.id.business_hours)
    TextView mBusinessHours;
    @InjectView(R.id.summary)
    TextView mSummary;
    @InjectView(R.id.purchase)
    PurchaseView mPurchase;
    @InjectView(R.id.web_view)
    WebView mWebView;
    @InjectView(R.id.cart_bar)
    CartBar mCartBar;

    private Product product;

    private Merchant merchant;

    private int dayOfWeek;

    /**
     * The keys "product", "merchant" and "day_of_week" must match those read in onCreate.
     */
    public static Intent createIntent(Context context, Product product, Merchant merchant, int dayOfWeek){
        return new Intent(context, TasteProductActivity.class)
                .putExtra("product", product)
                .putExtra("merchant", merchant)
                .putExtra("day_of_week", dayOfWeek);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.TastyTheme);
        setContentView(R.layout.activity_taste_product);
        // Injection follows setContentView, so the views exist when showProduct runs.
        ButterKnife.inject(this);
        product = (Product) this.getIntent().getSerializableExtra("product");
        merchant = (Merchant) this.getIntent().getSerializableExtra("merchant");
        // A missing day extra defaults to 0.
        dayOfWeek = this.getIntent().getIntExtra("day_of_week", 0);
        showProduct();
    }

    public void showProduct(){
        if (product != null && merchant != null){
            this.titleBar.setTitleTxt(product.getName());
            // Each comma-separated picture becomes one page, so "a.jpg,b.jpg" gives two pages.
            mImageViewPager.setImages(Arrays.asList(StringUtils.split(product.getPictures(), ",")),null);
            mProductName.setText(product.getName());
            String businessHours = merchant.getBusinessHours();
            if (businessHours != null){
                // Commas become spaces. For example, "10:00-14:00,17:00-21:00" shows as "营业时间
                // 10:00-14:00 17:00-21:00", and null hours show only the label.
                businessHours = businessHours.replaceAll(",", " ");
            }
            mBusinessHours.setText("营业时间 " + (businessHours != null ? businessHours : ""));
            mSummary.setText(product.getSummary());
            // The ingredients WebView is configured and loaded only when there is HTML text for
            // it.
            if (!TextUtils.isEmpty(product.getRichIngredients())){
                CmWebView.settingWebView(this.mWebView);
                this.mWebView.loadDataWithBaseURL("yami://", product.getRichIngredients(), "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPurchase.bind(merchant, product);
        mPurchase.setDayOfWeek(dayOfWeek);
    }
}
