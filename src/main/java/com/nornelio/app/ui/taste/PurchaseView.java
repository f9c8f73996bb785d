/*
 * Shows one dish's buy button for a given weekday and turns taps into cart changes on the server.
 * bind and setDayOfWeek store the merchant, product and day, and refreshView draws one of three
 * states from them: out of delivery range, sold out, or buyable with the cart count. The x
 * position of the latest touch is kept so a click can be sorted by where it landed into removing
 * one or adding one. Both cart calls store the cart that comes back in the app, refresh every cart
 * bar and redraw this view.
 */
package com.nornelio.app.ui.taste;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.facade.CartFacade;
import com.nornelio.api.facade.TasteFacade;
import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.Product;
import com.nornelio.api.vo.Result;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.RefCallback;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.ui.view.CartBar;

import retrofit.client.Response;

public class PurchaseView extends RelativeLayout {
    @InjectView(R.id.purchase_iv)
    ImageView mPurchaseIv;
    @InjectView(R.id.sold_out_text)
    TextView mSoldOutOrFarTv;
    @InjectView(R.id.count)
    TextView mCountTv;
    Product product;
    int dayOfWeek;
    Merchant merchant;

    View.OnClickListener addClickListener;
    View.OnClickListener removeClickListener;

    /**
     * Cart count for this dish and day, read by the click logic. Only the buyable branch of
     * refreshView updates it.
     */
    int cartCount = 0;

    public PurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.purchase_view, this);
        ButterKnife.inject(this);
        // The view itself is the click target. The add and remove listeners are attached to no
        // view and are only called from PurchaseClickListener.
        setOnClickListener(new PurchaseClickListener(this));
        addClickListener = new AddToCartListener(this);

        removeClickListener = new RemoveFromCartListener(this);
    }

    /*
     * 刷新视图
     */
    public void refreshView() {

        // Both must be set, so a setDayOfWeek call before bind draws nothing, and the next bind
        // draws with the stored day.
        if (product == null || merchant == null) return;

        // Delivery range is checked first, so a far merchant shows that text even when the dish is
        // also sold out.
        if (merchant.isFar()) {
            setClickable(false);
            mPurchaseIv.setVisibility(INVISIBLE);
            mCountTv.setVisibility(INVISIBLE);
            mSoldOutOrFarTv.setVisibility(VISIBLE);
            mSoldOutOrFarTv.setText("超出配送");

        } else if (product.getRestCount() <= 0) {
            setClickable(false);
            mPurchaseIv.setVisibility(INVISIBLE);
            mCountTv.setVisibility(INVISIBLE);
            mSoldOutOrFarTv.setVisibility(VISIBLE);
            mSoldOutOrFarTv.setText("已抢光");

        } else {
            setClickable(true);
            mPurchaseIv.setVisibility(VISIBLE);
            mCountTv.setVisibility(VISIBLE);
            mSoldOutOrFarTv.setVisibility(INVISIBLE);

            // set checkedView by product in cart
            cartCount = Cart.getProductCount(dayOfWeek, product);
            // For example, a count of 2 shows the checked image with "2", while zero or less shows
            // the plain buy image and an empty count.
            if (cartCount <=0) {
                mPurchaseIv.setImageResource(R.drawable.btn_purchase);
                mCountTv.setText("");
            } else {
                mPurchaseIv.setImageResource(R.drawable.btn_has_checkedd);
                mCountTv.setText("" + cartCount);
            }
        }
    }

    public void bind(Merchant m, Product p) {
        this.merchant = m;
        this.product = p;
        refreshView();
    }

    public void setDayOfWeek(int d) {
        this.dayOfWeek = d;
        refreshView();
    }

    private float touchX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stored before super handles the event, so when a tap's release leads to performClick,
        // getPosition reads where the finger was lifted.
        touchX = event.getX();
        return super.onTouchEvent(event);
    }

    // A touch in the middle part does not click once the product is in the cart
    @Override
    public boolean performClick() {
        // Returning false skips the click listener entirely. With a width of 300, a release at x
        // 150 gives position 0, so nothing happens while the dish is in the cart, and one is added
        // when the cart has none.
        if (getPosition() != 0 || cartCount == 0) {
            return super.performClick();
        }
        return false;
    }

    // Negative touch offset in the left third, distance to the right edge in the right third, 0 otherwise
    final int getPosition() {
        int position = 0;
        // width / 3 is integer division. With a width of 300, x 50 gives -50, x 250 gives 300 -
        // 250 = 50 and x 150 gives 0; an x below 1 also truncates to 0.
        if (touchX <= getWidth() / 3) {
            position = -(int)touchX;
        } else if (touchX >= getWidth() * 2 / 3) {
            position = getWidth()  - (int)touchX;
        }
        return position;
    }

    /**
     * With the dish in the cart, the left third takes one out; any other tap puts one in.
     */
    static class PurchaseClickListener implements OnClickListener {
        private final PurchaseView view;

        PurchaseClickListener(PurchaseView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Only a negative position, meaning the left third, removes one. The right third's
            // positive value adds one, just like a tap when the cart has none.
            if (view.cartCount > 0 && view.getPosition() < 0) {
                view.removeClickListener.onClick(v);
            } else {
                view.addClickListener.onClick(v);
            }
        }
    }

    /**
     * Puts one of the dish in the week cart for the view's weekday; the cart answered becomes the
     * app's cart.
     */
    static class AddToCartListener implements OnClickListener {
        private final PurchaseView view;

        AddToCartListener(PurchaseView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // The request carries the merchant's rid, the dish id and the stored weekday, and the
            // views are only redrawn when the server answers with success.
            RetrofitUtil.getProxy(TasteFacade.class).addTasteProduct(view.merchant.getRid(), view.product.getId(),
                    view.dayOfWeek, new RefCallback<Result<Cart>>() {
                        @Override
                        public void onSuccess(Result<Cart> result, Response response) {
                            // The cart that comes back replaces the app's cart before the bars and
                            // this view are redrawn.
                            App.setCart(result.getData());
                            CartBar.refreshAll();
                            view.refreshView();
                        }
                    });
        }
    }

    /**
     * Takes one of the dish out of the cart.
     */
    static class RemoveFromCartListener implements OnClickListener {
        private final PurchaseView view;

        RemoveFromCartListener(PurchaseView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Unlike adding, the delete request sends no weekday, only the merchant's rid and the
            // dish id.
            RetrofitUtil.getProxy(CartFacade.class).deleteItem(view.merchant.getRid(), view.product.getId(),
                    new RefCallback<Result<Cart>>() {
                        @Override
                        public void onSuccess(Result<Cart> result, Response response) {
                            App.setCart(result.getData());
                            CartBar.refreshAll();
                            view.refreshView();
                        }
                    });
        }
    }
}
