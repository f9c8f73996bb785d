/*
 * Lets the user rate and review an order. onCreate expects an OrderDetail under ORDER_DETAIL,
 * which the static startActivity supplies. It then fills in the merchant head picture, the
 * merchant name and one row per order item, and presets the rating to 5. The send button checks
 * the text length and starts a SendCommentTask, which builds the Comment on the UI thread, posts
 * it through CommentFacade in the background, and closes the screen when the call succeeds. The
 * loader field keeps at most one send in flight.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.facade.CommentFacade;
import com.nornelio.api.vo.Comment;
import com.nornelio.api.vo.Order;
import com.nornelio.api.vo.OrderDetail;
import com.nornelio.api.vo.OrderItem;
import com.nornelio.api.vo.Result;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseActivity;

import java.util.List;

public class SendCommentActivity extends BaseActivity {
    @InjectView(R.id.head_pic)
    ImageView mHeadPic;
    @InjectView(R.id.merchant_name)
    TextView mMerchantName;
    @InjectView(R.id.comment)
    EditText mComment;
    @InjectView(R.id.order_item_list)
    LinearLayout mOrderItemsView;
    @InjectView(R.id.send_comment)
    Button mSendComment;
    @InjectView(R.id.star)
    RatingBar mStar;
    private Order mOrder;
    private OrderDetail mOrderDetail;
    private List<OrderItem> mOrderItems;
    private SendCommentTask loader;

    public static void startActivity(Context context, OrderDetail orderDetail) {
        Intent i = new Intent(context, SendCommentActivity.class);
        i.putExtra(ORDER_DETAIL, orderDetail);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_comment);
        ButterKnife.inject(this);
        mOrderDetail = (OrderDetail) getIntent().getSerializableExtra(ORDER_DETAIL);
        mOrder = mOrderDetail.getOrder();
        mOrderItems = mOrderDetail.getItems();
        ImageLoader.getInstance().displayImage(mOrder.getMerchantHeadPic(), mHeadPic,
                ImageOptions.getHeadImageOptions(), 1);
        mMerchantName.setText(mOrder.getMerchantName());
        addItemView();
        mStar.setRating(5);
        mSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check counts characters of the text: 150 is accepted, while 151 shows a
                // short toast and nothing is sent.
                if (mComment.getText().length() > 150) {
                    toast("评论内容不能超过150字", Toast.LENGTH_SHORT);
                } else {
                    // A new task starts only when none exists or the previous one has stopped
                    // running, so repeated taps while a send is pending are ignored.
                    if (loader == null || loader.getStatus() != AsyncTask.Status.RUNNING) {
                        loader = new SendCommentTask();
                        loader.execute();
                    }
                }
            }
        });
    }

    private void addItemView() {
        for (int i = 0; i < mOrderItems.size(); i++) {
            OrderItem item = mOrderItems.get(i);
            View itemView = getLayoutInflater().inflate(R.layout.item_order_show, mOrderItemsView,
                    false);
            TextView name = (TextView) ButterKnife.findById(itemView, R.id.name);
            TextView price = (TextView) ButterKnife.findById(itemView, R.id.price);
            TextView quantity = (TextView) ButterKnife.findById(itemView, R.id.quantity);
            name.setText(item.getName());
            // Price is the item amount prefixed with the yuan sign, and quantity is prefixed with
            // x, as in x2.
            price.setText("￥" + item.getAmount());
            quantity.setText("x" + item.getQuantity());
            // The last row hides its divider; with three items, rows 0 and 1 keep theirs and row 2
            // does not.
            if (i == mOrderItems.size() - 1) {
                ButterKnife.findById(itemView, R.id.divider).setVisibility(View.GONE);
            }
            mOrderItemsView.addView(itemView);
        }
    }

    private class SendCommentTask
            extends CmAsyncTask<Void, Void, Result<Comment>> {
        /**
         * Filled in onPreExecute on the UI thread because it reads the views; doInBackground only
         * sends it.
         */
        Comment comment = new Comment();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getString(R.string.is_sending_request));
            comment.setOrderId(mOrder.getId());
            comment.setContent(mComment.getText().toString());
            // Rounds the rating half up: 3.5 becomes 4 and 4.4 stays 4.
            comment.setStar((int) (mStar.getRating() + 0.5));
        }

        @Override
        protected Result<Comment> doInBackground(Void... params) {
            return RetrofitUtil.getProxy(CommentFacade.class).addComment(comment);
        }

        @Override
        protected void postAlways(Result<Comment> commentResult) {
            super.postAlways(commentResult);
            dismissProgressDialog();
        }

        @Override
        protected void postSuccess(Result<Comment> commentResult) {
            finish();
        }
    }

    public static final String ORDER_DETAIL = "ORDER_DETAIL";
}
