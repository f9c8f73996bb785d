// Stub server standing in for the app's server: upload tokens (UserFacade.getUploadToken), the Qiniu upload the app's Qiniu stand-in sends to, and the stored files.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

public class QiniuHandlers {

    public static final Duration TOKEN_LIFE = Duration.ofHours(1);

    public static void register(Router router, final Store store) {
        final SecureRandom random = new SecureRandom();
        final Map<String, LocalDateTime> tokens = new HashMap<String, LocalDateTime>();   // upload token -> expiry
        // getUploadToken: a token for uploads to the bucket, for a logged-in user, valid an hour.
        router.add("GET", "/api/qiniu/token/{bucket}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                synchronized (store) {
                    if (store.accounts().uidForToken(call.token()) == null) return Accounts.expired();
                    String token = call.var("bucket") + ":" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                    tokens.put(token, store.now().plus(TOKEN_LIFE));
                    return Router.ok(token);
                }
            }
        });
        // Body = the file's bytes. No key: the file is stored under its hash, as Qiniu does.
        router.add("POST", "/qiniu/upload", true, new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                String token = call.query("token");
                if (token == null || token.isEmpty()) return error(401, "token not specified");
                synchronized (store) {
                    LocalDateTime expires = tokens.get(token);
                    if (expires == null) return error(401, "bad token");
                    if (!store.now().isBefore(expires)) return error(401, "expired token");
                }
                if (call.body.length == 0) return error(400, "file is empty");
                String type = call.header("Content-Type");
                Store.StoredFile f = store.putFile(call.query("key"), call.body, type != null ? type : "application/octet-stream");
                JSONObject o = new JSONObject(true);
                o.put("key", f.key);
                o.put("hash", f.hash);
                return o;
            }
        });
        router.add("GET", "/qiniu/files/{key}", true, new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                String key = call.var("key");
                Store.StoredFile f = store.file(key);
                // The app asks for a style of the picture after a '-' (ImageLoader: -q75, -60 ...):
                // the stored picture serves every style.
                if (f == null && key.lastIndexOf('-') > 0) f = store.file(key.substring(0, key.lastIndexOf('-')));
                if (f == null) return error(404, "no such file or directory");
                return new Router.Raw(200, f.mimeType, f.bytes);
            }
        });
    }

    private static Router.Raw error(int status, String msg) {
        JSONObject o = new JSONObject();
        o.put("error", msg);
        return Router.json(status, o);
    }
}
