// Stub server standing in for the app's server: routes "METHOD /path/{var}" to handlers, logs each request, writes the answers.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Router implements HttpHandler {

    /** The app's base URL ends in /yamikitchen/; Retrofit joins "/api/..." onto it. */
    public static final String PREFIX = "/yamikitchen";

    /** Result.ret codes, as YamiConstants.SERVER_RET_CODE_*. */
    public static final int RET_ERROR = 0, RET_OK = 1, RET_DELETE_OK = 2, RET_TOKEN_EXPIRED = 3, RET_ALERT = 4;

    public interface Handler {
        /** Returns a JSON-able object (sent with 200) or a Raw answer. */
        Object handle(Call call) throws Exception;
    }

    /** A non-JSON answer, or one with another status. */
    public static class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** Thrown by handlers for an HTTP error (bad parameter, missing file...). */
    public static class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static class Route {
        String method;
        String[] parts;
        boolean bareToo;
        Handler handler;
    }

    private final Store store;
    private final List<Route> routes = new ArrayList<Route>();

    public Router(Store store) {
        this.store = store;
    }

    /** A route under /yamikitchen. */
    public void add(String method, String pattern, Handler handler) {
        add(method, pattern, false, handler);
    }

    /** bareToo: also served without the /yamikitchen prefix (the Qiniu stand-in's endpoints). */
    public void add(String method, String pattern, boolean bareToo, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.parts = pattern.substring(1).split("/");
        r.bareToo = bareToo;
        r.handler = handler;
        routes.add(r);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        long start = System.currentTimeMillis();
        Raw answer;
        try {
            answer = dispatch(ex);
        } catch (HttpError e) {
            answer = json(e.status, result(RET_ERROR, e.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            answer = json(500, result(RET_ERROR, String.valueOf(e), null));
        }
        ex.getResponseHeaders().set("Content-Type", answer.contentType);
        ex.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        OutputStream out = ex.getResponseBody();
        out.write(answer.body);
        out.close();
        store.log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + answer.status
                + " (" + (System.currentTimeMillis() - start) + " ms)");
    }

    private Raw dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getRawPath();
        boolean prefixed = path.equals(PREFIX) || path.startsWith(PREFIX + "/");
        if (prefixed) path = path.substring(PREFIX.length());
        String[] parts = path.length() > 1 ? path.substring(1).split("/") : new String[0];
        boolean pathMatched = false;
        Route best = null;
        Map<String, String> bestVars = null;
        for (Route r : routes) {
            if (!prefixed && !r.bareToo) continue;
            Map<String, String> vars = match(r.parts, parts);
            if (vars == null) continue;
            pathMatched = true;
            if (!r.method.equals(ex.getRequestMethod())) continue;
            // a fixed segment wins over a {var} (/api/orders/inProgress before /api/orders/{no})
            if (best == null || vars.size() < bestVars.size()) {
                best = r;
                bestVars = vars;
            }
        }
        if (best == null) throw new HttpError(pathMatched ? 405 : 404, "no such endpoint: " + ex.getRequestMethod() + " " + path);
        Object out = best.handler.handle(new Call(ex, bestVars, readAll(ex.getRequestBody())));
        return out instanceof Raw ? (Raw) out : json(200, out);
    }

    private static Map<String, String> match(String[] pattern, String[] parts) throws UnsupportedEncodingException {
        if (pattern.length != parts.length) return null;
        Map<String, String> vars = new HashMap<String, String>();
        for (int i = 0; i < pattern.length; i++) {
            String value = URLDecoder.decode(parts[i], "UTF-8");
            if (pattern[i].startsWith("{")) vars.put(pattern[i].substring(1, pattern[i].length() - 1), value);
            else if (!pattern[i].equals(value)) return null;
        }
        return vars;
    }

    // ---- envelopes: Result {"ret","msg","data"}, SpecialResult {"ret","msg"} ----
    public static JSONObject result(int ret, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("ret", ret);
        o.put("msg", msg);
        if (data != null) o.put("data", data);
        return o;
    }

    public static JSONObject ok(Object data) { return result(RET_OK, "成功", data); }

    public static JSONObject fail(String msg) { return result(RET_ERROR, msg, null); }

    public static Raw json(int status, Object body) {
        return new Raw(status, "application/json;charset=UTF-8",
                JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One request as a handler sees it. */
    public static class Call {
        public final String method;
        public final byte[] body;
        private final Headers headers;
        private final Map<String, String> vars;
        private final Map<String, String> query = new HashMap<String, String>();
        private final Map<String, String> cookie = new HashMap<String, String>();

        Call(HttpExchange ex, Map<String, String> vars, byte[] body) throws UnsupportedEncodingException {
            this.method = ex.getRequestMethod();
            this.headers = ex.getRequestHeaders();
            this.vars = vars;
            this.body = body;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            // The app sends one Cookie "version=..&device=android&bundleId=..&uuid=<clientId>".
            List<String> cookies = headers.get("Cookie");
            if (cookies != null) {
                for (String c : cookies) {
                    for (String pair : c.split("[;&]")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0) cookie.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
            }
        }

        public String header(String name) { return headers.getFirst(name); }
        public String cookie(String name) { return cookie.get(name); }
        public String token() { return header("X-Auth-Token"); }
        public String var(String name) { return vars.get(name); }
        public String query(String name) { return query.get(name); }

        public long varLong(String name) {
            try {
                return Long.parseLong(vars.get(name));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "bad path parameter " + name);
            }
        }

        public int queryInt(String name) { return (int) queryDouble(name, true); }

        public double queryDouble(String name) { return queryDouble(name, false); }

        private double queryDouble(String name, boolean whole) {
            String v = query.get(name);
            try {
                return whole ? Integer.parseInt(v) : Double.parseDouble(v);
            } catch (RuntimeException e) {
                throw new HttpError(400, "bad or missing query parameter " + name);
            }
        }

        public JSONObject json() {
            try {
                JSONObject o = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                if (o == null) throw new HttpError(400, "empty body");
                return o;
            } catch (com.alibaba.fastjson.JSONException e) {
                throw new HttpError(400, "body is not JSON");
            }
        }

        /** http://<Host header>/yamikitchen/ */
        public String baseUrl() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1") + PREFIX + "/";
        }

        /** A stored file's key as the absolute URL it is served at; absolute URLs and empty values pass through. */
        public String fileUrl(String key) {
            if (key == null || key.isEmpty() || key.startsWith("http://") || key.startsWith("https://")) return key;
            try {
                return baseUrl() + "qiniu/files/" + URLEncoder.encode(key, "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        /** fileUrl for each entry of a comma-separated list. */
        public String fileUrls(String keys) {
            if (keys == null || keys.isEmpty()) return keys;
            StringBuilder sb = new StringBuilder();
            for (String k : keys.split(",")) {
                if (sb.length() > 0) sb.append(',');
                sb.append(fileUrl(k.trim()));
            }
            return sb.toString();
        }
    }
}
