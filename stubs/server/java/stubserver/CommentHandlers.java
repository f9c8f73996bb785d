// Stub server standing in for the app's server: a merchant's comments, paged (CommentFacade.getCommentsById), a
// comment on one's finished order (CommentFacade.addComment) and one's own comments (UserFacade.getMyComments).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class CommentHandlers {

    public static void register(Router router, final Store store) {
        // getCommentsById: page (0-based) of size, newest first, replies listed as comments with cid set.
        router.add("GET", "/api/merchants/{mid}/comments", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                long mid = call.varLong("mid");
                int page = call.queryInt("page"), size = call.queryInt("size");
                if (page < 0 || size <= 0) return Router.fail("分页参数错误");
                if (store.merchant(mid) == null) return Router.fail("厨房不存在");
                JSONArray list = new JSONArray();
                for (Store.Comment c : MerchantHandlers.page(store.comments(mid), page, size)) {
                    list.add(comment(call, c));
                }
                return Router.ok(list);
            }
        });
        // addComment {orderId, content, star}: once, on one's own finished order, 1 to 5 stars; the
        // merchant's comments show it.
        router.add("POST", "/api/merchants/comments", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                JSONObject b = call.json();
                synchronized (store) {
                    OrderHandlers.Order o = OrderHandlers.of(store).byId(uid, b.getLongValue("orderId"));
                    if (o == null) return Router.fail("订单不存在");
                    if (o.status != OrderHandlers.DONE) return Router.fail("订单完成后才能评价");
                    if (o.commented) return Router.fail("这个订单已经评价过了");
                    int star = b.getIntValue("star");
                    if (star < 1 || star > 5) return Router.fail("请给厨房打分");
                    String content = b.getString("content") != null ? b.getString("content") : "";
                    if (content.length() > 150) return Router.fail("评论内容不能超过150字");
                    Store.User u = store.user(uid);
                    Store.Comment c = new Store.Comment();
                    c.merchantId = o.merchantId;
                    c.orderId = o.id;
                    c.uid = uid;
                    c.nickName = u.nickName;
                    c.headPic = u.headPic;
                    c.content = content;
                    c.star = star;
                    c.publishDate = CouponStore.date(store.now());
                    o.commented = true;
                    return Router.ok(comment(call, store.addComment(c)));
                }
            }
        });
        // getMyComments: page (0-based) of size of the user's comments, newest first.
        router.add("GET", "/api/user/comments", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                int page = call.queryInt("page"), size = call.queryInt("size");
                if (page < 0 || size <= 0) return Router.fail("分页参数错误");
                JSONArray list = new JSONArray();
                for (Store.Comment c : MerchantHandlers.page(store.commentsBy(uid), page, size)) {
                    list.add(comment(call, c));
                }
                return Router.ok(list);
            }
        });
    }

    /** The fields of the app's Comment. */
    static JSONObject comment(Router.Call call, Store.Comment c) {
        JSONObject o = new JSONObject(true);
        o.put("id", c.id);
        o.put("cid", c.cid);
        o.put("orderId", c.orderId);
        o.put("nickName", c.nickName);
        o.put("headPic", call.fileUrl(c.headPic));
        o.put("content", c.content);
        o.put("star", c.star);
        o.put("publishDate", c.publishDate != null ? Store.gsonDate(c.publishDate) : null);
        return o;
    }
}
