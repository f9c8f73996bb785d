// Stub server standing in for the app's server: push device registration (PushFacade).
package stubserver;

import com.alibaba.fastjson.JSONObject;

public class PushHandlers {

    public static void register(Router router, final Store store) {
        // addDevice: the device (uuid) and the user it is logged in as; no uid unbinds it.
        router.add("POST", "/api/devices", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                JSONObject body = call.json();
                String uuid = body.getString("uuid");
                if (uuid == null || uuid.isEmpty()) return Router.fail("uuid不能为空");
                synchronized (store) {
                    // a uid binds the device to that user only with the user's own token
                    if (body.getLong("uid") != null && !body.getLong("uid").equals(store.accounts().uidForToken(call.token()))) return Accounts.expired();
                    Store.Device d = store.deviceFor(uuid);
                    d.uid = body.getLong("uid");
                    fromCookie(d, call);
                }
                return Router.result(Router.RET_OK, "设备已登记", null);
            }
        });
        // updateDeviceToken: the push client id of the device; may come before /api/devices.
        router.add("POST", "/api/deviceToken", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                JSONObject body = call.json();
                String uuid = body.getString("uuid");
                String token = body.getString("deviceToken");
                if (uuid == null || uuid.isEmpty()) return Router.fail("uuid不能为空");
                if (token == null || token.isEmpty()) return Router.fail("deviceToken不能为空");
                synchronized (store) {
                    if (body.getLong("uid") != null && !body.getLong("uid").equals(store.accounts().uidForToken(call.token()))) return Accounts.expired();
                    Store.Device d = store.deviceFor(uuid);
                    d.deviceToken = token;
                    d.uid = body.getLong("uid");
                    fromCookie(d, call);
                }
                return Router.result(Router.RET_OK, "推送标识已更新", null);
            }
        });
    }

    private static void fromCookie(Store.Device d, Router.Call call) {
        d.platform = call.cookie("device");
        d.appVersion = call.cookie("version");
        d.bundleId = call.cookie("bundleId");
        d.updated = System.currentTimeMillis();
    }
}
