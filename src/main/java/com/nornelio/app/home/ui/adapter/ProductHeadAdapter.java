/*
 * Feeds a RecyclerView for one merchant: position 0 is a header row, and every later position is a
 * product row taken from the merchant response's product list. Product rows show today's or
 * tomorrow's stock, chosen by isToday, together with the quantity already in the global cart held
 * by App. Their add and subtract buttons go through onClick to asynchronous cart tasks. Those
 * tasks replace App's cart, tell the owning MerchantHeadActivity to refresh its cart bar, and then
 * redraw either the clicked row or every row through initChangedData. The activity must be
 * attached with setmMerchantActivity, and a merchant response supplied, before product rows bind
 * or are clicked.
 */
package com.nornelio.app.home.ui.adapter;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.facade.CartFacade;
import com.nornelio.api.response.SpecialResult;
import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.OrderItem;
import com.nornelio.api.vo.Product;
import com.nornelio.api.vo.Result;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.activity.MerchantHeadActivity;
import com.nornelio.app.home.ui.activity.ProductDetailActivity;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.login.LoginManager;
import com.nornelio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * View type codes; getItemViewType returns TYPE_HEADER only for position 0.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;

    /**
     * Highest product index that has played the entrance animation; starting at -1 lets index 0
     * animate on its first bind.
     */
    private int lastPosition = -1;
    /**
     * Most recent overlay layer made by createAnimLayout for the add-to-cart dot.
     */
    private ViewGroup viewGroup;

    private List<Product> products = new ArrayList<>();
    private MerchantHeadActivity mMerchantActivity;
    /**
     * Chooses which stock count rows show and which cart day they match; it is sent to the server
     * as 1 for today or 0 for tomorrow when adding.
     */
    private boolean isToday = true;
    /**
     * Lets DeleteCartTask find the holder now showing each product, so it can redraw rows without
     * a full rebind; entries are replaced in onBindViewProductHolder.
     */
    private Map<Product, ProductViewHolder> productViewHolderMap = new HashMap<>();
    private MerchantResponse mMerchantResponse;

    /**
     * A null response leaves products null, so getItemCount reports only the header until
     * setMerchantResponse supplies data.
     */
    public ProductHeadAdapter(MerchantResponse merchantResponse, boolean isToday) {
        if(merchantResponse == null){
            this.products = null;
        }else {
            this.products = merchantResponse.getProducts();
        }
        this.mMerchantResponse = merchantResponse;
        this.isToday = isToday;
    }

    /**
     * Rebinding every row makes initChangedData switch to the other day's stock and cart state.
     */
    public void todayOrTomorrow(boolean isToday){
        this.isToday = isToday;
        notifyDataSetChanged();
    }

    /**
     * A null response keeps the previous data, but the list is still rebound.
     */
    public void setMerchantResponse(MerchantResponse merchantResponse){
        if(merchantResponse!=null){
            this.products = merchantResponse.getProducts();
            this.mMerchantResponse = merchantResponse;
        }
        this.notifyDataSetChanged();
    }

    public void setmMerchantActivity(MerchantHeadActivity merchantActivity) {
        this.mMerchantActivity = merchantActivity;
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (type == TYPE_ITEM) {
            // Both layouts are inflated with attachToRoot false because RecyclerView attaches the
            // item view itself.
            viewHolder = new ProductViewHolder(inflater.inflate(R.layout.item_product_detail_little, viewGroup, false));
        } else if (type == TYPE_HEADER) {
            viewHolder = new HeadHolder(inflater.inflate(R.layout.activity_merchant_head, viewGroup, false));
        } else {
            // Any type other than the two codes throws here rather than returning a null holder.
            throw new RuntimeException("there is no type that matches the type "
                    + type + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ProductViewHolder) {
            // Adapter positions are shifted by one for the header, so adapter position 3 binds
            // products index 2.
            onBindViewProductHolder(((ProductViewHolder) viewHolder),position-1);
        }else if(viewHolder instanceof HeadHolder) {
            onBindViewHeadHolder((HeadHolder)viewHolder);
        }
    }

    /**
     * 当购物车变化时，改变产品的数量
     * 当isToday变化时，也会改变
     */
    public void initChangedData(ProductViewHolder holder, Product product){
        // A null holder, as DeleteCartTask passes for products never bound, changes nothing. The
        // checks run in a fixed order: merchant resting, then distance above 2000, then zero or
        // negative stock for the chosen day. Each blocking case disables add, hides subtract and
        // quantity, writes its label and returns early. mMerchantResponse and its merchant must be
        // set.
        if(holder != null){
            //商家休息状态
            if(mMerchantResponse.getMerchant().isRest()){
                holder.subtract.setVisibility(View.GONE);
                holder.add.setClickable(false);
                holder.quantity.setVisibility(View.INVISIBLE);
                holder.add.setImageResource(R.drawable.menu_noneicon3x);
                holder.restCount.setText("休店中");
                return;
            }

            //超过配送距离
            if(mMerchantResponse.getMerchant().getDistance() > 2000L){
                holder.subtract.setVisibility(View.GONE);
                holder.add.setClickable(false);
                holder.quantity.setVisibility(View.INVISIBLE);
                holder.add.setImageResource(R.drawable.menu_noneicon3x);
                holder.restCount.setText("超出配送距离");
                return;
            }

            // Stock for the day chosen by isToday decides whether the row can be ordered; positive
            // stock writes the full count here, and the cart loop below may lower it.
            if(isToday){
                if(product.getRestCount() <= 0){
                    holder.subtract.setVisibility(View.GONE);
                    holder.add.setClickable(false);
                    holder.quantity.setVisibility(View.INVISIBLE);
                    holder.add.setImageResource(R.drawable.menu_noneicon3x);
                    holder.restCount.setText("已告罄");
                    return;
                }else{
                    holder.restCount.setText("剩余" + product.getRestCount() + "份");
                }
            }else{
                if(product.getTwRestCount() <= 0){
                    holder.subtract.setVisibility(View.GONE);
                    holder.add.setClickable(false);
                    holder.quantity.setVisibility(View.INVISIBLE);
                    holder.add.setImageResource(R.drawable.menu_noneicon3x);
                    holder.restCount.setText("已售罄");
                    return;
                }else{
                    holder.restCount.setText("剩余" + product.getTwRestCount() + "份");
                }
            }

            // A recycled holder may still carry a disabled, sold-out state from an earlier
            // product, so the orderable state is restored before the cart overlay is applied.
            holder.subtract.setVisibility(View.GONE);
            holder.add.setClickable(true);
            holder.quantity.setVisibility(View.INVISIBLE);
            holder.add.setImageResource(R.drawable.menu_addicon3x);

            // Cart counts apply only when the cart is for the same day as isToday. Example:
            // today's stock 5 and a cart line for this product with quantity 2 show 3 remaining
            // and quantity 2, and make subtract and quantity visible. With no matching line, the
            // quantity stays 0 and hidden.
            if(App.getCart() == null){
                holder.quantity.setText("0");
            }else if(App.getCart() != null && App.getCart().isToday() == isToday){
                holder.quantity.setText("0");
                for(OrderItem orderItem : App.getCart().getItems()){
                    if(orderItem.getProductId().equals(product.getId())){
                        holder.restCount.setText("剩余" + (App.getCart().isToday() ? product.getRestCount() - orderItem.getQuantity() : product.getTwRestCount() - orderItem.getQuantity()) + "份");
                        holder.quantity.setText(orderItem.getQuantity()+"");
                        holder.subtract.setVisibility(View.VISIBLE);
                        holder.quantity.setVisibility(View.VISIBLE);
                    }
                }
            }else if(App.getCart().isToday() != isToday){
                holder.quantity.setText("0");
            }
        }
    }

    public void onBindViewProductHolder(ProductViewHolder holder, int position) {
        // position is already the product index, shifted by onBindViewHolder.
        final Product product = this.products.get(position);

        // Remembered so DeleteCartTask can refresh this row later; a recycled holder leaves its
        // previous product's entry.
        productViewHolderMap.values().remove(holder);
        productViewHolderMap.put(product, holder);

        holder.name.setText(product.getName());

        holder.soldCount.setText(product.getSoldCount() + "人尝过");

        holder.tags.setText(product.getTags());
        holder.price.setText(product.getPrice() + "");

        if(product.isMain()){
            holder.main.setVisibility(View.VISIBLE);
        }else{
            holder.main.setVisibility(View.GONE);
        }

        // pictures holds comma-separated URLs and only the first is shown, so "a.jpg,b.jpg"
        // displays a.jpg; a blank value passes null to the loader for this image view.
        if (!StringUtils.isBlank(product.getPictures())) {
            final String picture = StringUtils.split(product.getPictures(), ",")[0];
            ImageLoader.getInstance().displayImage(picture, holder.picture, ImageOptions.getProductImageOptions(), 2);
            holder.picture.setOnClickListener(this);
        } else {
            ImageLoader.getInstance().displayImage(null, holder.picture, ImageOptions.getProductImageOptions());
        }

        // The detail screen receives the product, the merchant rid, isToday as read at click time,
        // and the merchant distance.
        holder.mainArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMerchantActivity.startActivity(ProductDetailActivity.getIntent(mMerchantActivity, product,
                        mMerchantResponse.getMerchant().getRid(), isToday, mMerchantResponse.getMerchant().getDistance()));
            }
        });

        holder.picture.setOnClickListener(this);
        holder.add.setOnClickListener(this);
        holder.subtract.setOnClickListener(this);

        // Each button carries the product, this adapter and this holder as its tag, because one
        // onClick serves all rows and reads them back from the clicked view. Tags are renewed on
        // every bind, so a recycled holder points at its current product.
        holder.add.setTag(new ProductAndRestCount(product,this,holder));
        holder.subtract.setTag(new ProductAndRestCount(product,this,holder));

        // aheadOfTime is truncated to whole hours: 0.5 gives 0 and hides the label, while 30 shows
        // the one-day text.
        if ((int) product.getAheadOfTime() > 0) {
            holder.aheadOfTime.setVisibility(View.VISIBLE);
            holder.aheadOfTime.setText(aheadOfTimeString(product.getAheadOfTime()));
        }else{
            holder.aheadOfTime.setVisibility(View.INVISIBLE);
        }

        // An empty deal, or the whole-portion value, shows nothing; any other value is shown after
        // a slash, so "box" becomes "/box".
        holder.deal.setText((TextUtils.isEmpty(product.getDeal()) || product.getDeal().equals("整份")) ? "" : "/" + product.getDeal());

        setAnimation(holder.mainArea, position);

        // Runs last so the stock and cart state overrides whatever earlier binds left on this
        // holder.
        initChangedData(holder, product);
    }

    public void onBindViewHeadHolder(HeadHolder holder){
        // The activity receives the header holder and fills it; only the open or resting label is
        // set here, and only once a response exists.
        mMerchantActivity.setHolder(holder);
        if(mMerchantResponse != null) {
            holder.isOpen.setText(mMerchantResponse.getMerchant().isRest() ? "休店中" : "营业中");
        }
    }

    @Override
    public void onClick(final View v) {
        // Every click, picture taps included, first requires a logged-in user; otherwise only the
        // login dialog appears.
        if (!App.getApp().getUserInfo().isLogin()) {
            LoginManager.showLoginDialog(v.getContext());
            return;
        }
        switch (v.getId()) {

            case R.id.add:
                final ProductAndRestCount productAndRestCount = (ProductAndRestCount) v.getTag();
                //购物车只能包含同一天同一家的物品，否则先清空购物车
                if (App.getCart() != null && (App.getCart().getMerchantId() != mMerchantResponse.getMerchant().getRid() ||
                        App.getCart().isToday() != isToday)) {
                    // On confirm, DeleteCartTask empties the cart and then re-runs the add with
                    // the same tag, so one confirmation both clears the cart and adds the item.
                    mMerchantActivity.alert("清空购物车","购物车只能包含同一天同一家的物品","取消",null,
                            "清空购物车", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        new DeleteCartTask().execute(productAndRestCount);
                        }
                        },true);
                    return;
                }

                //--点击加号购物车添加一个动画，跳到下面购物车按钮
                ImageView img_animator = new ImageView(productAndRestCount.productViewHolder.quantity.getContext());
                // The dot flies from the quantity view's screen position toward the activity's
                // cart bar, and it starts at once, before the add request returns.
                img_animator.setImageResource(R.drawable.cricle_green);
                img_animator.setVisibility(View.INVISIBLE);
                int[] start_location = new int[2];
                int[] end_location = new int[2];
                productAndRestCount.productViewHolder.quantity.getLocationOnScreen(start_location);// 获取开始点坐标
                mMerchantActivity.cartBar.getLocationOnScreen(end_location);// 获取结束点坐标
                setAnim(img_animator, start_location, end_location);

                //add 逻辑，需要刷新
                new ProductHeadAdapter.AddItemTask().execute(productAndRestCount);

                break;
            case R.id.subtract:
                final ProductAndRestCount productAndRestCount_s = (ProductAndRestCount) v.getTag();
                // With no cart there is nothing to remove, so only a toast is shown.
                if(App.getCart() == null){
                    mMerchantActivity.toast("没有物品",Toast.LENGTH_SHORT);
                    break;
                }
                // A delete is sent only when the cart belongs to this merchant and day and holds a
                // positive quantity of this product.
                if(mMerchantResponse.getMerchant().getRid() == App.getCart().getMerchantId() && App.getCart().isToday() == isToday) {
                    for(OrderItem orderItem : App.getCart().getItems()){
                        if(orderItem.getProductId().equals(productAndRestCount_s.product.getId())){
                            if(orderItem.getQuantity() > 0){
                                new ProductHeadAdapter.DeleteItemTask().execute(productAndRestCount_s);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running entrance animation when a row leaves the window, so a recycled view does
        // not resume it.
        if (holder instanceof ProductViewHolder) {
            View itemView = ((ProductViewHolder) holder).mainArea;
            itemView.clearAnimation();
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, and a null list still shows the header; 4 products give 5
        // items.
        return products != null ? products.size() + 1 : 1;
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions beyond the furthest one animated so far play the slide-in, so scrolling
        // back up does not replay it.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        // Margins taken from screen coordinates place the dot inside the full-window overlay at
        // the start point.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    private void setAnim(final View v, int[] start_location,int[] end_location) {
        viewGroup = null;
        viewGroup = createAnimLayout();
        viewGroup.addView(v);
        final View view = addViewToAnimLayout(viewGroup, v,
                start_location);
        // X moves from the start to 40 from the overlay's left edge, so a start x of 600 gives
        // endX -560. Y covers the full vertical gap, so a start y of 800 and a cart bar y of 1700
        // give endY 900.
        int endX = 0 - start_location[0] + 40;// 动画位移的X坐标
        int endY = end_location[1] - start_location[1];// 动画位移的y坐标
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0,
                0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0,
                endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        // Passing false keeps each child's own interpolator, so linear X with accelerating Y
        // traces a falling curve; the 500 duration set here applies to both moves.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(500);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                // The dot was added invisible and appears only when the flight starts.
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the dot once the flight ends.
                v.setVisibility(View.GONE);
            }
        });

    }

    private ViewGroup createAnimLayout() {
        // Each call attaches a new full-screen, transparent LinearLayout to the window's decor
        // view, so the dot draws above the activity's content.
        ViewGroup rootView = (ViewGroup) mMerchantActivity.getWindow()
                .getDecorView();
        LinearLayout animLayout = new LinearLayout(mMerchantActivity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Row holder for one product. ButterKnife.inject in the constructor fills the annotated fields
     * through the ProductViewHolder ViewInjector, so they are usable as soon as the holder exists.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.main_area) public RelativeLayout mainArea;
        @InjectView(R.id.picture) public ImageView picture;
        @InjectView(R.id.name) public TextView name;
        @InjectView(R.id.soldCount) public TextView soldCount;
        @InjectView(R.id.isMain) public TextView main;
        @InjectView(R.id.tags) public TextView tags;
        @InjectView(R.id.price) public TextView price;
        @InjectView(R.id.restCount) public TextView restCount;
        @InjectView(R.id.subtract) public ImageButton subtract;
        @InjectView(R.id.hasUsed) public TextView quantity;
        @InjectView(R.id.add) public ImageButton add;
        @InjectView(R.id.ahead_of_time) public TextView aheadOfTime;
        @InjectView(R.id.deal) public TextView deal;

        public ProductViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Header holder. Its fields are filled by ButterKnife.inject in the constructor and are then
     * populated mostly by MerchantHeadActivity through setHolder.
     */
    public class HeadHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.viewPager) public ViewPager viewPager;
        @InjectView(R.id.radioGroup) public LinearLayout linearLayout;
        @InjectView(R.id.headPic) public ImageView headPic;
        @InjectView(R.id.description) public TextView description;
        @InjectView(R.id.usageCondition1) public TextView nickName;
        @InjectView(R.id.tags) public TextView tags;
        @InjectView(R.id.address) public TextView address;
        @InjectView(R.id.distance) public TextView distance;
        @InjectView(R.id.commentView) public View commentView;
        @InjectView(R.id.commentCount) public TextView commentCount;
        @InjectView(R.id.today) public Button today;
        @InjectView(R.id.tomorrow) public Button tomorrow;
        @InjectView(R.id.star) public RatingBar star;
        @InjectView(R.id.star_num) public TextView starNum;
        @InjectView(R.id.businessHours) public TextView businessHours;
        @InjectView(R.id.description_area) public View descriptionArea;
        @InjectView(R.id.isOpen) public TextView isOpen;
        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    //购物车增加事件--入口
    private class AddItemTask extends CmAsyncTask<ProductAndRestCount, Void, Result<Cart>> {
        /**
         * Kept as a field so postSuccess can show the server message when the returned cart is
         * null.
         */
        Result<Cart> result;
        ProductAndRestCount productAndRestCount;
        @Override
        protected Result<Cart> doInBackground(ProductAndRestCount... v) {
            productAndRestCount = v[0];
            // The day flag is 1 for today and 0 for tomorrow, read from isToday when this request
            // runs, not when the button was pressed.
            result = RetrofitUtil.getProxy(CartFacade.class).addItem(mMerchantResponse.getMerchant().getRid(), productAndRestCount.product.getId(), isToday?1:0);
            return result;
        }

        @Override
        protected void postSuccess(Result<Cart> cartResult) {
            if (mMerchantActivity != null) {
                // A null cart in the result leaves rows unchanged and shows the result's message
                // instead.
                if(cartResult.getData() != null) {
                    mMerchantActivity.cartChange(cartResult.getData());
                    App.setCart(cartResult.getData());

                    //set count changed
                    boolean sign = false;
                    // Only the clicked row is updated, through its stored holder. The first cart
                    // line for its product sets the remaining stock, stock minus quantity, so 5 -
                    // 1 = 4, along with the count. If no line matches, the count returns to 0 and
                    // subtract hides.
                    for (OrderItem orderItem : App.getCart().getItems()) {
                        if (orderItem.getProductId().equals(productAndRestCount.product.getId())) {
                            //更新 渲染 的数量
                            productAndRestCount.productViewHolder.restCount.setText("剩余" + (App.getCart().isToday() ? productAndRestCount.product.getRestCount() - orderItem.getQuantity() : productAndRestCount.product.getTwRestCount() - orderItem.getQuantity()) + "份");
                            productAndRestCount.productViewHolder.quantity.setText(orderItem.getQuantity()+"");
                            productAndRestCount.productViewHolder.subtract.setVisibility(View.VISIBLE);
                            productAndRestCount.productViewHolder.quantity.setVisibility(View.VISIBLE);
                            sign = true;
                            break;
                        }
                    }
                    if(!sign){
                        productAndRestCount.productViewHolder.quantity.setText("0");
                        productAndRestCount.productViewHolder.subtract.setVisibility(View.INVISIBLE);
                        productAndRestCount.productViewHolder.quantity.setVisibility(View.INVISIBLE);
                    }
                }else{
                    mMerchantActivity.toast(result.getMsg(),Toast.LENGTH_SHORT);
                }
            }
        }

    }

    //购物车减少事件
    private class DeleteItemTask extends CmAsyncTask<ProductAndRestCount, Void, Result<Cart>> {
        ProductAndRestCount productAndRestCount;
        @Override
        protected Result<Cart> doInBackground(ProductAndRestCount... v) {
            productAndRestCount = v[0];
            // Sends only the merchant rid and the product id; the new quantities come from the
            // cart the server returns.
            return RetrofitUtil.getProxy(CartFacade.class).deleteItem(mMerchantResponse.getMerchant().getRid(), productAndRestCount.product.getId());
        }

        @Override
        protected void postSuccess(Result<Cart> cartResult) {
            if (mMerchantActivity != null) {
                //update cart bar data
                mMerchantActivity.cartChange(cartResult.getData());
                // The returned cart replaces App's cart, and the whole list then rebinds so every
                // row recomputes its count through initChangedData.
                App.setCart(cartResult.getData());
                //update inner list
                productAndRestCount.productHeadAdapter.notifyDataSetChanged();
            }
        }
    }

    //购物车清空事件
    private class DeleteCartTask extends CmAsyncTask<ProductAndRestCount, Void, SpecialResult> {
        ProductAndRestCount productAndRestCount;
        Product product;
        TextView quantity;

        @Override
        protected SpecialResult doInBackground(ProductAndRestCount... v) {
            productAndRestCount = v[0];
            // Clears the whole cart on the server, with no merchant or product arguments.
            return RetrofitUtil.getProxy(CartFacade.class).deleteAllItem();
        }

        @Override
        protected void postSuccess(SpecialResult specialResult) {
            if (mMerchantActivity != null) {
                // The local cart becomes null before rows are redrawn, so initChangedData resets
                // each bound row to quantity 0.
                App.setCart(null);
                mMerchantActivity.cartChange(null);
            }

            //update all data
            for(Product product : products) {
                // A product whose holder was never bound gets null here, which initChangedData
                // ignores.
                ProductViewHolder holder = productViewHolderMap.get(product);
                initChangedData(holder, product);
            }

            // Finishes the add that triggered the clear, using the original tag, so the cart now
            // starts with this merchant and day.
            new ProductHeadAdapter.AddItemTask().execute(productAndRestCount);
        }
    }

    /**
     * Tag bundle set on a row's add and subtract buttons, so onClick and the cart tasks know which
     * product and row to update.
     */
    private class ProductAndRestCount{
        public Product product;
        public ProductHeadAdapter productHeadAdapter;
        public ProductViewHolder productViewHolder;

        public ProductAndRestCount(Product product,ProductHeadAdapter productHeadAdapter, ProductViewHolder productViewHolder) {
            this.product = product;
            this.productHeadAdapter = productHeadAdapter;
            this.productViewHolder = productViewHolder;
        }
    }

    /**
     * Truncates to whole hours: zero or less gives an empty string, 24 or more gives the one-day
     * text, and anything in between gives the hour count, so 5.7 becomes 5 hours.
     */
    private static String aheadOfTimeString(double aheadOfTime) {
        int hours = (int) aheadOfTime;
        return hours <= 0 ? "" : (hours >= 24 ? "提前一天预定" : "提前" + hours + "小时预定");
    }
}
