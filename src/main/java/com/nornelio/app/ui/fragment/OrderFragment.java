/*
 * Hosts three order lists in a swipeable pager with a tab strip above it. onCreateView inflates
 * the layout and binds the two views before building the pager, because initViewPager uses those
 * bound fields. setLoadingState passes a loading flag to the list views the pager currently holds
 * as children.
 */
package com.nornelio.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.app.ui.view.OrderListView;
import com.nornelio.common.basic.BaseFragment;
import com.nornelio.common.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    private View rootView;
    @InjectView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    private OrderPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_order, container, false);
        ButterKnife.inject(this, rootView);
        initViewPager();
        return rootView;
    }

    private void initViewPager() {
        List<OrderListView> orderListViewList = new ArrayList<>();
        // Each list gets its own type value 1, 2 and 3, in tab order.
        orderListViewList.add(new OrderListView(getActivity(), 1));
        orderListViewList.add(new OrderListView(getActivity(), 2));
        orderListViewList.add(new OrderListView(getActivity(), 3));
        pagerAdapter = new OrderPagerAdapter(this, orderListViewList);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // The page listener gets the same list instance as the adapter.
        viewPager.addOnPageChangeListener(new OrderPageChangeListener(this, orderListViewList));
    }

    public void setLoadingState(boolean isLoading) {
        // viewPager is null before onCreateView, and then the call does nothing. Otherwise it
        // walks the pager's current child views, not the list built in initViewPager, and casts
        // each one to OrderListView.
        if (viewPager != null) {
            int total = viewPager.getChildCount();
            for (int i = 0; i < total; i++) {
                OrderListView listView = (OrderListView) viewPager.getChildAt(i);
                listView.loadOrders(isLoading);
            }
        }
    }

}
