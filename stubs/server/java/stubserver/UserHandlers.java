// Stub server standing in for the app's server: log-in, register, passwords, SMS/voice codes and log-out (UserFacade).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class UserHandlers {

    public static void register(Router router, final Store store) {
        final Accounts accounts = store.accounts();
        // getValidSms / getVoiceSms: a new code to the mobile, by SMS or by a call (both go to the log).
        for (final String kind : new String[]{"sms", "voice"}) {
            router.add("GET", "/api/" + kind + "/{mp}", new Router.Handler() {
                @Override
                public Object handle(Router.Call call) {
                    String mobile = call.var("mp");
                    if (!Accounts.MOBILE.matcher(mobile).matches()) return failure("手机号格式不正确");
                    accounts.sendCode(mobile, kind.equals("voice"));
                    return success("验证码已发送", null);
                }
            });
        }
        // login (form username, password): the password, or a code sent to the mobile; a code makes
        // the account of a new mobile (without a password).
        router.add("POST", "/login", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) throws Exception {
                Map<String, String> form = form(call.body);
                String mobile = form.get("username"), password = form.get("password");
                if (mobile == null || mobile.isEmpty() || password == null || password.isEmpty()) {
                    return failure("请输入手机号和密码");
                }
                synchronized (store) {
                    Long uid = accounts.uidForMobile(mobile);
                    if (uid == null || !accounts.checkPassword(uid, password)) {
                        String bad = accounts.useCode(mobile, password);
                        if (bad != null && bad.startsWith("验证码已过期")) return failure(bad);
                        if (bad != null) return failure(uid == null ? "该手机号尚未注册" : "密码或验证码错误");
                        if (uid == null) uid = accounts.register(mobile, null).uid;
                    }
                    return loggedIn(call, store, uid, "登录成功");
                }
            }
        });
        // registe: {mobile, password, certCode}.
        router.add("POST", "/api/register", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                JSONObject b = call.json();
                String mobile = b.getString("mobile"), password = b.getString("password");
                if (mobile == null || !Accounts.MOBILE.matcher(mobile).matches()) return failure("请输入正确的手机号");
                String bad = Accounts.passwordRule(password);
                if (bad != null) return failure(bad);
                synchronized (store) {
                    if (accounts.uidForMobile(mobile) != null) return failure("该手机号已注册，请直接登录");
                    bad = accounts.useCode(mobile, b.getString("certCode"));
                    if (bad != null) return failure(bad);
                    return loggedIn(call, store, accounts.register(mobile, password).uid, "注册成功");
                }
            }
        });
        // changePwd: {mobile, password, certCode}: a forgotten password, the code proves the mobile;
        // without a code the user's own token, and the old password if there is one (oldPassword).
        // Ends the user's other sessions and answers a new token.
        router.add("POST", "/api/changePwd", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                JSONObject b = call.json();
                String mobile = b.getString("mobile"), password = b.getString("password"), code = b.getString("certCode");
                if (mobile == null || !Accounts.MOBILE.matcher(mobile).matches()) return failure("请输入正确的手机号");
                String bad = Accounts.passwordRule(password);
                if (bad != null) return failure(bad);
                synchronized (store) {
                    Long uid = accounts.uidForMobile(mobile);
                    if (code != null && !code.isEmpty()) {
                        if (uid == null) return failure("该手机号尚未注册");
                        bad = accounts.useCode(mobile, code);
                        if (bad != null) return failure(bad);
                    } else {
                        Long me = accounts.uidForToken(call.token());
                        if (me == null) return Accounts.expired();
                        if (!me.equals(uid)) return failure("只能修改自己的密码");
                        if (accounts.hasPassword(me) && !accounts.checkPassword(me, b.getString("oldPassword"))) {
                            return failure("原密码错误");
                        }
                    }
                    accounts.setPassword(uid, password);
                    return loggedIn(call, store, uid, "密码已修改");
                }
            }
        });
        // logout (headers uuid, x-auth-token): ends the session and unbinds the device from the user.
        router.add("POST", "/logout", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                String token = call.header("x-auth-token");
                synchronized (store) {
                    Long uid = accounts.uidForToken(token);
                    if (uid == null) return Accounts.expired();
                    accounts.revoke(token);
                    Store.Device d = store.device(call.header("uuid"));
                    if (d != null && uid.equals(d.uid)) d.uid = null;
                }
                return Router.result(Router.RET_OK, "已退出登录", null);
            }
        });
    }

    /** BaseResponse {success, msg, data} with UserResponse {user, token} and a new token. */
    private static JSONObject loggedIn(Router.Call call, Store store, long uid, String msg) {
        JSONObject data = new JSONObject(true);
        data.put("user", store.accounts().userJson(call, store.user(uid)));
        data.put("token", store.accounts().issueToken(uid));
        return success(msg, data);
    }

    private static JSONObject success(String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("success", true);
        o.put("msg", msg);
        if (data != null) o.put("data", data);
        return o;
    }

    private static JSONObject failure(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("success", false);
        o.put("msg", msg);
        return o;
    }

    private static Map<String, String> form(byte[] body) throws Exception {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }
}
