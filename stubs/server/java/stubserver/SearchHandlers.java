// Stub server standing in for the app's server: kitchens and dishes matching a keyword, within the delivery
// range of a point (MerchantsFacade.getMerchantsAndProductForSearch) or beyond it (getOutRangeForSearch).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchHandlers {

    public static void register(Router router, final Store store) {
        router.add("GET", "/api/merchants/search", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                return search(call, store, false);
            }
        });
        router.add("GET", "/api/merchants/search/outRange", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                return search(call, store, true);
            }
        });
    }

    /**
     * SearchMerPro {merchantList, productList}: the kitchens whose name or tags hold the keyword and the
     * dishes whose name or tags hold it, each list nearest kitchen first, within MerchantHandlers.RADIUS_M
     * of (lat, lng) or (outRange) beyond it; page (from 1) of size of each list.
     */
    static Object search(Router.Call call, Store store, boolean outRange) {
        final double lat = call.queryDouble("lat"), lng = call.queryDouble("lng");
        int page = call.queryInt("page"), size = call.queryInt("size");
        String keyword = call.query("keyword");
        if (page < 1 || size <= 0) return Router.fail("分页参数错误");
        if (keyword == null || keyword.trim().isEmpty()) return Router.fail("请输入搜索内容");
        keyword = keyword.trim().toLowerCase();
        List<Store.Merchant> kitchens = new ArrayList<Store.Merchant>();
        for (Store.Merchant m : store.merchants()) {
            if (Store.distance(lat, lng, m.lat, m.lng) > MerchantHandlers.RADIUS_M == outRange) kitchens.add(m);
        }
        Collections.sort(kitchens, new Comparator<Store.Merchant>() {
            @Override
            public int compare(Store.Merchant a, Store.Merchant b) {
                return Double.compare(Store.distance(lat, lng, a.lat, a.lng), Store.distance(lat, lng, b.lat, b.lng));
            }
        });
        LocalDateTime now = store.now();
        List<JSONObject> merchants = new ArrayList<JSONObject>(), products = new ArrayList<JSONObject>();
        synchronized (store) {
            for (Store.Merchant m : kitchens) {
                long distance = Math.round(Store.distance(lat, lng, m.lat, m.lng));
                if (holds(keyword, m.name, m.tags)) merchants.add(MerchantHandlers.merchant(call, store, m, distance, now));
                for (Store.Product p : m.products) {
                    if (!holds(keyword, p.name, p.tags)) continue;
                    JSONObject o = MerchantHandlers.product(call, p, now.toLocalDate());
                    o.put("productId", p.id);
                    o.put("merchantName", m.name);
                    o.put("headPic", call.fileUrl(m.headPic));
                    products.add(o);
                }
            }
        }
        JSONObject found = new JSONObject(true);
        found.put("merchantList", new JSONArray(new ArrayList<Object>(MerchantHandlers.page(merchants, page - 1, size))));
        found.put("productList", new JSONArray(new ArrayList<Object>(MerchantHandlers.page(products, page - 1, size))));
        return Router.ok(found);
    }

    private static boolean holds(String keyword, String... fields) {
        for (String f : fields) {
            if (f != null && f.toLowerCase().contains(keyword)) return true;
        }
        return false;
    }
}
