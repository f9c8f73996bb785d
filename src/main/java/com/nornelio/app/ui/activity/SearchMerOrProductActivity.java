/*
 * Search screen for merchants and products that keeps a history of past keywords across visits.
 * onStart loads the history from preferences as a JSON array and shows it in a list. onStop writes
 * it back, so the stored copy is replaced each time the screen leaves view. Listener objects bound
 * in onCreate handle the input, search, back and clear-history actions. The SearchResultListener
 * callbacks open a merchant page or, for results out of range, OutRangeActivity.
 */
package com.nornelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.Product;
import com.nornelio.app.R;
import com.nornelio.app.ui.view.CmSearchView;
import com.nornelio.common.basic.BaseActivity;
import com.nornelio.common.util.PreferenceUtils;
import com.nornelio.common.widget.SuperRecyclerView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;

public class SearchMerOrProductActivity extends BaseActivity implements SearchResultListener {

    @InjectView(R.id.title_left)
    TextView mTitleLeft;

    @InjectView(R.id.title_left_btn)
    LinearLayout mTitleLeftBtn;

    @InjectView(R.id.recyclerView)
    SuperRecyclerView mRecyclerView;

    @InjectView(R.id.search)
    TextView mSearch;

    @InjectView(R.id.search_history_item)
    ListView mSearchHistoryItem;

    @InjectView(R.id.clear_serach_history)
    TextView mClearHistory;

    @InjectView(R.id.view_serach_history)
    LinearLayout mViewSerachHistory;

    @InjectView(R.id.cm_search_view)
    CmSearchView mSearchView;

    /**
     * Both out-of-range callbacks pass this to OutRangeActivity as the search text.
     */
    String keyword;

    /**
     * 历史记录
     */
    public Queue<String> searchHistory = new ArrayDeque<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, SearchMerOrProductActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mer_or_product_search);
        ButterKnife.inject(this);

        initRecyclerView();

        bindListeners();

    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            String historySearched = PreferenceUtils.getString(this, "search_history", "");
            // An empty stored value keeps the current deque; otherwise the JSON array replaces it,
            // so ["rice","noodles"] becomes a deque of two keywords.
            if (!TextUtils.isEmpty(historySearched))
                searchHistory = new ArrayDeque<>(
                        JSON.parseArray(historySearched, String.class));

            if (searchHistory == null) {
                searchHistory = new ArrayDeque<>(5);
            }

            refreshHistory();

        } catch (Exception ex) {
            // Any failure while reading, such as malformed JSON or a null entry that ArrayDeque
            // rejects, deletes the stored history so the next start does not fail the same way,
            // and shows the message as a toast.
            PreferenceUtils.remove(this, "search_history");
            showToast(ex.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // A failed save is only logged, so the previously stored history stays in place.
            PreferenceUtils.putString(this, "search_history", JSON.toJSONString(searchHistory, true));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initRecyclerView() {

        // Pull-to-refresh is turned off, and the history panel starts visible while the result
        // list stays hidden.
        mRecyclerView.getSwipeToRefresh().setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewSerachHistory.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    final void refreshHistory() {

        // The adapter gets a copy of the deque as a list, so later changes to searchHistory appear
        // only after another refreshHistory call.
        mSearchHistoryItem.setAdapter(new ArrayAdapter<>(this, R.layout.history_item_view, 2131558806, new ArrayList<>(searchHistory)));
        mSearchHistoryItem.setOnItemClickListener(new HistoryItemClickListener(this));
        // An empty history hides the whole history panel.
        if (searchHistory.size() <= 0) {
            mViewSerachHistory.setVisibility(View.INVISIBLE);
        }
    }

    private void bindListeners() {

        mSearch.setOnClickListener(new SearchClickListener(this));
        // 返回按钮
        mTitleLeftBtn.setOnClickListener(new BackClickListener(this));
        // 监听输入框
        mSearchView.addTextWatcher(new SearchTextWatcher(this));
        // 清除搜索历史
        mClearHistory.setOnClickListener(new ClearHistoryListener(this));
    }

    @Override
    public void onMerchantSelected(Merchant merchant) {

        if (merchant != null) {
            startActivity(MerchantHeadActivity.createIntent(this, merchant.getRid()));
        }
    }

    @Override
    public void onProductSelected(Product product, long merId) {

        if (product != null) {
            startActivity(MerchantHeadActivity.createIntentForProduct(this, merId, product.getId()));
        }
    }

    @Override
    public void onMerchantOutOfRange(int count) {

        // Passing true opens OutRangeActivity in merchant mode; the product variant below passes
        // false.
        startActivity(OutRangeActivity.createIntent(this, keyword, count, true));
    }

    @Override
    public void onProductOutOfRange(int count) {

        startActivity(OutRangeActivity.createIntent(this, keyword, count, false));
    }

}
