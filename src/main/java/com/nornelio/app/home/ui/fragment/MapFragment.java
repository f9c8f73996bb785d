/*
 * Lets the user pick a point on an AMap map and returns it to the host activity with a readable
 * address. setupMap treats the start point from the arguments as a first tap. Every tap sends an
 * asynchronous reverse-geocode request and moves the marker at once. onRegeocodeSearched then
 * stores the address and first nearby POI, and relabels the marker. Confirm returns the last
 * selected point and address, while the MapView receives the fragment's lifecycle calls.
 */
package com.nornelio.app.home.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.nornelio.api.vo.YamiPoiItem;
import com.nornelio.app.R;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.YamiLocation;
import com.nornelio.common.basic.BaseFragment;

import java.util.List;

public class MapFragment extends BaseFragment implements AMap.OnMapClickListener, AMap.OnMapLoadedListener, GeocodeSearch.OnGeocodeSearchListener {

    @InjectView(R.id.map_view)
    MapView mapView;

    @InjectView(R.id.confirm)
    Button confirm;

    String title;
    /**
     * Latest successful reverse-geocode address with a suffix appended; null until the first one
     * arrives, and ConfirmListener sends whatever it holds.
     */
    String address;
    /**
     * First POI of the latest reverse-geocode result; a later result without POIs leaves the
     * earlier value in place.
     */
    YamiPoiItem selectedPoi;
    /**
     * The marked point: onMapClick and selectLocation update it, onMapLoaded centers on it, and
     * ConfirmListener returns it.
     */
    LatLng selectedLatLng;

    private AMap map;
    private GeocodeSearch geocodeSearch;

    public MapFragment() {
    }

    public static MapFragment newInstance(String title, double lat, double lng) {
        MapFragment firstLeaderBoardFragment = new MapFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        firstLeaderBoardFragment.setArguments(args);
        return firstLeaderBoardFragment;
    }

    /**
     * Opens on the current location (a chosen address or the last fix), or 0,0 when none is known.
     */
    public static MapFragment getInstance(String title) {
        // A null location is replaced by a fresh YamiLocation, so its default coordinates are
        // passed on.
        YamiLocation location = LocationUtils.getInstance().getLocation();
        if (location == null) {
            location = new YamiLocation();
        }
        return newInstance(title, location.getLatitude(), location.getLongitude());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mapView and confirm are used right below, so they must already be bound once this
        // returns.
        setContentView(R.layout.fragment_map, inflater, container);
        mapView.onCreate(savedInstanceState);
        title = getArguments().getString("TITLE");
        // The argument coordinates are used only when a current location exists; otherwise the map
        // starts at 0,0, so newInstance("x", 31.2, 121.5) with no current location still opens on
        // 0,0.
        if (LocationUtils.getInstance().getCurrentLocation() != null)
            selectedLatLng = new LatLng(getArguments().getDouble("lat"), getArguments().getDouble("lng"));
        else
            selectedLatLng = new LatLng(0, 0);

        // The AMap object is fetched once per fragment instance and reused if the view is created
        // again.
        if (map == null) {
            map = mapView.getMap();
        }
        setupMap();
        titleBar.setLeftBtnOnclickListener(new MapBackListener(this));
        confirm.setOnClickListener(new ConfirmListener(this));

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setupMap() {
        // geocodeSearch has to exist before the onMapClick call below, which sends a query through
        // it.
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
        map.setOnMapLoadedListener(this);
        map.setOnMapClickListener(this);
        onMapClick(selectedLatLng);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded because the MapView relies on them to run and
        // release its map.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only code 0 counts as success; codes 27 and 32 get their own messages, and any other
        // code is shown with its number.
        if (rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                address = result.getRegeocodeAddress().getFormatAddress() + "附近";
                List<PoiItem> pois = result.getRegeocodeAddress().getPois();
                // Without any POI, selectedPoi keeps its previous value.
                if (pois != null && pois.size() >= 1) {
                    selectedPoi = new YamiPoiItem(pois.get(0));
                }
                // Redraws the marker at the current point so its title shows the address just
                // received.
                selectLocation(selectedLatLng);
            } else {
                toast("对不起，没有搜索到相关数据！");
            }
        } else if (rCode == 27) {
            toast("搜索失败,请检查网络连接！");
        } else if (rCode == 32) {
            toast("key验证无效！");
        } else {
            toast("未知错误，请稍后重试!错误码为" + rCode);
        }

    }

    @Override
    public void onMapLoaded() {
        // Centers on the selected point at zoom 18 with no tilt or rotation once the map has
        // loaded.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(selectedLatLng, 18F, 0F, 0F));
        map.moveCamera(update);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Requests the address near the tapped point within a radius of 100; the answer comes
        // later through onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 100F, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
        // The marker moves immediately, still titled with the previous address until the reply
        // arrives.
        selectLocation(latLng);

    }

    private void selectLocation(LatLng latLng) {
        this.selectedLatLng = latLng;
        // Clearing first keeps a single marker on the map.
        map.clear();
        map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).title(address));

    }

    /**
     * Title bar back: returns to the address search under the map.
     */
    static class MapBackListener implements View.OnClickListener {
        private final MapFragment fragment;

        MapBackListener(MapFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.getFragmentManager().popBackStack();
        }
    }

    /**
     * Hands the picked point back under the extras PositionActivity's callers read (TITLE, LAT, LON).
     */
    static class ConfirmListener implements View.OnClickListener {
        private final MapFragment fragment;

        ConfirmListener(MapFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            Intent data = new Intent();
            data.putExtra("TITLE", fragment.address);
            data.putExtra("LAT", fragment.selectedLatLng.latitude);
            data.putExtra("LON", fragment.selectedLatLng.longitude);
            // TITLE carries null if no reverse-geocode has succeeded yet; finishing right after
            // setResult delivers the result to the caller.
            fragment.getActivity().setResult(Activity.RESULT_OK, data);
            fragment.getActivity().finish();
        }
    }

}
