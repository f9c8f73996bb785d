// Stub server standing in for the app's server: favourite merchants of the logged-in user (FavoriteFacade).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoriteHandlers {

    public static final String LOGIN_EXPIRED = "登录已过期，请重新登录";

    public static void register(Router router, final Store store) throws IOException {
        // "favorites" in the seed: uid and the merchants (rids) the user keeps, in the order added.
        for (JSONObject f : CouponStore.section(StubServer.dataFile(), "favorites")) {
            for (Object rid : f.getJSONArray("merchants")) store.favorites(f.getLongValue("uid")).add(((Number) rid).longValue());
        }
        // getFavoriteMerchants: from = the page (0-based), of size; the latest added first.
        router.add("GET", "/api/merchants/favorites", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                int page = call.queryInt("from"), size = call.queryInt("size");
                if (page < 0 || size <= 0) return Router.fail("分页参数错误");
                JSONArray list = new JSONArray();
                synchronized (store) {
                    Store.User user = loggedIn(store, call);
                    if (user == null) return Router.result(Router.RET_TOKEN_EXPIRED, LOGIN_EXPIRED, null);
                    List<Long> rids = new ArrayList<Long>(store.favorites(user.uid));
                    Collections.reverse(rids);
                    for (long rid : MerchantHandlers.page(rids, page, size)) {
                        Store.Merchant m = store.merchant(rid);
                        JSONObject o = new JSONObject(true);
                        o.put("rid", m.rid);
                        o.put("name", m.name);
                        o.put("headPic", call.fileUrl(m.headPic));
                        o.put("tags", m.tags);
                        list.add(o);
                    }
                }
                return Router.ok(list);
            }
        });
        // favorite / cacelFavorite: answer whether the merchant is now a favourite.
        router.add("POST", "/api/merchants/{id}/favorites", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                return setFavorite(store, call, true);
            }
        });
        router.add("POST", "/api/merchants/{id}/favorites/cancel", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                return setFavorite(store, call, false);
            }
        });
    }

    private static Object setFavorite(Store store, Router.Call call, boolean favorite) {
        long id = call.varLong("id");
        synchronized (store) {
            Store.User user = loggedIn(store, call);
            if (user == null) return Router.result(Router.RET_TOKEN_EXPIRED, LOGIN_EXPIRED, null);
            if (store.merchant(id) == null) return Router.fail("厨房不存在");
            if (favorite) store.favorites(user.uid).add(id);
            else store.favorites(user.uid).remove(id);
            JSONObject result = new JSONObject(true);
            result.put("favorited", favorite);
            return Router.ok(result);
        }
    }

    /** MerchantResponse.hasFavorite: false when no user is logged in. */
    static boolean isFavorite(Store store, Router.Call call, long merchantId) {
        synchronized (store) {
            Store.User user = loggedIn(store, call);
            return user != null && store.favorites(user.uid).contains(merchantId);
        }
    }

    /** The user whose log-in token the X-Auth-Token header (call.token()) carries; null for a missing or unknown one. */
    static Store.User loggedIn(Store store, Router.Call call) {
        Long uid = store.accounts().uidForToken(call.token());
        return uid == null ? null : store.user(uid);
    }
}
