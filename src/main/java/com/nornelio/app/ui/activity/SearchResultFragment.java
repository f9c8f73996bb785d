/*
 * Builds a bare ListView, sends one out-of-range search request for the keyword, and returns the
 * list while it is still empty; when the reply arrives, the list is filled with text rows and taps
 * are wired up. The isMerchant argument decides both what the rows show and which listener method
 * a tap calls. A tapped row's position is used directly as the index into the merchant or product
 * list, so rows are built in the same order as those lists. The request is sent from onCreateView,
 * so it goes out again each time the view is recreated.
 */
package com.nornelio.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nornelio.api.facade.MerchantsFacade;
import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.Product;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.SearchMerPro;
import com.nornelio.app.RefCallback;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.YamiLocation;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Response;

/**
 * The matches of a search that lie beyond delivery range of the current location: kitchens, or
 * dishes with their kitchens. A tap hands the item to the host, a MerchantProductListener.
 */
public class SearchResultFragment extends Fragment {

    /**
     * Argument keys that newInstance writes and onCreateView reads, so both methods must use the
     * same names.
     */
    private static final String IS_MERCHANT = "isMerchant";
    private static final String KEYWORD = "keyword";

    public static SearchResultFragment newInstance(boolean isMerchant, String keyword) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_MERCHANT, isMerchant);
        args.putString(KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListView list = new ListView(getActivity());
        final boolean isMerchant = getArguments().getBoolean(IS_MERCHANT);
        // Without a known location the search is sent with coordinates 0, 0.
        double lat = 0;
        double lng = 0;
        YamiLocation location = LocationUtils.getInstance().getLocation();
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        }
        RetrofitUtil.getProxy(MerchantsFacade.class).getOutRangeForSearch(lat, lng, 1, 30,
                getArguments().getString(KEYWORD), new RefCallback<Result<SearchMerPro>>() {
                    @Override
                    public void onSuccess(Result<SearchMerPro> result, Response response) {
                        // Both lists are read in either mode, so getData must be non-null even
                        // though only one of the lists is shown.
                        final List<Merchant> merchants = result.getData().getMerchantList();
                        final List<Product> products = result.getData().getProductList();
                        List<String> rows = new ArrayList<String>();
                        if (isMerchant) {
                            for (Merchant m : merchants) {
                                // One row per merchant, in list order, so row n maps back to
                                // merchants.get(n) when tapped.
                                rows.add(m.getName() + "  " + LocationUtils.getDistanceString(m.getDistance()));
                            }
                        } else {
                            for (Product p : products) {
                                // Dish name, ¥ with the price text, and kitchen name, separated by
                                // two spaces each.
                                rows.add(p.getName() + "  ¥" + p.getPriceStr() + "  " + p.getMerchantName());
                            }
                        }
                        // The list holds the context it was built with, so this line does not
                        // depend on the fragment still being attached when the reply arrives.
                        list.setAdapter(new ArrayAdapter<String>(list.getContext(), android.R.layout.simple_list_item_1, rows));
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The host activity must implement MerchantProductListener, or
                                // this cast throws ClassCastException.
                                MerchantProductListener listener = (MerchantProductListener) getActivity();
                                if (isMerchant) {
                                    listener.onMerchantSelected(merchants.get(position));
                                } else {
                                    Product p = products.get(position);
                                    // The host receives a new Merchant that carries only the id
                                    // and name taken from the product; its other fields keep their
                                    // defaults.
                                    Merchant m = new Merchant();
                                    m.setRid(p.getMerchantId());
                                    m.setName(p.getMerchantName());
                                    listener.onProductSelected(new SearchMerPro.ProAndMer(m, p));
                                }
                            }
                        });
                    }
                });
        return list;
    }
}
