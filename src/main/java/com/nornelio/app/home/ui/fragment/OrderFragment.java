/*
 * Shows orders in three tabs, one OrderListView each for last month, in progress and awaiting
 * comment. onCreateView inflates the layout and binds the tab strip and pager. initView then hands
 * the three views to a PagerAdapter that keeps them alive for the fragment's view lifetime and
 * only attaches or detaches them. Selecting a page asks that page's view to load its data again.
 */
package com.nornelio.app.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.R;
import com.nornelio.app.home.ui.view.OrderListView;
import com.nornelio.app.home.ui.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends Fragment {

    private View root;

    @InjectView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;
    @InjectView(R.id.pager)
    ViewPager viewPager;

    private MyPageAdapter pageAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.inject(this, root);
        initView();
        return root;
    }

    private void initView() {

        // Each OrderListView starts its own first load from its constructor, so all three tabs
        // begin loading here. The list order fixes the tab order and lines up with the titles
        // array.
        final List<View> orderListTypes = new ArrayList<View>();
        orderListTypes.add(new OrderListView(getActivity(), OrderListView.LAST_MONTH));
        orderListTypes.add(new OrderListView(getActivity(), OrderListView.IN_PROGRESS));
        orderListTypes.add(new OrderListView(getActivity(), OrderListView.WAIT_FOR_COMMENT));

        pageAdapter = new MyPageAdapter(orderListTypes);
        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override

            public void onPageSelected(int position) {
                // position indexes the same list the adapter pages over, so the cast to
                // OrderListView holds for every page.
                OrderListView orderListView = (OrderListView) orderListTypes.get(position);
                orderListView.loadData(true);
            }
        });

    }

    public class MyPageAdapter extends PagerAdapter {

        private String[] titles = {"近一个月", "进行中", "待点评"};
        public List<View> orderListTypes;

        public MyPageAdapter(List<View> mListViews) {
            orderListTypes = mListViews;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 to 2 get an empty title instead of an array index error.
            return (position >= 0 && position < 3) ? titles[position] : "";
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(orderListTypes.get(arg1));
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public int getCount() {
            return orderListTypes.size();
        }

        /**
         * Adds the prepared view for position arg1 to the pager and returns that same view as the
         * page key, which isViewFromObject matches by identity. Views are only re-added, not
         * rebuilt.
         */
        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(orderListTypes.get(arg1), 0);
            return orderListTypes.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

}
