/*
 * Searches merchants and products by keyword and keeps a short search history. The history is a
 * queue saved as a JSON array in shared preferences: it is read in onStart and written back in
 * onStop. Before a search, the history panel is shown and the results list hidden. A search
 * records the term, rebuilds the history list and shows MerchantAndProductAdapter results from
 * MerchantsFacade. Clearing the text brings the history back. As the adapter's OnItemListener, the
 * activity opens MerchantHeadActivity for a tapped merchant or product.
 */
package com.nornelio.app.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import retrofit.client.Response;
import com.nornelio.api.facade.MerchantsFacade;
import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.Product;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.SearchMerPro;
import com.nornelio.app.R;
import com.nornelio.app.RefCallback;
import com.nornelio.app.home.ui.view.CmSearchView;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.home.util.KeyBoardUtils;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.SPUtils;
import com.nornelio.app.home.util.YamiLocation;
import com.nornelio.common.basic.BaseActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;

public class SearchMerOrProductActivity extends BaseActivity implements MerchantAndProductAdapter.OnItemListener {
    /**
     * Preferences key whose value is the history serialized as a JSON array of strings.
     */
    public static final String SEARCH_HISTORY = "search_history";

    @InjectView(R.id.title_left)
    TextView mTitleLeft;
    @InjectView(R.id.title_left_btn)
    LinearLayout mTitleLeftBtn;
    @InjectView(R.id.recycler_view)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.search)
    TextView mSearch;
    @InjectView(R.id.search_history_item)
    ListView mSearchHistoryItem;
    @InjectView(R.id.clear_history)
    TextView mClearHistory;
    @InjectView(R.id.view_serach_history)
    LinearLayout mViewSerachHistory;
    @InjectView(R.id.search_view)
    CmSearchView mSearchView;
    /**
     * Oldest term sits at the head; the search click handler caps it at five entries and skips
     * duplicates.
     */
    public Queue<String> historyString = new ArrayDeque<String>();

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, SearchMerOrProductActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mer_or_product);
        ButterKnife.inject(this);
        initView();
        initEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // An empty stored value means no history was saved, and the queue keeps whatever it
            // already holds.
            String source = SPUtils.getString(this, SEARCH_HISTORY, "");
            if (!TextUtils.isEmpty(source)) {
                historyString = new ArrayDeque(JSON.parseArray(source, String.class));
            }
            if (historyString == null) {
                historyString = new ArrayDeque<String>(5);
            }
            initViewHistory();
        } catch (Exception e) {
            SPUtils.remove(this, SEARCH_HISTORY);
            toast(e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // The true flag asks fastjson for pretty-printed output; onStart reads it back with
            // parseArray.
            SPUtils.putString(this, SEARCH_HISTORY, JSON.toJSONString(historyString, true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Pull-to-refresh has no use here, and results stay hidden behind the history panel until
        // the first search.
        mRecyclerView.getSwipeToRefresh().setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewSerachHistory.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    private void initViewHistory() {
        // The queue is copied into an ArrayList for ArrayAdapter, so rows list terms oldest first.
        mSearchHistoryItem.setAdapter(new ArrayAdapter(SearchMerOrProductActivity.this, R.layout.item_history_string, R.id.history_string, new ArrayList<String>(historyString)));
        mSearchHistoryItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a history row puts its text in the search box, moves the cursor to the
                // end and runs the same click handler as the search button.
                String strShow = ((TextView) view.findViewById(R.id.history_string)).getText().toString();
                mSearchView.setText(strShow);
                mSearchView.setSelection(strShow.length());
                mSearch.performClick();
            }
        });
        // This only hides an empty panel; clearing the search text is what makes the panel visible
        // again.
        if (historyString.size() <= 0) {
            mViewSerachHistory.setVisibility(View.INVISIBLE);
        }
    }

    private void initEvent() {
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query does nothing, leaving the current panel and results as they are.
                if (!TextUtils.isEmpty(mSearchView.getText())) {
                    mViewSerachHistory.setVisibility(View.INVISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    // Without a known location, 0 is sent for both latitude and longitude.
                    double lat = 0;
                    double lng = 0;
                    YamiLocation mLocation = LocationUtils.getInstance().getLocation();
                    if (mLocation != null) {
                        lat = mLocation.getLatitude();
                        lng = mLocation.getLongitude();
                    }
                    // keep at most five entries, dropping the oldest
                    if (historyString.size() >= 5 && !historyString.contains(mSearchView.getText())) {
                        historyString.remove();
                    }
                    // Example: with [a,b,c,d,e], searching f drops a and gives [b,c,d,e,f].
                    // Searching c leaves the queue unchanged, so a repeated term keeps its old
                    // position.
                    if (!historyString.contains(mSearchView.getText())) {
                        historyString.add(mSearchView.getText());
                    }
                    // Rebuilding at once shows the new term the next time the panel appears,
                    // without waiting for onStop.
                    initViewHistory();
                    KeyBoardUtils.closeKeybord(mSearchView.getmSearchText(), SearchMerOrProductActivity.this);
                    // The progress indicator is hidden in always(), so it goes away on failure as
                    // well as success.
                    mRecyclerView.showProgress();
                    RetrofitUtil.getProxy(MerchantsFacade.class)
                            .getMerchantsAndProductForSearch(lat, lng, 1, 30, mSearchView.getText(),
                                    new RefCallback<Result<SearchMerPro>>() {
                                        @Override
                                        public void always() {
                                            super.always();
                                            mRecyclerView.hideProgress();
                                        }

                                        @Override
                                        public void onSuccess(Result<SearchMerPro> searchMerProResult,
                                                              Response response) {
                                            // Each successful search swaps in a new adapter built
                                            // from the result's merchant and product lists. This
                                            // activity is passed in, and it implements the
                                            // adapter's OnItemListener.
                                            mRecyclerView.setAdapter(new MerchantAndProductAdapter(searchMerProResult
                                                    .getData()
                                                    .getMerchantList(), searchMerProResult.getData().getProductList(),
                                                    SearchMerOrProductActivity.this));
                                        }
                                    });
                }
            }
        });
        mTitleLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box switches back from the results to the history panel.
                if (TextUtils.isEmpty(s.toString())) {
                    mViewSerachHistory.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.INVISIBLE);
                }
            }
        });
        mClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the in-memory queue and the saved copy; initViewHistory then hides
                // the panel, because the queue is empty.
                historyString.clear();
                SPUtils.remove(SearchMerOrProductActivity.this, SEARCH_HISTORY);
                initViewHistory();
            }
        });
    }

    @Override
    public void onItemMerchantClick(@NonNull Merchant merchant) {
        // A null merchant is ignored; otherwise its rid identifies which merchant page to open.
        if (merchant != null)
            startActivity(MerchantHeadActivity.getIntent(this, merchant.getRid()));
    }

    @Override
    public void onItemProductClick(Product product, long merchantID) {
        // Opens the owning merchant's page with this product's id added.
        if (product != null)
            startActivity(MerchantHeadActivity.getIntent(this, merchantID, product.getProductId()));
    }
}
