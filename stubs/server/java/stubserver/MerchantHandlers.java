// Stub server standing in for the app's server: merchants near a point and one merchant's menu (MerchantsFacade).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MerchantHandlers {

    /** Merchants farther than this from the asked point are not listed. */
    public static final double RADIUS_M = 5000;

    public static void register(Router router, final Store store) {
        // queryMerchants: within RADIUS_M of (lat, lng), nearest first, page (0-based) of size.
        router.add("GET", "/api/merchants", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                final double lat = call.queryDouble("lat"), lng = call.queryDouble("lng");
                int page = call.queryInt("page"), size = call.queryInt("size");
                if (page < 0 || size <= 0) return Router.fail("分页参数错误");
                List<Store.Merchant> near = new ArrayList<Store.Merchant>();
                for (Store.Merchant m : store.merchants()) {
                    if (Store.distance(lat, lng, m.lat, m.lng) <= RADIUS_M) near.add(m);
                }
                Collections.sort(near, new Comparator<Store.Merchant>() {
                    @Override
                    public int compare(Store.Merchant a, Store.Merchant b) {
                        return Double.compare(Store.distance(lat, lng, a.lat, a.lng), Store.distance(lat, lng, b.lat, b.lng));
                    }
                });
                JSONArray list = new JSONArray();
                synchronized (store) {
                    for (Store.Merchant m : page(near, page, size)) {
                        list.add(merchantResponse(call, store, m, lat, lng, m.products));
                    }
                }
                return Router.ok(list);
            }
        });
        // queryMerchant: one merchant (at any distance) with a page of its products.
        router.add("GET", "/api/merchants/{id}/products", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                long id = call.varLong("id");
                double lat = call.queryDouble("lat"), lng = call.queryDouble("lng");
                int page = call.queryInt("page"), size = call.queryInt("size");
                if (page < 0 || size <= 0) return Router.fail("分页参数错误");
                synchronized (store) {
                    Store.Merchant m = store.merchant(id);
                    if (m == null) return Router.fail("厨房不存在");
                    return Router.ok(merchantResponse(call, store, m, lat, lng, page(m.products, page, size)));
                }
            }
        });
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        long from = (long) page * size;
        if (from >= all.size()) return Collections.emptyList();
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    /** MerchantResponse {merchant, products, user (the chef), hasFavorite}. */
    static JSONObject merchantResponse(Router.Call call, Store store, Store.Merchant m, double lat, double lng, List<Store.Product> products) {
        LocalDateTime now = store.now();
        JSONObject r = new JSONObject(true);
        r.put("merchant", merchant(call, store, m, Math.round(Store.distance(lat, lng, m.lat, m.lng)), now));
        JSONArray ps = new JSONArray();
        for (Store.Product p : products) ps.add(product(call, p, now.toLocalDate()));
        r.put("products", ps);
        Store.User chef = store.user(m.chefUid);
        if (chef != null) r.put("user", user(call, chef));
        r.put("hasFavorite", FavoriteHandlers.isFavorite(store, call, m.rid));
        return r;
    }

    /** The fields of the app's Merchant; rest = a rest day today by the server clock. */
    static JSONObject merchant(Router.Call call, Store store, Store.Merchant m, long distance, LocalDateTime now) {
        JSONObject o = new JSONObject(true);
        o.put("rid", m.rid);
        o.put("name", m.name);
        o.put("headPic", call.fileUrl(m.headPic));
        o.put("pictures", call.fileUrls(m.pictures));
        o.put("description", m.description);
        o.put("tags", m.tags);
        o.put("address", m.address);
        o.put("distance", distance);
        o.put("star", m.star);
        o.put("commentCount", store.commentCount(m.rid));
        o.put("comment", m.comment);
        o.put("soldCount", m.soldCount);
        o.put("businessHours", m.businessHours);
        o.put("rest", m.restOn(now.toLocalDate()));
        o.put("messHall", m.messHall);
        o.put("supportDelivery", m.supportDelivery);
        o.put("selfPickup", m.selfPickup);
        return o;
    }

    /** The fields of the app's Product; restCount/twRestCount = today's/tomorrow's stock by the server clock. */
    static JSONObject product(Router.Call call, Store.Product p, LocalDate today) {
        JSONObject o = new JSONObject(true);
        o.put("id", p.id);
        o.put("merchantId", p.merchantId);
        o.put("name", p.name);
        o.put("pictures", call.fileUrls(p.pictures));
        o.put("price", p.price);
        o.put("priceStr", p.price.stripTrailingZeros().toPlainString());
        o.put("tags", p.tags);
        o.put("summary", p.summary);
        o.put("deal", p.deal);
        o.put("soldCount", p.soldCount);
        o.put("restCount", p.stock(today));
        o.put("twRestCount", p.stock(today.plusDays(1)));
        o.put("main", p.main);
        o.put("aheadOfTime", p.aheadOfTime);
        return o;
    }

    /** The fields of the app's User. */
    static JSONObject user(Router.Call call, Store.User u) {
        JSONObject o = new JSONObject(true);
        o.put("uid", u.uid);
        o.put("username", u.username);
        o.put("nickName", u.nickName);
        o.put("headPic", call.fileUrl(u.headPic));
        o.put("gender", u.gender);
        o.put("city", u.city);
        o.put("region", u.region);
        o.put("description", u.description);
        o.put("bindingPhone", u.bindingPhone);
        o.put("registerDate", u.registerDate != null ? Store.gsonDate(u.registerDate) : null);
        o.put("status", u.status);
        o.put("type", u.type);
        o.put("firstPay", u.firstPay);
        return o;
    }
}
