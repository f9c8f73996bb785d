/*
 * Shows order items in ListView rows inflated from item_order with the name, amount and quantity,
 * plus add and subtract buttons that change the cart on the server. The buttons are wired only
 * when isNeedModify is true and a Settlement was given through the third constructor; otherwise
 * they are hidden. Each click starts an async task that calls CartFacade with the cart's merchant
 * id and the item's product id. On success the returned cart replaces the one in mSettlement, goes
 * to the host activity through UpdateView.setView and is stored with App.setCart. If the activity
 * does not implement UpdateView, responses are ignored.
 */
package com.nornelio.app.home.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.nornelio.api.facade.CartFacade;
import com.nornelio.api.vo.Cart;
import com.nornelio.api.vo.OrderItem;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.Settlement;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseActivity;

import java.util.List;

public class OrderItemAdapter extends ArrayAdapter<OrderItem> {

    /**
     * Host activity, used for inflating rows, showing toasts and finishing the screen after the
     * last item is deleted.
     */
    private final Activity context;
    /**
     * The same list handed to the ArrayAdapter superclass; getView reads rows from this field.
     */
    private final List<OrderItem> orderItems;

    /**
     * Defaults to true. The add and subtract buttons are shown only when a settlement is also set.
     */
    private Boolean isNeedModify = true;

    /**
     * Null unless the settlement constructor was used; its cart supplies the merchant id and today
     * flag for both tasks.
     */
    private Settlement mSettlement;

    /**
     * Set only when the activity implements UpdateView; both tasks' postSuccess do nothing while
     * it is null.
     */
    private UpdateView updateView;


    public OrderItemAdapter(Activity context, List<OrderItem> list) {
        super(context, R.layout.item_order, list);
        this.context = context;
        orderItems = list;
    }

    public OrderItemAdapter(Activity context, List<OrderItem> list, Boolean isNeedModify) {
        super(context, R.layout.item_order, list);
        this.context = context;
        orderItems = list;
        this.isNeedModify = isNeedModify;
    }

    public OrderItemAdapter(Activity context, Settlement settlement, Boolean isNeedModify) {
        // Rows come from the settlement's cart, so the settlement and its cart must be non-null
        // here.
        super(context, R.layout.item_order, settlement.getCart().getItems());
        mSettlement = settlement;
        this.context = context;
        orderItems = settlement.getCart().getItems();
        this.isNeedModify = isNeedModify;

        if(context instanceof UpdateView) {
            updateView = (UpdateView)context;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = view;
        if (rowView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            rowView = inflater.inflate(R.layout.item_order, null);
            // configure view holder
            ViewHolder holder = new ViewHolder();
            holder.name = (TextView) rowView.findViewById(R.id.name);
            holder.quantity = (TextView) rowView.findViewById(R.id.hasUsed);
            holder.price = (TextView) rowView.findViewById(R.id.product_price);
            holder.subtract = (Button) rowView.findViewById(R.id.subtract);
            holder.add = (Button) rowView.findViewById(R.id.add);
            // The holder is stored as the tag so a recycled row skips the findViewById lookups.
            rowView.setTag(holder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        final OrderItem orderItem = orderItems.get(position);
        holder.name.setText(orderItem.getName());
        holder.price.setText("￥" + orderItem.getAmount());
        holder.quantity.setText("x" + orderItem.getQuantity());
        // Listeners are set on every bind so a recycled row acts on the item it now shows, not the
        // one it was created for.
        if(isNeedModify && mSettlement != null) {
            holder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AddItemTask().execute(orderItem);
                }
            });

            holder.subtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DeleteItemTask().execute(orderItem);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the buttons' space, so rows keep the same layout
            // either way.
            holder.add.setVisibility(View.INVISIBLE);
            holder.subtract.setVisibility(View.INVISIBLE);
        }

        return rowView;
    }

    static class ViewHolder {
        protected TextView name;
        protected TextView quantity;
        protected TextView price;
        protected Button subtract;
        protected Button add;
    }

    /**
     * Adds one unit of the item's product to the merchant's cart on a background thread and
     * applies the returned cart on success.
     */
    private class AddItemTask extends CmAsyncTask<OrderItem, Void, Result<Cart>> {
        OrderItem orderItem;
        Result<Cart> result;
        @Override
        protected Result<Cart> doInBackground(OrderItem...products) {
            orderItem = products[0];
            // The last argument is 1 when the cart is for today and 0 otherwise.
            result = RetrofitUtil.getProxy(CartFacade.class)
                    .addItem(mSettlement.getCart().getMerchantId(), orderItem.getProductId(), mSettlement.getCart().isToday() ? 1 : 0);
            return result;
        }

        @Override
        protected void postSuccess(Result<Cart> cartResult) {
            if(updateView != null) {
                // A result with no cart counts as failure and its message is shown as a toast,
                // which needs context to be a BaseActivity.
                if(cartResult.getData() != null) {
                    mSettlement.setCart(cartResult.getData());
                    updateView.setView(mSettlement);
                    App.setCart(cartResult.getData());
                } else {
                    ((BaseActivity)context).toast(result.getMsg(), Toast.LENGTH_SHORT);
                }
            }

        }
    }

    /**
     * Removes the item's product from the merchant's cart and applies the returned cart, or closes
     * the screen when none comes back.
     */
    private class DeleteItemTask extends CmAsyncTask<OrderItem, Void, Result<Cart>> {
        OrderItem orderItem;
        @Override
        protected Result<Cart> doInBackground(OrderItem... orderItems) {
            orderItem = orderItems[0];
            return RetrofitUtil.getProxy(CartFacade.class).deleteItem(mSettlement.getCart().getMerchantId(), orderItem.getProductId());
        }

        @Override
        protected void postSuccess(Result<Cart> result) {
            if(updateView != null) {
                if(result.getData() != null) {
                    mSettlement.setCart(result.getData());
                    updateView.setView(mSettlement);
                    App.setCart(result.getData());
                } else {
                    // A delete that returns no cart clears the app-wide cart and finishes the host
                    // activity.
                    App.setCart(null);
                    OrderItemAdapter.this.context.finish();
                }
            }
        }
    }

    /**
     * Implemented by the host activity to redraw itself from the updated settlement after an add
     * or delete.
     */
    public interface UpdateView {
        void setView(Settlement settlement);
    }
}
