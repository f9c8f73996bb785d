// Stub server standing in for the app's server: the users' gift vouchers (gift bags) and their exchange codes, seeded from the "gifts" section of data.json.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each user's gift vouchers: type 2 electronic, 3 a thing sent by post; status 0 to exchange, 1
 * exchanged, 2 sent. Guarded by the store's lock.
 */
public class GiftStore {

    public static class Gift {
        public long uid;
        public String code, name;
        public int type, status;
        public Date availableDate, expireDate;
    }

    private final Store store;
    private final List<Gift> gifts = new ArrayList<Gift>();

    /** availableDays / expireDays count from the server's first day, as for coupons. */
    GiftStore(Store store, String dataFile) throws IOException {
        this.store = store;
        for (JSONObject s : CouponStore.section(dataFile, "gifts")) {
            Gift g = s.toJavaObject(Gift.class);
            g.availableDate = CouponStore.date(store.today().plusDays(s.getIntValue("availableDays")).atStartOfDay());
            g.expireDate = CouponStore.date(store.today().plusDays(s.getIntValue("expireDays")).atTime(23, 59, 59));
            gifts.add(g);
        }
    }

    /** The user's gift vouchers that have not expired (available) or have. */
    public List<Gift> list(long uid, boolean available) {
        synchronized (store) {
            Date now = CouponStore.date(store.now());
            List<Gift> list = new ArrayList<Gift>();
            for (Gift g : gifts) {
                if (g.uid == uid && available == g.expireDate.after(now)) list.add(g);
            }
            return list;
        }
    }

    /** Exchanges the user's voucher with that code; null when done, else why not. */
    public String exchange(long uid, String code) {
        synchronized (store) {
            Date now = CouponStore.date(store.now());
            for (Gift g : gifts) {
                if (g.uid != uid || !g.code.equalsIgnoreCase(code)) continue;
                if (g.status != 0) return "该兑换码已兑换";
                if (!g.expireDate.after(now)) return "该兑换码已过期";
                if (g.availableDate.after(now)) return "该兑换码尚未生效";
                g.status = 1;
                return null;
            }
            return "兑换码无效";
        }
    }

    /** Vouchers of the user still to exchange that expire within CouponStore.EXPIRING_DAYS. */
    public int expiringSoon(long uid) {
        synchronized (store) {
            Date soon = CouponStore.date(store.now().plusDays(CouponStore.EXPIRING_DAYS));
            int n = 0;
            for (Gift g : list(uid, true)) if (g.status == 0 && g.expireDate.before(soon)) n++;
            return n;
        }
    }

    /** The fields of the app's Gift. */
    static JSONObject json(Gift g) {
        JSONObject o = new JSONObject(true);
        o.put("code", g.code);
        o.put("name", g.name);
        o.put("type", g.type);
        o.put("status", g.status);
        o.put("availableDate", Store.gsonDate(g.availableDate));
        o.put("expireDate", Store.gsonDate(g.expireDate));
        return o;
    }
}
