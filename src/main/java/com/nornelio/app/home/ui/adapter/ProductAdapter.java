/*
 * Shows a merchant's products as RecyclerView rows and lets the user add them to, or remove them
 * from, one shared cart held in App. Rows come from the products of a MerchantResponse, and the
 * isToday flag picks today's or tomorrow's stock and is passed to the cart calls. The adapter is
 * itself the click listener for each row. Add and subtract buttons carry a ProductAndRestCount
 * tag, which AsyncTasks use to call CartFacade off the main thread. Back on the main thread, the
 * tasks update the row's counter, App's cart and the activity.
 */
package com.nornelio.app.home.ui.adapter;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.api.facade.CartFacade;
import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.OrderItem;
import com.nornelio.api.vo.Product;
import com.nornelio.api.vo.Result;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.activity.MerchantActivity;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.common.util.RPCUtil;
import com.nornelio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> implements View.OnClickListener {

    /**
     * The rows to show. This is null when the adapter is built with a null response, and
     * getItemCount treats that as an empty list.
     */
    private List<Product> products = new ArrayList<>();

    /**
     * True for today's menu and false for tomorrow's. It chooses restCount or twRestCount, and it
     * must match the cart's day for counts to show.
     */
    private boolean isToday = true;

    private MerchantActivity mMerchantActivity;

    /**
     * Highest position that has already played the entry animation. Starting at -1 lets position 0
     * animate first.
     */
    private int lastPosition = -1;

    /**
     * Supplies the merchant whose rid and rest state are read on every bind and click, so it must
     * be non-null whenever rows exist.
     */
    private MerchantResponse mMerchantResponse;

    public void setTomorrow(){
    }

    /**
     * Replaces the rows with the response's products and redraws them all. isToday and
     * lastPosition keep their old values.
     */
    public void setMerchantResponse(MerchantResponse merchantResponse){
        this.products = merchantResponse.getProducts();
        this.mMerchantResponse = merchantResponse;
        notifyDataSetChanged();
    }

    /**
     * A null response leaves products null, so the list shows no rows.
     */
    public ProductAdapter(MerchantResponse merchantResponse, boolean isToday){
        if (merchantResponse == null) {
            this.products = null;
        }else{
            this.products = merchantResponse.getProducts();
        }
        this.mMerchantResponse = merchantResponse;
        this.isToday = isToday;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id follows the slot rather than the product.
        return position;
    }


    @Override
    public ProductAdapter.ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_product_detail_little, viewGroup, false);
        ProductAdapter.ProductViewHolder pvh = new ProductAdapter.ProductViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(ProductAdapter.ProductViewHolder productViewHolder, int i) {
        // Fills one row. It checks merchant rest first, then stock for the chosen day. Only the
        // in-stock branch wires listeners and tags and restores the quantity from the cart.
        Product product = products.get(i);
        productViewHolder.name.setText(product.getName());
        productViewHolder.soldCount.setText(product.getSoldCount() + "人尝过");
        productViewHolder.tags.setText(product.getTags());
        productViewHolder.price.setText(product.getPrice() + "");
        if (product.isMain()) {
            productViewHolder.main.setVisibility(View.VISIBLE);
        }else{
            productViewHolder.main.setVisibility(View.GONE);
        }
        // Only the first comma-separated entry is loaded; for example, "a.jpg,b.jpg" shows a.jpg.
        // A picture click reaches onClick, which falls to its default case.
        if (!StringUtils.isBlank(product.getPictures())) {
            ImageLoader.getInstance().displayImage(
                    StringUtils.split(product.getPictures(), ",")[0],
                    productViewHolder.picture,
                    ImageOptions.getProductImageOptions());
            productViewHolder.picture.setOnClickListener(this);
        }
        // A resting merchant overrides stock. Subtract and the counter are hidden, and add is made
        // unclickable and given the none icon.
        if (mMerchantResponse.getMerchant().isRest()) {
            productViewHolder.subtract.setVisibility(View.INVISIBLE);
            productViewHolder.add.setClickable(false);
            productViewHolder.quantity.setVisibility(View.INVISIBLE);
            productViewHolder.add.setBackgroundResource(R.drawable.menu_noneicon3x);
            productViewHolder.restCount.setText("休店中");
        }else if ((this.isToday ? product.getRestCount() : product.getTwRestCount()) <= 0) {
            productViewHolder.subtract.setVisibility(View.INVISIBLE);
            productViewHolder.add.setClickable(false);
            productViewHolder.quantity.setVisibility(View.INVISIBLE);
            productViewHolder.add.setBackgroundResource(R.drawable.menu_noneicon3x);
            productViewHolder.restCount.setText("已告罄");
        }else{
            productViewHolder.subtract.setVisibility(View.VISIBLE);
            productViewHolder.quantity.setVisibility(View.VISIBLE);
            // Restores the background captured in the holder's constructor, since a recycled
            // holder may still show the none icon.
            productViewHolder.add.setBackgroundDrawable(productViewHolder.addBackground);
            if (this.isToday) {
                productViewHolder.restCount.setText("剩余" + product.getRestCount() + "份");
            }else{
                productViewHolder.restCount.setText("剩余" + product.getTwRestCount() + "份");
            }
            // setOnClickListener also makes add clickable again after a rest or sold-out bind.
            productViewHolder.mainArea.setOnClickListener(this);
            productViewHolder.picture.setOnClickListener(this);
            productViewHolder.add.setOnClickListener(this);
            productViewHolder.subtract.setOnClickListener(this);
            // Each button gets its own tag, pairing the product with this row's counter for the
            // tasks to update later.
            productViewHolder.add.setTag(new ProductAndRestCount(product, productViewHolder.quantity));
            productViewHolder.subtract.setTag(new ProductAndRestCount(product, productViewHolder.quantity));

            // Reset first, so a recycled row never shows another product's count. It stays 0
            // unless a cart for the same day holds this product.
            productViewHolder.quantity.setText("0");
            // Only the day is compared here, not the merchant. Items match by product id, and a
            // later match overwrites an earlier one.
            if (App.getCart() != null && App.getCart().isToday() == isToday) {
                for (OrderItem item : App.getCart().getItems()) {
                    if (item.getProductId() == product.getId()) {
                        productViewHolder.quantity.setText(item.getQuantity()+"");
                    }
                }
            }
            // Plays the entry animation only for positions not yet reached.
            setAnimation(productViewHolder.mainArea, i);
        }
    }

    public void setTodayOrTomorrow(){
    }
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The tag read in each case is the one set in
        // onBindViewHolder.
        switch (view.getId()) {
            case R.id.subtract:
                final ProductAndRestCount productAndRestCount = (ProductAndRestCount)view.getTag();
                // With no cart there is nothing to remove.
                if (App.getCart() == null) {
                    mMerchantActivity.toast("没有物品",Toast.LENGTH_SHORT);
                    break;
                }
                // Removal needs a cart for this merchant and day that holds this product with a
                // quantity above zero. Each matching item starts its own DeleteItemTask.
                if (mMerchantResponse.getMerchant().getRid() == App.getCart().getMerchantId()
                        && App.getCart().isToday() == isToday) {
                    for (OrderItem item : App.getCart().getItems()) {
                        if (item.getProductId() == productAndRestCount.product.getId() && item.getQuantity() > 0) {
                            new DeleteItemTask().execute(productAndRestCount);
                        }
                    }
                }
                break;
            case R.id.add:
                final ProductAndRestCount productAndRestCount2 = (ProductAndRestCount)view.getTag();
                // No cart yet, so this first add creates one.
                if (App.getCart() == null) {
                    new AddItemTask().execute(productAndRestCount2);
                }else if(App.getCart().getMerchantId() != mMerchantResponse.getMerchant().getRid() ||
                        App.getCart().isToday() != isToday) {
                    // The cart may only hold items of one merchant for one day; offer to clear it first
                    mMerchantActivity.alert("清空购物车","购物车只能包含同一天同一家的物品","取消", null, "清空购物车",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming clears the cart on the server; DeleteCartTask then
                            // performs the add.
                            new DeleteCartTask().execute(productAndRestCount2);
                        }
                    });
                }else{
                    new AddItemTask().execute(productAndRestCount2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(ProductAdapter.ProductViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears any entry animation still attached when the row leaves the window.
        holder.mainArea.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    /**
     * Tag payload that links a product to the quantity TextView of the row it was bound into.
     */
    private class ProductAndRestCount {
        public Product product;
        public TextView quantity;
        public ProductAndRestCount(Product p, TextView quantity){
            this.product = p;
            this.quantity = quantity;
        }
    }

    /**
     * Calls addItem for the tapped product, sending 1 when isToday and 0 otherwise, then shows the
     * returned cart.
     */
    private class AddItemTask extends AsyncTask<ProductAndRestCount, Void, Cart> {

        Product product;
        TextView quantity;
        Result<Cart> result;
        ProductAndRestCount productAndRestCount;
        @Override
        protected Cart doInBackground(ProductAndRestCount... args) {

            productAndRestCount = args[0];
            product = productAndRestCount.product;
            quantity = productAndRestCount.quantity;
            // Runs on the background thread. result is kept so onPostExecute can show its message
            // when the data is null.
            result = RPCUtil.getRpcProxy(CartFacade.class).addItem(mMerchantResponse.getMerchant().getRid(), product.getId(), isToday ? 1 : 0);
            return result.getData();
        }

        @Override
        protected void onPostExecute(Cart cart) {
            // With no activity set, nothing is updated, not even App's cart.
            if (mMerchantActivity != null){
                if (cart != null) {
                    mMerchantActivity.cartChange(cart);
                    // Writes the server's quantity for this product into the counter captured at
                    // click time.
                    for (OrderItem item : cart.getItems()) {
                        if (item.getProductId() == product.getId()) {
                            quantity.setText(item.getQuantity()+"");
                        }
                    }
                    App.setCart(cart);
                }else{
                    // Null data means the call gave no cart, so the result's message is shown
                    // instead.
                    mMerchantActivity.toast(result.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * Clears the whole cart, then starts AddItemTask for the tapped product whatever the server
     * answered.
     */
    private class DeleteCartTask extends AsyncTask<ProductAndRestCount, Void, SpecialResult> {

        Product product;
        TextView quantity;
        ProductAndRestCount productAndRestCount;
        @Override
        protected SpecialResult doInBackground(ProductAndRestCount... args) {
            productAndRestCount = args[0];
            return RPCUtil.getRpcProxy(CartFacade.class).deleteAllItem();
        }

        @Override
        protected void onPostExecute(SpecialResult cart) {
            if (mMerchantActivity != null){
                // The local cart is emptied first; the chained add's result then replaces it.
                App.setCart(null);
                mMerchantActivity.cartChange(null);
            }
            // Started from onPostExecute, which runs on the main thread, as AsyncTask.execute
            // requires.
            new AddItemTask().execute(productAndRestCount);
        }
    }

    /**
     * Calls deleteItem for the tapped product and syncs the row's counter with the returned cart.
     */
    private class DeleteItemTask extends AsyncTask<ProductAndRestCount, Void, Cart> {

        Product product;
        TextView quantity;
        ProductAndRestCount productAndRestCount;
        @Override
        protected Cart doInBackground(ProductAndRestCount... args) {
            productAndRestCount = args[0];
            product = productAndRestCount.product;
            quantity = productAndRestCount.quantity;
            // Unlike AddItemTask, the Result is not kept, so a failed call yields null data and no
            // message.
            return RPCUtil.getRpcProxy(CartFacade.class).deleteItem(mMerchantResponse.getMerchant().getRid(), product.getId()).getData();
        }

        @Override
        protected void onPostExecute(Cart cart) {
            if (mMerchantActivity != null){
                mMerchantActivity.cartChange(cart);
                boolean isInCart = false;
                // A null cart iterates an empty list. The counter then falls back to 0 and App's
                // cart becomes null.
                for (OrderItem item : cart != null ? cart.getItems() : new ArrayList<OrderItem>()) {
                    if (item.getProductId()==product.getId()) {
                        quantity.setText(item.getQuantity()+"");
                        isInCart = true;
                    }
                }
                if (!isInCart) {
                    quantity.setText("0");
                }
                App.setCart(cart);
            }
        }
    }

    /**
     * Animates a row only when its position passes lastPosition. For example, scrolling down
     * through 0 to 5 animates each row once, and scrolling back up to 3 animates none.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public MerchantActivity getmMerchantActivity() {
        return mMerchantActivity;
    }

    /**
     * Must be set before the user can tap add or subtract, since onClick calls toast and alert on
     * it without a null check.
     */
    public void setmMerchantActivity(MerchantActivity mMerchantActivity) {
        this.mMerchantActivity = mMerchantActivity;
    }


    /**
     * Holds the views of one row, bound by ButterKnife.inject in the constructor.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.picture)
        public ImageView picture;
        @InjectView(R.id.name)
        public TextView name;
        @InjectView(R.id.soldCount)
        public TextView soldCount;
        @InjectView(R.id.isMain)
        public TextView main;
        @InjectView(R.id.tags)
        public TextView tags;
        @InjectView(R.id.price)
        public TextView price;
        @InjectView(R.id.restCount)
        public TextView restCount;
        @InjectView(R.id.subtract)
        public ImageButton subtract;
        @InjectView(R.id.hasUsed)
        public TextView quantity;
        @InjectView(R.id.add)
        public ImageButton add;
        @InjectView(R.id.main_area)
        public View mainArea;

        /**
         * The add button's background as inflated, kept so a row can switch back from the none
         * icon.
         */
        private Drawable addBackground;

        public ProductViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // Read after inject, because add is null until then.
            addBackground = add.getBackground();
        }
    }
}
