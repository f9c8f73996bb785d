// Stub server standing in for the app's server: the taste menus of each weekday and the week cart (TasteFacade).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class TasteHandlers {

    /** One line of a week cart: a taste dish for a weekday. */
    public static class Line {
        public int week, quantity;
        public long rid;
        public JSONObject dish;
    }

    /**
     * The seed's "taste" section (per weekday 1..5, a kitchen's story and its dishes with their stock
     * for that day) and the week carts, one per device (the Cookie's uuid), lines keyed by weekday
     * and dish.
     */
    public static class TasteStore {
        final List<JSONObject> menus;
        final Map<String, Map<String, Line>> carts = new LinkedHashMap<String, Map<String, Line>>();
        final Map<String, Long> lastMerchant = new LinkedHashMap<String, Long>();

        TasteStore(List<JSONObject> menus) {
            this.menus = menus;
        }

        public synchronized List<Line> cart(String uuid) {
            Map<String, Line> lines = carts.get(uuid);
            return lines == null ? new ArrayList<Line>() : new ArrayList<Line>(lines.values());
        }

        JSONObject menu(int week, long rid) {
            for (JSONObject m : menus) {
                if (m.getIntValue("week") == week && m.getLongValue("rid") == rid) return m;
            }
            return null;
        }
    }

    private static final Map<Store, TasteStore> STORES = Collections.synchronizedMap(new WeakHashMap<Store, TasteStore>());

    /** The taste menus and week carts of a server's store. */
    public static TasteStore of(Store store) {
        return STORES.get(store);
    }

    public static void register(Router router, final Store store) throws IOException {
        final TasteStore taste = new TasteStore(EventHandlers.seed("taste"));
        STORES.put(store, taste);
        // getTasteMerchants: the kitchens cooking on that weekday, nearest first, paged, as a JSON
        // text of MerchantResponse; restCount is the dish's stock for that day.
        router.add("GET", "/api/merchants/week/{week}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                int week = (int) call.varLong("week");
                final double lat = call.queryDouble("lat"), lng = call.queryDouble("lng");
                int page = call.queryInt("page"), size = call.queryInt("size");
                if (week < 1 || week > 5) return Router.fail("尝鲜只在周一到周五");
                if (page < 0 || size <= 0) return Router.fail("分页参数错误");
                JSONArray list = new JSONArray();
                synchronized (store) {
                    List<JSONObject> day = new ArrayList<JSONObject>();
                    for (JSONObject m : taste.menus) {
                        if (m.getIntValue("week") == week && store.merchant(m.getLongValue("rid")) != null) day.add(m);
                    }
                    Collections.sort(day, new Comparator<JSONObject>() {
                        @Override
                        public int compare(JSONObject a, JSONObject b) {
                            return Double.compare(distance(store, a, lat, lng), distance(store, b, lat, lng));
                        }
                    });
                    for (JSONObject m : MerchantHandlers.page(day, page, size)) {
                        Store.Merchant merchant = store.merchant(m.getLongValue("rid"));
                        JSONObject r = EventHandlers.withFar(MerchantHandlers.merchantResponse(call, store, merchant, lat, lng,
                                Collections.<Store.Product>emptyList()));
                        r.getJSONObject("merchant").put("richStory", m.getString("story"));
                        JSONArray dishes = new JSONArray();
                        for (Object d : m.getJSONArray("products")) dishes.add(dish(call, merchant, (JSONObject) d));
                        r.put("products", dishes);
                        list.add(r);
                    }
                }
                return Router.ok(list.toJSONString());
            }
        });
        // addTasteProduct: one more of the dish for that weekday in the device's week cart, while
        // the day's stock lasts.
        router.add("POST", "/api/carts/merchants/{rid}/{productId}/week/{week}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                long rid = call.varLong("rid"), pid = call.varLong("productId");
                int week = (int) call.varLong("week");
                String uuid = CartHandlers.uuid(call);
                if (uuid == null) return Router.fail("缺少设备标识");
                synchronized (taste) {
                    JSONObject menu = taste.menu(week, rid);
                    JSONObject dish = null;
                    if (menu != null) {
                        for (Object d : menu.getJSONArray("products")) {
                            if (((JSONObject) d).getLongValue("id") == pid) dish = (JSONObject) d;
                        }
                    }
                    if (dish == null) return Router.fail("这道菜不在当天的尝鲜菜单上");
                    Map<String, Line> lines = taste.carts.get(uuid);
                    if (lines == null) taste.carts.put(uuid, lines = new LinkedHashMap<String, Line>());
                    Line line = lines.get(week + ":" + pid);
                    int stock = dish.getIntValue("stock");
                    if ((line == null ? 0 : line.quantity) >= stock) return Router.fail("这道菜当天只剩" + stock + "份了");
                    if (line == null) {
                        line = new Line();
                        line.week = week;
                        line.rid = rid;
                        line.dish = dish;
                        lines.put(week + ":" + pid, line);
                    }
                    line.quantity++;
                    taste.lastMerchant.put(uuid, rid);
                    return Router.ok(cart(taste, uuid));
                }
            }
        });
    }

    /** One less of a taste dish in the device's week cart; null when the cart holds no such dish. */
    public static Object removeTasteDish(Store store, Router.Call call, long rid, long pid) {
        TasteStore taste = of(store);
        String uuid = CartHandlers.uuid(call);
        synchronized (taste) {
            Map<String, Line> lines = taste.carts.get(uuid);
            if (lines == null) return null;
            for (Map.Entry<String, Line> e : lines.entrySet()) {
                Line line = e.getValue();
                if (line.rid == rid && line.dish.getLongValue("id") == pid) {
                    if (--line.quantity == 0) lines.remove(e.getKey());
                    taste.lastMerchant.put(uuid, rid);
                    return Router.ok(cart(taste, uuid));
                }
            }
            return null;
        }
    }

    static double distance(Store store, JSONObject menu, double lat, double lng) {
        Store.Merchant m = store.merchant(menu.getLongValue("rid"));
        return Store.distance(lat, lng, m.lat, m.lng);
    }

    /** The fields of the app's Product for a taste dish. */
    static JSONObject dish(Router.Call call, Store.Merchant m, JSONObject d) {
        JSONObject o = new JSONObject(true);
        BigDecimal price = d.getBigDecimal("price");
        o.put("id", d.getLongValue("id"));
        o.put("merchantId", m.rid);
        o.put("name", d.getString("name"));
        o.put("pictures", call.fileUrls(d.getString("pictures")));
        o.put("price", price);
        o.put("priceStr", price.stripTrailingZeros().toPlainString());
        o.put("originalPrice", d.getBigDecimal("originalPrice"));
        o.put("tags", d.getString("tags"));
        o.put("summary", d.getString("summary"));
        o.put("richIngredients", d.getString("ingredients"));
        o.put("restCount", d.getIntValue("stock"));
        o.put("main", d.getBooleanValue("main"));
        return o;
    }

    /** The app's Cart for a week cart: its lines with their weekday, totals, the last kitchen touched. */
    static JSONObject cart(TasteStore taste, String uuid) {
        JSONArray items = new JSONArray();
        int quantity = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (Line line : taste.cart(uuid)) {
            BigDecimal price = line.dish.getBigDecimal("price");
            BigDecimal amount = price.multiply(BigDecimal.valueOf(line.quantity));
            JSONObject item = new JSONObject(true);
            item.put("productId", line.dish.getLongValue("id"));
            item.put("name", line.dish.getString("name"));
            item.put("quantity", line.quantity);
            item.put("price", price);
            item.put("amount", amount);
            item.put("week", line.week);
            items.add(item);
            quantity += line.quantity;
            total = total.add(amount);
        }
        JSONObject o = new JSONObject(true);
        o.put("merchantId", taste.lastMerchant.get(uuid));
        o.put("today", false);
        o.put("items", items);
        o.put("totalQuantity", quantity);
        o.put("totalAmount", total);
        o.put("productTotalAmount", total);
        o.put("merchantDeliverFee", 0);
        o.put("deliveryFree", true);
        o.put("extra", new JSONObject());
        return o;
    }
}
