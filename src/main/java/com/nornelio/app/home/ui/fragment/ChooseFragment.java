/*
 * Shows a paged list of merchants near the stored location, loaded on a background task and
 * extended page by page. loadData serves the first load, pull-to-refresh and the list's load-more
 * callback. It shares currentPage, hasNoMoreData and the merchants list with MerchantLoadTask,
 * whose success handler advances the page. onActivityCreated wires the adapter and starts the
 * first load on views bound in onCreateView. Image loading pauses while the list scrolls, and the
 * address bar opens the location picker.
 */
package com.nornelio.app.home.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.nornelio.api.facade.MerchantsFacade;
import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.api.vo.Result;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.ui.CmAsyncTask;
import com.nornelio.app.home.ui.activity.SelectLocationActivity;
import com.nornelio.app.home.ui.adapter.MerchantAdapter;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.YamiLocation;
import com.nornelio.app.login.ui.LoginActivity;
import com.nornelio.common.util.SwipeBackUtil;

import retrofit.RetrofitError;

import java.util.ArrayList;
import java.util.List;

public class ChooseFragment extends MainFragment {

    /**
     * Most recent load task; loadData checks its status so that only one load runs at a time.
     */
    private MerchantLoadTask loader;
    /**
     * Zero-based page index sent with the next request; reset to 0 on refresh and incremented only
     * after a non-empty page arrives.
     */
    private int currentPage = 0;

    private MerchantAdapter merchantAdapter;

    private ImageLoader imageLoader;

    /**
     * Backing list for the adapter; a first page replaces it with the response's own list, and
     * later pages are appended to that list.
     */
    private List<MerchantResponse> merchants = new ArrayList<>();

    @InjectView(R.id.recycler_view)
    SuperRecyclerView mRecyclerView;
    @InjectView(R.id.edit_address)
    View editAddress;
    @InjectView(R.id.address)
    TextView address;

    SwipeRefreshLayout mSwipeRefreshLayout;

    SwipeBackUtil mSwipeBackUtil;

    private YamiLocation mLocation;

    /**
     * 是否已经提示过距离太远
     */
    public static boolean isFirstDistanceTooFar = false;

    /**
     * Set once a page comes back empty or with fewer than 20 items; load-more calls then return
     * early until a refresh clears it.
     */
    private boolean hasNoMoreData = false;

    /**
     * initView and initEvent use the views bound by setContentView, so they must follow it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_choose, inflater, container);
        initView();
        initEvent();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageLoader = ImageLoader.getInstance();

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (imageLoader != null) {
                    // Images load only while the list is at rest: dragging and settling pause the
                    // loader, and idle resumes it.
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            imageLoader.resume();
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            // 滚动条正被拖动的时候，停止加载
                            imageLoader.pause();
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            imageLoader.pause();
                            break;
                    }
                }
            }
        });
        // postSuccess hands the list to the adapter again, because a first page replaces the
        // merchants field with a new list.
        merchantAdapter = new MerchantAdapter(getActivity(), imageLoader, this);
        merchantAdapter.setMerchants(merchants);
        mRecyclerView.setAdapter(merchantAdapter);
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // For signed-out users, the title bar's right button becomes a register button that opens
        // LoginActivity; for signed-in users this block leaves the button untouched.
        if (!App.getApp().getUserInfo().isLogin()) {

            titleBar.setRightTxtBtn("注册");
            titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent toLogin = new Intent(getActivity(), LoginActivity.class);
                    startActivity(toLogin);
                }
            });
        }
        setLocationView();
    }

    /**
     * Leaves the text unchanged while no location is stored; runs on resume and before each load,
     * so a location picked elsewhere shows on return.
     */
    public void setLocationView() {
        if (LocationUtils.getInstance().getLocation() != null) {
            address.setText(LocationUtils.getInstance().getLocation().getAddress());
        }
    }

    private void initView() {
        mSwipeBackUtil = new SwipeBackUtil(getActivity());
        // The swipe layout comes from inside SuperRecyclerView, so mRecyclerView must already be
        // bound here.
        mSwipeRefreshLayout = mRecyclerView.getSwipeToRefresh();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        // The spinner starts at the top edge and travels down to 250 px while pulled.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);

    }

