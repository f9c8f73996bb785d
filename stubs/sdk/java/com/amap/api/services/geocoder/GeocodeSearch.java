// Stand-in for AMap's geocoding (com.amap.api.services.geocoder; AMap's server can't be had). Reverse
// geocoding runs over the place list shipped as places.json on the classpath (the one PoiSearch
// searches): the formatted address is the nearest place's city and address, and the POIs are the
// places within the query's radius, nearest first. The answer (code 0) reaches the listener on the
// main looper, as the server's answer would.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Scanner;

public class GeocodeSearch {

    private static final String PLACES_FILE = "places.json";
    private static final int CODE_OK = 0;

    private static JSONArray places;

    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final LatLonPoint point = query.getPoint();
        List<JSONObject> byDistance = new ArrayList<JSONObject>();
        for (int i = 0; i < places().size(); i++) {
            byDistance.add(places().getJSONObject(i));
        }
        Collections.sort(byDistance, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Float.compare(distance(point, a), distance(point, b));
            }
        });
        String formatAddress = null;
        if (!byDistance.isEmpty()) {
            formatAddress = byDistance.get(0).getString("city") + byDistance.get(0).getString("address");
        }
        List<PoiItem> pois = new ArrayList<PoiItem>();
        for (JSONObject place : byDistance) {
            if (distance(point, place) > query.getRadius()) {
                break;
            }
            pois.add(new PoiItem(new LatLonPoint(place.getDoubleValue("lat"), place.getDoubleValue("lng")),
                    place.getString("title"), place.getString("address"), place.getString("city"),
                    place.getString("district")));
        }
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(formatAddress, pois));
        final OnGeocodeSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onRegeocodeSearched(result, CODE_OK);
            }
        });
    }

    /** Metres between the point and a place of the list. */
    private static float distance(LatLonPoint point, JSONObject place) {
        float[] metres = new float[1];
        Location.distanceBetween(point.getLatitude(), point.getLongitude(),
                place.getDoubleValue("lat"), place.getDoubleValue("lng"), metres);
        return metres[0];
    }

    private static synchronized JSONArray places() {
        if (places == null) {
            InputStream in = GeocodeSearch.class.getClassLoader().getResourceAsStream(PLACES_FILE);
            if (in == null) {
                throw new IllegalStateException(PLACES_FILE + " not on the classpath");
            }
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            places = JSON.parseArray(scanner.hasNext() ? scanner.next() : "[]");
            scanner.close();
        }
        return places;
    }
}
