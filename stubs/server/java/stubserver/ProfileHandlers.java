// Stub server standing in for the app's server: the logged-in user's profile: nickname and head picture (UserFacade.changeUser).
package stubserver;

import com.alibaba.fastjson.JSONObject;

public class ProfileHandlers {

    /** The nickname's length, as the app's edit screen allows it. */
    public static final int NICK_MIN = 2, NICK_MAX = 8;

    public static void register(Router router, final Store store) {
        // changeUser: the fields the app sets (nickName, headPic...; the others come as null or 0 and
        // are left as they are); answers the user as now stored.
        router.add("POST", "/api/users", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                JSONObject b = call.json();
                synchronized (store) {
                    Long uid = store.accounts().uidForToken(call.token());
                    if (uid == null) return Accounts.expired();
                    Store.User u = store.user(uid);
                    String nick = b.getString("nickName");
                    if (nick != null) {
                        nick = nick.trim();
                        if (nick.length() < NICK_MIN || nick.length() > NICK_MAX) return Router.fail("昵称应为2-8个字");
                        u.nickName = nick;
                    }
                    if (b.getString("headPic") != null) u.headPic = b.getString("headPic");
                    if (b.getString("description") != null) u.description = b.getString("description");
                    if (b.getString("city") != null) u.city = b.getString("city");
                    if (b.getString("region") != null) u.region = b.getString("region");
                    return Router.result(Router.RET_OK, "修改成功", store.accounts().userJson(call, u));
                }
            }
        });
    }
}
