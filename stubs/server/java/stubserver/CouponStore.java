// Stub server standing in for the app's server: the users' coupons (red packets), seeded from the "coupons" section of data.json (a user's own, and those a user with none there is given), with their states.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each user's coupons. Guarded by the store's lock. Settlement and orders use {@link #coupon},
 * {@link #usableNow} and {@link #markUsed}.
 */
public class CouponStore {

    /** A coupon counts as "about to expire" this many days before its expiry. */
    public static final int EXPIRING_DAYS = 3;

    public static class Coupon {
        public long id, uid;
        public String name;
        public BigDecimal amount;
        public BigDecimal usageCondition;   // the order amount from which it may be used; 0 = any amount
        public Date availableDate, expireDate;
        public boolean hasUsed, locked;
        public boolean invite;              // a reward for inviting a friend (couponSummary adds these up)
    }

    private final Store store;
    private final List<Coupon> coupons = new ArrayList<Coupon>();
    /** The seed's coupons without a uid: what a user with none in the seed is given on first asking. */
    private final List<JSONObject> welcome = new ArrayList<JSONObject>();
    /** The users whose coupons are set: those seeded, and those given the welcome ones. */
    private final Set<Long> given = new HashSet<Long>();
    private long lastId;

    /**
     * availableDays / expireDays in the seed count from the server's first day (a user's coupon) or from
     * the day a coupon is given (a welcome one): from the start of the one, to the end of the other.
     */
    CouponStore(Store store, String dataFile) throws IOException {
        this.store = store;
        for (JSONObject s : section(dataFile, "coupons")) {
            if (!s.containsKey("uid")) {
                welcome.add(s);
                continue;
            }
            Coupon c = coupon(s, store.today());
            coupons.add(c);
            given.add(c.uid);
            lastId = Math.max(lastId, c.id);
        }
    }

    private static Coupon coupon(JSONObject s, LocalDate from) {
        Coupon c = s.toJavaObject(Coupon.class);
        c.availableDate = date(from.plusDays(s.getIntValue("availableDays")).atStartOfDay());
        c.expireDate = date(from.plusDays(s.getIntValue("expireDays")).atTime(23, 59, 59));
        return c;
    }

    /** The user's coupons; the welcome ones are given the first time they are asked for. */
    private List<Coupon> of(long uid) {
        if (given.add(uid)) {
            for (JSONObject s : welcome) {
                Coupon c = coupon(s, store.today());
                c.id = ++lastId;
                c.uid = uid;
                coupons.add(c);
            }
        }
        List<Coupon> list = new ArrayList<Coupon>();
        for (Coupon c : coupons) if (c.uid == uid) list.add(c);
        return list;
    }

    /** The user's coupons: usable ones (not used, not expired; a locked one too), or the others (used or expired). */
    public List<Coupon> list(long uid, boolean able) {
        synchronized (store) {
            Date now = date(store.now());
            List<Coupon> list = new ArrayList<Coupon>();
            for (Coupon c : of(uid)) {
                if (able == (!c.hasUsed && c.expireDate.after(now))) list.add(c);
            }
            return list;
        }
    }

    /** The coupons an order of that amount may use now: usable now, amount reaching usageCondition. */
    public List<Coupon> usable(long uid, BigDecimal orderAmount) {
        synchronized (store) {
            List<Coupon> list = new ArrayList<Coupon>();
            for (Coupon c : of(uid)) {
                if (usableNow(c) && orderAmount.compareTo(c.usageCondition) >= 0) list.add(c);
            }
            return list;
        }
    }

    /** Valid now (from its start, before its expiry), not used or locked. */
    public boolean usableNow(Coupon c) {
        synchronized (store) {
            Date now = date(store.now());
            return !c.hasUsed && !c.locked && !c.availableDate.after(now) && c.expireDate.after(now);
        }
    }

    public Coupon coupon(long uid, long id) {
        synchronized (store) {
            for (Coupon c : of(uid)) if (c.id == id) return c;
            return null;
        }
    }

    /** Marks the user's coupon used; false when it is not the user's or already used. */
    public boolean markUsed(long uid, long id) {
        synchronized (store) {
            Coupon c = coupon(uid, id);
            if (c == null || c.hasUsed) return false;
            c.hasUsed = true;
            c.locked = false;
            return true;
        }
    }

    /** Unused coupons of the user that expire within EXPIRING_DAYS. */
    public int expiringSoon(long uid) {
        synchronized (store) {
            LocalDateTime now = store.now();
            Date soon = date(now.plusDays(EXPIRING_DAYS));
            int n = 0;
            for (Coupon c : list(uid, true)) if (c.expireDate.before(soon)) n++;
            return n;
        }
    }

    /** What inviting friends has earned the user: the amounts of their invite rewards. */
    public BigDecimal totalReward(long uid) {
        synchronized (store) {
            BigDecimal sum = BigDecimal.ZERO;
            for (Coupon c : of(uid)) if (c.invite) sum = sum.add(c.amount);
            return sum;
        }
    }

    /** A section (an array of objects) of the seed file; empty when it has none. */
    static List<JSONObject> section(String dataFile, String name) throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        JSONArray list = data.getJSONArray(name);
        List<JSONObject> out = new ArrayList<JSONObject>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) out.add(list.getJSONObject(i));
        }
        return out;
    }

    /** A server-clock time as a Date. */
    static Date date(LocalDateTime t) {
        return Date.from(t.atZone(Store.ZONE).toInstant());
    }

    /** The fields of the app's Coupon. */
    static JSONObject json(Coupon c) {
        JSONObject o = new JSONObject(true);
        o.put("id", c.id);
        o.put("name", c.name);
        o.put("amount", c.amount);
        o.put("usageCondition", c.usageCondition);
        o.put("availableDate", Store.gsonDate(c.availableDate));
        o.put("expireDate", Store.gsonDate(c.expireDate));
        o.put("hasUsed", c.hasUsed);
        o.put("locked", c.locked);
        return o;
    }
}
