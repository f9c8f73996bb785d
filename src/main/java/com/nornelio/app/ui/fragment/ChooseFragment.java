/*
 * Shows a paged merchant list near the current location, with pull-to-refresh, load-more and a
 * fading floating button. onCreateView builds the list and wires the title-bar and refresh
 * listeners. onActivityCreated attaches the adapter and starts the first load. loadMerchants owns
 * the paging state: on request it resets the page counter and flags, and it starts a
 * LoadMerchantsTask only when none is running and more remains. markAllLoaded and isNoResults let
 * other code close or read that state.
 */
package com.nornelio.app.ui.fragment;

import android.animation.ObjectAnimator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.InjectView;

import com.nornelio.api.model.YamiLocation;
import com.nornelio.api.vo.MerchantResponse;
import com.nornelio.app.R;
import com.nornelio.app.account.TaskScheduler;
import com.nornelio.app.util.DistanceFormatter;
import com.nornelio.app.ui.adapter.MerchantAdapter;
import com.nornelio.common.ImageLoader;
import com.nornelio.common.basic.LocationAware;
import com.nornelio.common.util.DensityUtils;
import com.nornelio.common.widget.BottomView;
import com.nornelio.common.widget.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商家页面
 **/
public class ChooseFragment extends InjectingFragment {

    public static boolean isInitialized = false;
    @InjectView(R.id.recycler_view)
    SuperRecyclerView mRecyclerView;
    /**
     * Page counter, set back to 0 on every reset load.
     */
    int pageIndex = 0;
    List<MerchantResponse> merchants = new ArrayList<>();
    List<MerchantResponse> loadedMerchants = new ArrayList<>();
    /**
     * isLoaded blocks further loads; isFinished with an empty loadedMerchants means no results;
     * isEnded is cleared on reset and read through isEnded().
     */
    boolean isLoaded = false;
    boolean isFinished = false;
    boolean isEnded = false;
    /**
     * 漂浮按钮
     */
    @InjectView(R.id.btn_floating)
    ImageButton mFloatingButton;
    ImageLoader config;
    SwipeRefreshLayout swipeRefreshLayout;
    YamiLocation location;
    MerchantAdapter merchantAdapter;
    private LoadMerchantsTask loadTask;

    /**
     * 初始化fragment视图
     **/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        inflateLayout(R.layout.fragment_choose, inflater, container);
        // Must run before setupListeners, which registers on the swipeRefreshLayout fetched here.
        setupRecyclerView();
        setupListeners();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        config = ImageLoader.getInstance();
        mRecyclerView.setOnScrollListener(new ScrollListener(this));
        merchantAdapter = new MerchantAdapter(getActivity(), config, this);
        // The adapter is given the merchants list before the first load starts below.
        merchantAdapter.setMerchants(merchants);
        mRecyclerView.setAdapter(merchantAdapter);
        mRecyclerView.setmBottomView(new BottomView(getActivity()));
        mRecyclerView.setmPtrHandler(new RefreshHandler(this));
        loadMerchants(true);
        setupFloatingButton();

    }


    private void setupFloatingButton() {
        mFloatingButton.setVisibility(View.GONE);
        // Fades from full alpha to 0.1 over 2000 ms after a 5000 ms delay; the button starts
        // hidden, and AnimationStarter decides when the animator runs.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mFloatingButton, "alpha", 1f, 0.1f);
        alphaAnimator.setDuration(2000);
        alphaAnimator.setStartDelay(5000);
        mRecyclerView.getRecyclerView().a(new ItemScrollListener(this));
        TaskScheduler.schedule(new AnimationStarter(this, alphaAnimator));
    }

    final void markAllLoaded() {
        this.isLoaded = true;
        this.isFinished = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        showCurrentAddress();
    }

    /**
     * 显示当前定位地址
     **/
    public void showCurrentAddress() {
        if (DistanceFormatter.getInstance().getLocation() != null) {
            titleBar.setLeftTxtBtn(DistanceFormatter.getInstance().getLocation().getAddress());
        } else {
            // Placeholder label until a location is known.
            titleBar.setLeftTxtBtn("定位中...");
        }
    }

    /**
     * 初始化recyclerview
     **/
    private void setupRecyclerView() {
        swipeRefreshLayout = mRecyclerView.getSwipeToRefresh();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setProgressViewOffset(false, 0, DensityUtils.dpToPx(getActivity(), 85f));
    }

    private void setupListeners() {
        titleBar.setLeftBtnOnclickListener(new BackClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        mRecyclerView.setOnMoreListener(new LoadMoreListener(this));
        titleBar.setOnClickListener(new TitleClickListener(this));
        titleBar.setRightBtnOnclickListener(new RightClickListener(this));
    }

    public void loadMerchants(boolean reset) {
        // A call made while a task is RUNNING is dropped, whether or not it asks for a reset.
        if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            if (reset) {
                pageIndex = 0;
                isLoaded = false;
                isFinished = false;
                isEnded = false;
                // Pull-to-refresh is turned off while the fresh first page loads.
                mRecyclerView.setPtrEnabled(false);
            }
            // Example: after markAllLoaded, loadMerchants(false) does nothing, but
            // loadMerchants(true) clears the flags and starts again from page 0.
            if (!isLoaded) {
                // Snapshots the current location into the field before the task starts.
                location = DistanceFormatter.getInstance().getLocation();
                showCurrentAddress();
                loadTask = new LoadMerchantsTask(this);
                loadTask.execute();
            }

        }
    }


    public boolean isNoResults() {
        return isFinished && loadedMerchants.isEmpty();
    }

    public boolean isEnded() {
        return isEnded;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    final void attachLocationListener() {
        FragmentActivity host = getActivity();
        // Only hosts that implement LocationAware are asked for a location; any other host is
        // skipped.
        if (host != null && host instanceof LocationAware) {
            ((LocationAware) host).requestLocation(new LocationCallback(this));
        }
    }

}
