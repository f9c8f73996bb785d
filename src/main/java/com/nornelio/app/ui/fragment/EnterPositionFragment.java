/*
 * Searches places by keyword so the user can pick one as an address. Text typed into searchText
 * goes to SearchTextWatcher. searchPois then runs an asynchronous, category-limited POI query in
 * the current city. onPoiSearched shows the results in a PoiAdapter only when they belong to the
 * latest query. The title button closes the activity, and the manual-address entry opens a dialog
 * to either locate by hand or keep searching.
 */
package com.nornelio.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.nornelio.api.model.YamiLocation;
import com.nornelio.app.R;
import com.nornelio.app.util.DistanceFormatter;
import com.nornelio.app.util.KeyboardUtils;
import com.nornelio.app.ui.activity.PositionActivity;
import com.nornelio.common.util.PhoneDialer;
import com.nornelio.common.widget.SuperRecyclerView;

import java.util.ArrayList;

public class EnterPositionFragment extends Fragment implements View.OnClickListener, PoiSearch.OnPoiSearchListener {

    @InjectView(R.id.search_text)
    EditText searchText;

    @InjectView(R.id.recycler_view)
    SuperRecyclerView recyclerView;

    @InjectView(R.id.manual_address)
    View manual_address;

    @InjectView(R.id.title_left_btn)
    View titleLeftBtn;

    private PoiResult poiResult;
    /**
     * The most recent query; onPoiSearched compares each result against it.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;


    private View rootView;

    private YamiLocation location;

    String keyword;

    /**
     * @param address  初始搜索关键字
     * @return A new instance of fragment EnterPositionFragment.
     */
    public static EnterPositionFragment newInstance(String address) {
        EnterPositionFragment fragment = new EnterPositionFragment();
        Bundle args = new Bundle();
        // A null address is left out, so the empty-string default in onCreateView applies.
        if (address != null)
            args.putString("ADDRESS", address);
        fragment.setArguments(args);
        return fragment;
    }

    public EnterPositionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_enter_position, container, false);
        ButterKnife.inject(this, rootView);
        location = DistanceFormatter.getInstance().getLocation();
        // setupViews attaches the text watcher before setText runs, so the initial address also
        // passes through it.
        setupViews();
        searchText.setText(getArguments().getString("ADDRESS", ""));

        // A PositionActivity whose type is 1 hides the manual-address option.
        if (getActivity() instanceof PositionActivity && ((PositionActivity) getActivity()).getType() == 1) {
            manual_address.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard that setupViews opened once the fragment leaves the foreground.
        KeyboardUtils.hideKeyboard(searchText, getActivity());
    }

    private void setupViews() {
        recyclerView.showRecycler();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh is disabled; the list changes only through searches.
        recyclerView.getSwipeToRefresh().setEnabled(false);
        titleLeftBtn.setOnClickListener(this);
        manual_address.setOnClickListener(this);
        KeyboardUtils.showKeyboard(searchText, getActivity());
        searchText.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        searchText.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                getActivity().finish();
                break;
            case R.id.manual_address:
                KeyboardUtils.closeKeyboard(getActivity(), v);
                PhoneDialer.showDialog(getActivity(), "找不到地址", "请尝试只输入小区、写字楼或学校名,详细地址（如门牌号）可稍后输入哦。", "去手动定位", new ManualLocationClick(this), "再试试搜索", new RetrySearchClick(this));
                break;
        }
    }

    final void searchPois() {
        // keyword must be set before this call; the city code comes from DistanceFormatter's
        // current city.
        query = new PoiSearch.Query(keyword, "商务住宅|住宿服务|科教文化服务", DistanceFormatter.getInstance().getCity().getCode());
        // Only the first page, with at most 15 POIs, is requested.
        query.setPageSize(15);
        query.setPageNum(0);
        poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        if (rcode == 0) {
            if (result != null && result.getQuery() != null) {
                // Results of a replaced query are dropped: typing "ab" then "abc" makes a late
                // answer for "ab" fail this check. Non-zero codes leave the list unchanged.
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    ArrayList<PoiItem> poiItems = poiResult.getPois();
                    PoiAdapter adapter = new PoiAdapter(this, poiItems);
                    recyclerView.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int i) {

    }

}
