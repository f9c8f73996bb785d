// Stub server standing in for the app's server: the Qiniu upload the app's Qiniu stand-in sends to, and the stored files.
package stubserver;

import com.alibaba.fastjson.JSONObject;

public class QiniuHandlers {

    public static void register(Router router, final Store store) {
        // Body = the file's bytes. No key: the file is stored under its hash, as Qiniu does.
        router.add("POST", "/qiniu/upload", true, new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                String token = call.query("token");
                if (token == null || token.isEmpty()) return error(401, "token not specified");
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
                Store.StoredFile f = store.file(call.var("key"));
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
