// Stub server standing in for the app's server: a merchant's comments, paged (CommentFacade.getCommentsById).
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
