// Stub server standing in for the app's server: the red packets (coupons) of each user (CouponFacade.getCoupons).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CouponHandlers {

    /** One user's coupon; used once an order takes it. */
    public static class Coupon {
        public long id, uid;
        public String name;
        public BigDecimal amount, usageCondition;
        public LocalDateTime availableDate, expireDate;
        public boolean hasUsed, locked;

        /** Not used, not locked, and valid at that moment. */
        public boolean usableAt(LocalDateTime now) {
            return !hasUsed && !locked && !now.isBefore(availableDate) && now.isBefore(expireDate);
        }
    }

    /**
     * The coupons of each user: the seed's "coupons" are given to a user the first time the user's
     * coupons are asked for.
     */
    public static class Wallet {
        private final List<JSONObject> gifts;
        private final Map<Long, List<Coupon>> byUser = new HashMap<Long, List<Coupon>>();
        private long lastId;

        Wallet(List<JSONObject> gifts) {
            this.gifts = gifts;
        }

        public synchronized List<Coupon> of(long uid, LocalDate today) {
            List<Coupon> list = byUser.get(uid);
            if (list == null) {
                byUser.put(uid, list = new ArrayList<Coupon>());
                for (JSONObject g : gifts) {
                    Coupon c = new Coupon();
                    c.id = ++lastId;
                    c.uid = uid;
                    c.name = g.getString("name");
                    c.amount = g.getBigDecimal("amount");
                    c.usageCondition = g.getBigDecimal("usageCondition");
                    c.availableDate = today.plusDays(g.getIntValue("fromDays")).atStartOfDay();
                    c.expireDate = today.plusDays(g.getIntValue("toDays") + 1).atStartOfDay();
                    list.add(c);
                }
            }
            return list;
        }

        /** The user's coupon with that id, or null. */
        public synchronized Coupon get(long uid, long id, LocalDate today) {
            for (Coupon c : of(uid, today)) if (c.id == id) return c;
            return null;
        }
    }

    private static final Map<Store, Wallet> WALLETS = Collections.synchronizedMap(new WeakHashMap<Store, Wallet>());

    /** The coupons of a server's store (settlement and orders use them). */
    public static Wallet of(Store store) {
        return WALLETS.get(store);
    }

    public static void register(Router router, final Store store) throws IOException {
        final Wallet wallet = new Wallet(EventHandlers.seed("coupons"));
        WALLETS.put(store, wallet);
        // getCoupons: true = the coupons still to be used (unused, not expired), false = the used and
        // expired ones.
        router.add("GET", "/api/user/coupons/{isAble}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                boolean able = Boolean.parseBoolean(call.var("isAble"));
                LocalDateTime now = store.now();
                JSONArray list = new JSONArray();
                synchronized (wallet) {
                    for (Coupon c : wallet.of(uid, now.toLocalDate())) {
                        if (able == (!c.hasUsed && now.isBefore(c.expireDate))) list.add(json(c));
                    }
                }
                return Router.ok(list);
            }
        });
    }

    /** The fields of the app's Coupon. */
    static JSONObject json(Coupon c) {
        JSONObject o = new JSONObject(true);
        o.put("id", c.id);
        o.put("name", c.name);
        o.put("amount", c.amount);
        o.put("usageCondition", c.usageCondition);
        o.put("availableDate", Store.gsonDate(date(c.availableDate)));
        o.put("expireDate", Store.gsonDate(date(c.expireDate)));
        o.put("hasUsed", c.hasUsed);
        o.put("locked", c.locked);
        return o;
    }

    static Date date(LocalDateTime t) {
        return Date.from(t.atZone(Store.ZONE).toInstant());
    }
}
