// Stub server standing in for the app's server: the logged-in user's notices, seeded from the "notices" section of data.json (NoticeFacade), and the message summary (MessageFacade).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NoticeHandlers {

    public static void register(Router router, final Store store) throws IOException {
        // uid, type (2 a coupon came, else about the order orderNo), title, content, minutesAgo
        // (before the server started): the notices, newest first.
        final List<JSONObject> notices = new ArrayList<JSONObject>();
        for (JSONObject n : CouponStore.section(StubServer.dataFile(), "notices")) {
            JSONObject notice = new JSONObject(true);
            notice.put("uid", n.getLongValue("uid"));
            notice.put("type", n.getIntValue("type"));
            notice.put("title", n.getString("title"));
            notice.put("content", n.getString("content"));
            notice.put("createDate", CouponStore.date(store.now().minusMinutes(n.getLongValue("minutesAgo"))));
            notice.put("orderNo", n.getString("orderNo"));
            notices.add(notice);
        }
        Collections.sort(notices, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getDate("createDate").compareTo(a.getDate("createDate"));
            }
        });
        // getNotices: from = the page (0-based), of size.
        router.add("GET", "/api/notices", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                int page = call.queryInt("from"), size = call.queryInt("size");
                if (page < 0 || size <= 0) return Router.fail("分页参数错误");
                JSONArray list = new JSONArray();
                for (JSONObject n : MerchantHandlers.page(of(notices, uid), page, size)) {
                    JSONObject o = new JSONObject(true);
                    o.put("type", n.getIntValue("type"));
                    o.put("title", n.getString("title"));
                    o.put("content", n.getString("content"));
                    o.put("createDate", Store.gsonDate(n.getDate("createDate")));
                    o.put("orderNo", n.getString("orderNo"));
                    list.add(o);
                }
                return Router.ok(list);
            }
        });
        // getMessageSummary: the user's notices, orders in progress and orders waiting for a comment.
        router.add("GET", "/api/user/messageSummary", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                JSONObject summary = new JSONObject(true);
                int inProgress = 0, waitForComment = 0;
                for (OrderHandlers.Order o : OrderStatusHandlers.orders(store, uid)) {
                    if (OrderStatusHandlers.inProgress(o)) inProgress++;
                    if (OrderStatusHandlers.waitsForComment(o)) waitForComment++;
                }
                summary.put("inProgressCount", inProgress);
                summary.put("waitForCommentCount", waitForComment);
                summary.put("noticeCount", of(notices, uid).size());
                return Router.ok(summary);
            }
        });
    }

    private static List<JSONObject> of(List<JSONObject> notices, long uid) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject n : notices) if (n.getLongValue("uid") == uid) list.add(n);
        return list;
    }
}
