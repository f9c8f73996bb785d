// Stub server standing in for the app's server: the logged-in user's gift vouchers and their exchange (GiftFacade).
package stubserver;

import com.alibaba.fastjson.JSONArray;

public class GiftHandlers {

    /** getGifts' type: the vouchers not yet expired, or the expired ones. */
    public static final int AVAILABLE = 1, EXPIRED = 2;

    public static void register(Router router, final Store store) {
        router.add("GET", "/api/giftBag/getMyGifts", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                int type = call.queryInt("type"), page = call.queryInt("page"), size = call.queryInt("size");
                if (type != AVAILABLE && type != EXPIRED) return Router.fail("礼品券类型错误");
                if (page < 0 || size <= 0) return Router.fail("分页参数错误");
                JSONArray list = new JSONArray();
                for (GiftStore.Gift g : MerchantHandlers.page(store.gifts().list(uid, type == AVAILABLE), page, size)) {
                    list.add(GiftStore.json(g));
                }
                return Router.ok(list);
            }
        });
        // exchangeGift: the user's voucher with that code, once, while it is valid.
        router.add("GET", "/api/giftBag/{code}/exchange", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                String bad = store.gifts().exchange(uid, call.var("code"));
                return bad != null ? Router.fail(bad) : Router.result(Router.RET_OK, "兑换成功", call.var("code"));
            }
        });
    }
}
