/*
 * Lets the user pick or type a reason for cancelling one order, then submits it. onCreate reads
 * the order id and sets up the listeners. The server's reason list relabels the radio buttons, and
 * the OK button resolves the chosen reason and sends cancelOrder, returning RESULT_OK with the
 * order id on success.
 */
package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.AbsBizCallback;
import com.nornelio.api.BizException;
import com.nornelio.api.facade.OrderFacade;
import com.nornelio.api.vo.CancelReason;
import com.nornelio.app.R;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.basic.BaseActivity;

import java.util.List;

public class OrderCancelActivity extends BaseActivity {
    @InjectView(R.id.rg_cancel_reason)
    RadioGroup mRadioGroup;

    @InjectView(R.id.et_cancel_reason)
    EditText mEtCancelReason;

    @InjectView(R.id.btn_cancel)
    Button mCancel;

    @InjectView(R.id.btn_ok)
    Button mOk;

    long orderId;

    String reason;

    public static Intent createIntent(Context context, long orderId) {
        Intent intent = new Intent(context, OrderCancelActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        ButterKnife.inject(this);
        // A missing orderId extra reads as 0.
        orderId = intent.getLongExtra("orderId", 0);
        initListeners();
    }

    private void initListeners() {
        // The title bar's right button closes the page without setting a result.
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RetrofitUtil.getProxy(OrderFacade.class).cancelReason(new AbsBizCallback<List<CancelReason>>() {
            @Override
            protected void handle(List<CancelReason> obj) {
                // Reason i labels the i-th child of the group when that child is a RadioButton.
                // Example: three reasons and five children relabel the first three; with more
                // reasons than children, getChildAt returns null for the extra reasons and they
                // are skipped.
                for (int i = 0; i < obj.size(); i++) {
                    CancelReason cancelReason = obj.get(i);
                    View view = mRadioGroup.getChildAt(i);
                    if (view instanceof RadioButton) {
                        RadioButton radioButton = (RadioButton) view;
                        radioButton.setText(cancelReason.getContent());
                    }
                }
            }

            @Override
            protected void handle(BizException ex) {
                toast(ex.getMessage(), Toast.LENGTH_SHORT);
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change of choice empties the free-text box.
                mEtCancelReason.setText("");
            }
        });

        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason = null;
                // The fifth button takes the typed text, which may be empty but is never null. Any
                // other checked button gives its label. With nothing checked the id is NO_ID,
                // reason stays null, and the toast asks for a choice.
                int checkedId = mRadioGroup.getCheckedRadioButtonId();
                if (checkedId == R.id.rb_cancel_reason_five) {
                    // 其它原因取输入框内容
                    reason = mEtCancelReason.getText().toString();
                } else if (checkedId != View.NO_ID) {
                    reason = ((RadioButton) findViewById(checkedId)).getText().toString();
                }
                if (reason == null) {
                    toast("没有选择取消原因", Toast.LENGTH_SHORT);
                    return;
                }

                final String finalReason = reason;
                // On success the caller gets RESULT_OK and the order id before the page closes; a
                // failure keeps the page open and shows the message.
                RetrofitUtil.getProxy(OrderFacade.class).cancelOrder(finalReason, orderId, new AbsBizCallback<Object>() {
                    @Override
                    protected void handle(Object obj) {
                        setResult(RESULT_OK, new Intent().putExtra("orderId", orderId));
                        finish();
                    }

                    @Override
                    protected void handle(BizException ex) {
                        toast(ex.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
            }
        });

        // Closes without setResult, so the caller receives Android's default cancelled result.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
