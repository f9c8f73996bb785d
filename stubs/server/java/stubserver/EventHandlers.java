// Stub server standing in for the app's server: events (activities) and the kitchens or dishes each lists (EventFacade).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EventHandlers {

    /** Kitchens farther than this from the position sent don't deliver there (the app's 2 km). */
    public static final double DELIVERY_M = 2000;

    /** The "events" section of the seed: id, type (1 kitchens, 2 and 4 dishes), position, title, img, content, merchants or products. */
    static List<JSONObject> seed(String section) throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(StubServer.dataFile())), StandardCharsets.UTF_8));
        JSONArray list = data.getJSONArray(section);
        List<JSONObject> out = new ArrayList<JSONObject>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) out.add(list.getJSONObject(i));
        }
        return out;
    }

    public static void register(Router router, final Store store) throws IOException {
        final List<JSONObject> events = seed("events");
        // getEvents: the events grouped by the position of the kitchen list they show at.
        router.add("GET", "/api/activity/index", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Map<Integer, JSONArray> byPosition = new TreeMap<Integer, JSONArray>();
                for (JSONObject e : events) {
                    JSONArray at = byPosition.get(e.getInteger("position"));
                    if (at == null) byPosition.put(e.getInteger("position"), at = new JSONArray());
                    at.add(event(call, e));
                }
                JSONArray list = new JSONArray();
                for (Map.Entry<Integer, JSONArray> p : byPosition.entrySet()) {
                    JSONObject pos = new JSONObject(true);
                    pos.put("position", p.getKey());
                    pos.put("activity", p.getValue());
                    list.add(pos);
                }
                return Router.ok(list);
            }
        });
        // getEvent: a page of the event's kitchens (EventMerchant) or dishes (MerchantResponse with
        // that one dish), as a JSON text the app parses by the event's type.
        router.add("GET", "/api/activity/{activityId}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                long id = call.varLong("activityId");
                double lat = call.queryDouble("lat"), lng = call.queryDouble("lng");
                int page = call.queryInt("page"), size = call.queryInt("size");
                if (page < 0 || size <= 0) return Router.fail("分页参数错误");
                JSONObject e = null;
                for (JSONObject candidate : events) {
                    if (candidate.getLongValue("id") == id) e = candidate;
                }
                if (e == null) return Router.fail("活动不存在");
                JSONArray list = new JSONArray();
                synchronized (store) {
                    if (e.getIntValue("type") == 1) {
                        for (Object rid : MerchantHandlers.page(e.getJSONArray("merchants"), page, size)) {
                            Store.Merchant m = store.merchant(((Number) rid).longValue());
                            if (m != null) list.add(eventMerchant(call, m, lat, lng));
                        }
                    } else {
                        for (Object pid : MerchantHandlers.page(e.getJSONArray("products"), page, size)) {
                            Store.Merchant m = merchantOf(store, ((Number) pid).longValue());
                            if (m == null) continue;
                            Store.Product p = null;
                            for (Store.Product candidate : m.products) {
                                if (candidate.id == ((Number) pid).longValue()) p = candidate;
                            }
                            list.add(withFar(MerchantHandlers.merchantResponse(call, store, m, lat, lng, Collections.singletonList(p))));
                        }
                    }
                }
                return Router.ok(list.toJSONString());
            }
        });
    }

    static JSONObject event(Router.Call call, JSONObject e) {
        JSONObject o = new JSONObject(true);
        o.put("id", e.getLongValue("id"));
        o.put("type", e.getIntValue("type"));
        o.put("img", call.fileUrl(e.getString("img")));
        o.put("title", e.getString("title"));
        o.put("content", e.getString("content"));
        return o;
    }

    static JSONObject eventMerchant(Router.Call call, Store.Merchant m, double lat, double lng) {
        JSONObject o = new JSONObject(true);
        o.put("merchantId", m.rid);
        o.put("merchantName", m.name);
        o.put("headPic", call.fileUrl(m.headPic));
        o.put("pictures", call.fileUrl(m.pictures.split(",")[0]));
        o.put("recommendReason", m.comment);
        o.put("outOfDistance", Store.distance(lat, lng, m.lat, m.lng) > DELIVERY_M);
        return o;
    }

    /** A MerchantResponse whose merchant tells whether it delivers to the position sent (far). */
    static JSONObject withFar(JSONObject response) {
        JSONObject merchant = response.getJSONObject("merchant");
        merchant.put("far", merchant.getLongValue("distance") > DELIVERY_M);
        return response;
    }

    static Store.Merchant merchantOf(Store store, long productId) {
        for (Store.Merchant m : store.merchants()) {
            for (Store.Product p : m.products) {
                if (p.id == productId) return m;
            }
        }
        return null;
    }
}
