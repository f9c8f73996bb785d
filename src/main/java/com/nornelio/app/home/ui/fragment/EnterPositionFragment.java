/*
 * Lets the user search for an address by keyword and returns the chosen place to the host
 * activity. Each non-empty edit of the search box builds a new PoiSearch query for the current
 * location's city. onPoiSearched shows only a result whose query equals the latest one, so
 * searches that finish late are dropped. Tapping a row sets an OK result with the place title and
 * coordinates, then finishes the activity. The manual-address link offers to switch the host
 * PositionActivity to its map.
 */
package com.nornelio.app.home.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.activity.PositionActivity;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.home.util.DialogUtils;
import com.nornelio.app.home.util.KeyBoardUtils;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.UiUtils;
import com.nornelio.app.home.util.YamiLocation;

import java.util.List;

public class EnterPositionFragment extends Fragment implements View.OnClickListener, PoiSearch.OnPoiSearchListener {

    /**
     * Argument key used by getInstance; the key is left out of the arguments when the address is
     * null.
     */
    public static final String ADDRESS = "ADDRESS";
    @InjectView(R.id.search_text)
    EditText searchText;
    @InjectView(R.id.recycler_view)
    SuperRecyclerView recyclerView;
    @InjectView(R.id.manual_address)
    View manual_address;
    @InjectView(R.id.title_left_btn)
    View titleLeftBtn;

    private String keyWord;
    /**
     * Latest query issued; onPoiSearched compares returned results against it, and onDestroyView
     * clears it.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private View root;
    private YamiLocation mLocation;
    private PoiResult poiResult; // poi返回的结果

    public static EnterPositionFragment getInstance(String address) {
        EnterPositionFragment enterPositionFragment = new EnterPositionFragment();
        Bundle bundle = new Bundle();
        if (address != null) {
            bundle.putString(ADDRESS, address);
        }
        enterPositionFragment.setArguments(bundle);
        return enterPositionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_position_enter, container, false);
        ButterKnife.inject(this, root);
        // The location is read once per view, so the search city stays fixed until the view is
        // recreated.
        mLocation = LocationUtils.getInstance().getLocation();
        initView();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A search still running for the old view no longer matches and is dropped.
        query = null;
        root = null;
        ButterKnife.reset(this);
    }

    private void initView() {
        recyclerView.hideProgress();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh is turned off because the list changes only when the search text does.
        recyclerView.getSwipeToRefresh().setEnabled(false);
        titleLeftBtn.setOnClickListener(this);
        manual_address.setOnClickListener(this);
        KeyBoardUtils.openKeybord(searchText, getActivity());        // 开启输入法
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is empty or only spaces starts no search and leaves the last results
                // on screen; every other edit starts a new search.
                keyWord = s.toString().trim();
                if (keyWord.length() != 0) {
                    recyclerView.showProgress();
                    doSearchQuery();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                getActivity().finish();
                break;
            case R.id.manual_address:
                UiUtils.hideSystemKeyBoard(getActivity(), v);
                DialogUtils.alert(getActivity(),
                        "找不到地址",
                        "请尝试只输入小区、写字楼或学校名,详细地址（如门牌号）可稍后输入哦。",
                        "去手动定位",
                        new DialogInterface.OnClickListener() {
                            // The cast requires the host to be a PositionActivity; any other host
                            // fails here with a ClassCastException.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 跳转地图选点页
                                ((PositionActivity) getActivity()).switchToMap("");
                            }
                        },
                        "再试试搜索",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }
                );
                break;
            default:
                break;
        }
    }

    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery() {
        // 第一个参数表示查询关键字，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(keyWord, "商务住宅|住宿服务|科教文化服务", mLocation != null ? mLocation
                .getCity() : "上海");
        // 设置每页最多返回多少条poiitem
        query.setPageSize(15);
        // 设置查第一页
        query.setPageNum(0);
        // A new PoiSearch is made for each edit, so several can be in flight; each reports to
        // onPoiSearched, which keeps only results whose query equals the current one.
        poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A non-zero code, a null result or a result without a query is ignored, and the list
        // stays as it was.
        if (rCode == 0) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois(); // 取得第一页的poiitem数据，页数从数字0开始
                    // Each accepted result gets a new adapter; getPois holds page 0 only, at most
                    // the 15 items set on the query.
                    recyclerView.setAdapter(new PoiAdapter(poiItems));
                }
            }
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int i) {

    }

    /**
     * The no-argument constructor leaves the list null, which getItemCount treats as empty.
     */
    private class PoiAdapter extends RecyclerView.Adapter<PoiViewHolder> {
        List<PoiItem> poiItems;

        public PoiAdapter() {
        }

        public PoiAdapter(List<PoiItem> poiItems) {
            this.poiItems = poiItems;
        }

        @Override
        public PoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PoiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_poi_address_item, parent, false));
        }

        @Override
        public void onBindViewHolder(PoiViewHolder holder, int position) {
            final PoiItem poiItem = poiItems.get(position);
            // The listener is rebound on every bind, so a recycled row returns the item it now
            // shows.
            holder.mainArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Extras TITLE, LAT and LON carry the place name and the latitude and
                    // longitude of its point.
                    Intent data = new Intent();
                    data.putExtra("TITLE", poiItem.getTitle());
                    data.putExtra("LAT", poiItem.getLatLonPoint().getLatitude());
                    data.putExtra("LON", poiItem.getLatLonPoint().getLongitude());
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
            });
            holder.addressFirst.setText(poiItem.getTitle());
            // The second line joins the city name, getAdName and the snippet directly, with no
            // separator.
            holder.addressSecond.setText(poiItem.getCityName()
                    + poiItem.getAdName() + poiItem.getSnippet());
        }

        @Override
        public int getItemCount() {
            return poiItems != null ? poiItems.size() : 0;
        }
    }

    /**
     * The fields are public so the generated injector can assign them. Injection runs in the
     * constructor, so they are set before any bind.
     */
    public class PoiViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.main_area)
        public
        View mainArea;
        @InjectView(R.id.addressFirst)
        public
        TextView addressFirst;
        @InjectView(R.id.addressSecond)
        public
        TextView addressSecond;

        public PoiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
