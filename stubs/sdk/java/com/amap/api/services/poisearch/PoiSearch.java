// Stand-in for AMap's POI search (com.amap.api.services.poisearch; the served search SDK has another
// listener API). AMap's server can't be had, so the search runs over the small place list shipped as
// places.json on the classpath: a place matches when the keyword is in its title or address, its city
// is the query's city (empty = everywhere) and its type falls under one of the query's "|"-separated
// categories (empty = any); the matches are paged as the query says (pages count from 0). The answer
// (code 0) reaches the listener on the main looper, as the server's answer would.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static final String PLACES_FILE = "places.json";
    private static final int CODE_OK = 0;

    private static JSONArray places;

    private final Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiItem> matches = new ArrayList<PoiItem>();
        String keyword = query.query.toLowerCase();
        for (int i = 0; i < places().size(); i++) {
            JSONObject place = places().getJSONObject(i);
            String title = place.getString("title");
            String address = place.getString("address");
            if ((title.toLowerCase().contains(keyword) || address.toLowerCase().contains(keyword))
                    && inCity(place.getString("city")) && inCategories(place.getString("type"))) {
                matches.add(new PoiItem(new LatLonPoint(place.getDoubleValue("lat"), place.getDoubleValue("lng")),
                        title, address, place.getString("city"), place.getString("district")));
            }
        }
        int from = Math.min(query.pageNum * query.pageSize, matches.size());
        int to = Math.min(from + query.pageSize, matches.size());
        final PoiResult result = new PoiResult(query, new ArrayList<PoiItem>(matches.subList(from, to)));
        final OnPoiSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onPoiSearched(result, CODE_OK);
            }
        });
    }

    private boolean inCity(String placeCity) {
        return query.city == null || query.city.length() == 0 || placeCity.startsWith(query.city);
    }

    private boolean inCategories(String placeType) {
        if (query.ctgr == null || query.ctgr.length() == 0) {
            return true;
        }
        for (String category : query.ctgr.split("\\|")) {
            if (placeType.startsWith(category)) {
                return true;
            }
        }
        return false;
    }

    private static synchronized JSONArray places() {
        if (places == null) {
            InputStream in = PoiSearch.class.getClassLoader().getResourceAsStream(PLACES_FILE);
            if (in == null) {
                throw new IllegalStateException(PLACES_FILE + " not on the classpath");
            }
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                places = JSON.parseArray(new String(bytes.toByteArray(), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + PLACES_FILE, e);
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return places;
    }
}
