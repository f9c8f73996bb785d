// Stub server standing in for the app's server: the address book of each user (AddressFacade).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class AddressHandlers {

    /** One address: who receives it, the text the app shows, and where it is. */
    public static class Address {
        public long id, uid;
        public String name, phone, address, address1, address2, detailAddress;
        public double latitude, longitude;
    }

    /** The addresses of each user, in the order added; ids are unique over the server. */
    public static class Book {
        private long lastId;
        private final Map<Long, List<Address>> byUser = new LinkedHashMap<Long, List<Address>>();

        public synchronized List<Address> of(long uid) {
            List<Address> list = byUser.get(uid);
            if (list == null) byUser.put(uid, list = new ArrayList<Address>());
            return list;
        }

        /** The user's address with that id, or null. */
        public synchronized Address get(long uid, long id) {
            for (Address a : of(uid)) if (a.id == id) return a;
            return null;
        }
    }

    private static final Map<Store, Book> BOOKS = Collections.synchronizedMap(new WeakHashMap<Store, Book>());

    /** The address book of a server's store (settlement and orders look addresses up in it). */
    public static Book of(Store store) {
        return BOOKS.get(store);
    }

    public static void register(Router router, final Store store) {
        final Book book = new Book();
        BOOKS.put(store, book);
        // getAddress: the user's addresses.
        router.add("GET", "/api/addresses", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                JSONArray list = new JSONArray();
                synchronized (book) {
                    for (Address a : book.of(uid)) list.add(json(a));
                }
                return Router.ok(list);
            }
        });
        // addAddress: a new address from the body; answers it with its id.
        router.add("POST", "/api/addresses", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                JSONObject b = call.json();
                String bad = check(b);
                if (bad != null) return Router.fail(bad);
                synchronized (book) {
                    Address a = new Address();
                    a.id = ++book.lastId;
                    a.uid = uid;
                    fill(a, b);
                    book.of(uid).add(a);
                    return Router.ok(json(a));
                }
            }
        });
        // editAddress: the body names the address by its id.
        router.add("PUT", "/api/addresses", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                JSONObject b = call.json();
                String bad = check(b);
                if (bad != null) return Router.fail(bad);
                synchronized (book) {
                    Address a = book.get(uid, b.getLongValue("id"));
                    if (a == null) return Router.fail("地址不存在");
                    fill(a, b);
                    return Router.ok(json(a));
                }
            }
        });
        // removeAddress: answers ret 1 when the user's address is gone.
        router.add("DELETE", "/api/addresses/{id}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                synchronized (book) {
                    Address a = book.get(uid, call.varLong("id"));
                    if (a == null) return Router.fail("地址不存在");
                    book.of(uid).remove(a);
                    return Router.result(Router.RET_OK, "地址已删除", null);
                }
            }
        });
    }

    /** The server's own checks of an address: a receiver, a mobile, the address. */
    private static String check(JSONObject b) {
        if (isEmpty(b.getString("name"))) return "姓名不能为空";
        String phone = b.getString("phone");
        if (isEmpty(phone) || !Accounts.MOBILE.matcher(phone).matches()) return "手机号格式不正确";
        if (isEmpty(b.getString("address"))) return "地址不能为空";
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static void fill(Address a, JSONObject b) {
        a.name = b.getString("name");
        a.phone = b.getString("phone");
        a.address = b.getString("address");
        a.address1 = b.getString("address1");
        a.address2 = b.getString("address2");
        a.detailAddress = b.getString("detailAddress");
        a.latitude = b.getDoubleValue("latitude");
        a.longitude = b.getDoubleValue("longitude");
    }

    /** The fields of the app's UserAddress. */
    static JSONObject json(Address a) {
        JSONObject o = new JSONObject(true);
        o.put("id", a.id);
        o.put("name", a.name);
        o.put("phone", a.phone);
        o.put("address", a.address);
        o.put("address1", a.address1);
        o.put("address2", a.address2);
        o.put("detailAddress", a.detailAddress);
        o.put("latitude", a.latitude);
        o.put("longitude", a.longitude);
        return o;
    }
}