    private void initEvent() {

        editAddress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SelectLocationActivity.startActivity(getActivity());

            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        mRecyclerView.setOnMoreListener(new SuperRecyclerView.OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                loadData(false);
            }
        });

        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Example: a load-more request while a refresh task runs returns at once. After a refresh
     * resets to page 0, a new task starts even if the last page had ended the list.
     */
    public void loadData(boolean refresh) {
        if (loader != null && loader.getStatus() == AsyncTask.Status.RUNNING) {
            return;
        }
        if (refresh) {
            currentPage = 0;
            hasNoMoreData = false;
        }
        if (hasNoMoreData) {
            return;
        }

        // The location is captured here and later read by the background task and by postSuccess.
        mLocation = LocationUtils.getInstance().getLocation();
        setLocationView();
        loader = new MerchantLoadTask();
        loader.execute();
    }

    /**
     * Fetches the page at currentPage for mLocation; a second instance cannot start while one is
     * running, because loadData refuses.
     */
    private class MerchantLoadTask extends CmAsyncTask<Void, Void, Result<List<MerchantResponse>>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The blocking dialog appears only for a first-page load that did not come from a
            // pull, since a pull already shows the swipe spinner.
            if (!mSwipeRefreshLayout.isRefreshing() && currentPage == 0) {
                showProgressDialog("");
            }
        }

        @Override
        protected Result<List<MerchantResponse>> doInBackground(Void... params) {
            // Without a stored location, the request is sent with coordinates 0, 0.
            double latitude = 0, longitude = 0;
            if (mLocation != null) {
                latitude = mLocation.getLatitude();
                longitude = mLocation.getLongitude();
            }
            // Requests 30 merchants for the current page index. A failed call has already shown
            // RetrofitUtil's network message; null ends the load without a result.
            try {
                return RetrofitUtil.getProxy(MerchantsFacade.class).queryMerchants(latitude, longitude, currentPage, 30);
            } catch (RetrofitError e) {
                return null;
            }
        }

        @Override
        protected void postAlways(Result<List<MerchantResponse>> listResult) {
            super.postAlways(listResult);
            dismissProgressDialog();
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        protected void postSuccess(Result<List<MerchantResponse>> result) {
            // The city check needs at least two merchants in the page. A missing city counts as ""
            // and so triggers the alert. The static flag keeps the alert to once per process,
            // across fragment instances.
            if (result.getData() != null && result.getData().size() > 1) {
                String city = "";
                if (mLocation != null && mLocation.getCity() != null) {
                    city = mLocation.getCity();
                }
                // 不在上海市时只提示一次
                if (!city.equals("上海市") && !isFirstDistanceTooFar) {
                    isFirstDistanceTooFar = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                            .setTitle("丫米厨房")
                            .setMessage("非常抱歉，目前你所在的城市未开通“丫米厨房”服务！")
                            .setPositiveButton("进入默认城市：上海市", null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
            // 获取到列表
            if (result.getData() != null) {
                if (result.getData().size() == 0) {
                    hasNoMoreData = true;
                } else {
                    // Requests ask for 30 items, but only a page under 20 marks the end: a page of
                    // 25 leaves hasNoMoreData false, so the next scroll asks for another page.
                    if (result.getData().size() < 20) {
                        hasNoMoreData = true;
                    }
                    // Example: page 0 with 30 items replaces the list and moves currentPage to 1.
                    // Page 1 with 12 items is appended, sets hasNoMoreData and moves it to 2.
                    if (currentPage == 0) {
                        merchants = result.getData();
                    } else {
                        merchants.addAll(result.getData());
                    }
                    merchantAdapter.setMerchants(merchants);
                    merchantAdapter.notifyDataSetChanged();
                    currentPage++;
                }
            }
        }
    }

    /**
     * Getter and setter for the field that initView fills from the recycler view; the refresh
     * listener stays on the layout it was attached to in initEvent.
     */
    public SwipeRefreshLayout getmSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public void setmSwipeRefreshLayout(SwipeRefreshLayout mSwipeRefreshLayout) {
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }
}
