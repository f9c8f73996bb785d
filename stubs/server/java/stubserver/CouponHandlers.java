// Stub server standing in for the app's server: the logged-in user's coupons, what inviting friends has earned, and the share messages (CouponFacade).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;

public class CouponHandlers {

    public static void register(Router router, final Store store) throws IOException {
        // "shares": type (1 a coupon to share after an order, 2 inviting friends), title, content,
        // url ({uid} = the sharing user), icon (a file key).
        final List<JSONObject> shares = CouponStore.section(StubServer.dataFile(), "shares");
        // getCoupons: true = usable (not used, not expired), false = used or expired.
        router.add("GET", "/api/user/coupons/{isAble}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                JSONArray list = new JSONArray();
                for (CouponStore.Coupon c : store.coupons().list(uid, Boolean.parseBoolean(call.var("isAble")))) {
                    list.add(CouponStore.json(c));
                }
                return Router.ok(list);
            }
        });
        router.add("GET", "/api/coupons/share/summary", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                JSONObject summary = new JSONObject(true);
                summary.put("totalReward", store.coupons().totalReward(uid));
                return Router.ok(summary);
            }
        });
        // share: the message of that type, its link naming the user.
        router.add("GET", "/api/coupons/share/{type}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                for (JSONObject s : shares) {
                    if (!s.getString("type").equals(call.var("type"))) continue;
                    JSONObject msg = new JSONObject(true);
                    msg.put("title", s.getString("title"));
                    msg.put("content", s.getString("content"));
                    msg.put("url", s.getString("url").replace("{uid}", String.valueOf(uid)));
                    msg.put("iconUrl", call.fileUrl(s.getString("icon")));
                    return Router.ok(msg);
                }
                return Router.fail("没有这种分享");
            }
        });
    }
}
