// Stub server standing in for the app's server: favourite merchants of the logged-in user (FavoriteFacade).
package stubserver;

import com.alibaba.fastjson.JSONObject;

public class FavoriteHandlers {

    public static final String LOGIN_EXPIRED = "登录已过期，请重新登录";

    public static void register(Router router, final Store store) {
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
