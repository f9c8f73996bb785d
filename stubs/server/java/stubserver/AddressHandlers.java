// Stub server standing in for the app's server: the logged-in user's addresses (AddressFacade.getAddress, addAddress).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AddressHandlers {

    public static void register(Router router, final Store store) {
        // uid -> that user's addresses, in the order added
        final Map<Long, JSONArray> books = new HashMap<Long, JSONArray>();
        final long[] lastId = {0};
        router.add("GET", "/api/addresses", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                synchronized (store) {
                    Store.User user = FavoriteHandlers.loggedIn(store, call);
                    if (user == null) return Router.result(Router.RET_TOKEN_EXPIRED, FavoriteHandlers.LOGIN_EXPIRED, null);
                    JSONArray book = books.get(user.uid);
                    return Router.ok(book != null ? book : new JSONArray());
                }
            }
        });
        // addAddress: the UserAddress body {name, phone, address, latitude, longitude}; answers it with its new id.
        router.add("POST", "/api/addresses", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                JSONObject body = call.json();
                synchronized (store) {
                    Store.User user = FavoriteHandlers.loggedIn(store, call);
                    if (user == null) return Router.result(Router.RET_TOKEN_EXPIRED, FavoriteHandlers.LOGIN_EXPIRED, null);
                    if (isBlank(body.getString("name")) || isBlank(body.getString("phone")) || isBlank(body.getString("address"))) {
                        return Router.fail("地址信息不完整");
                    }
                    JSONObject a = new JSONObject(true);
                    a.put("id", ++lastId[0]);
                    a.put("name", body.getString("name"));
                    a.put("phone", body.getString("phone"));
                    a.put("address", body.getString("address"));
                    a.put("latitude", body.getDoubleValue("latitude"));
                    a.put("longitude", body.getDoubleValue("longitude"));
                    JSONArray book = books.get(user.uid);
                    if (book == null) books.put(user.uid, book = new JSONArray());
                    book.add(a);
                    return Router.ok(a);
                }
            }
        });
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
