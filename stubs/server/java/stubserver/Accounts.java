// Stub server standing in for the app's server: accounts (mobile, password hash, profile), log-in tokens and the SMS/voice codes (written to the log, as the SMS gateway can't be had).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Shared by every area of the server: handlers of endpoints that need a login call
 * {@link #uidForToken} with the call's X-Auth-Token and answer {@link #expired()} on null.
 * All state is guarded by the store's lock.
 */
public class Accounts {

    public static final Duration TOKEN_LIFE = Duration.ofDays(30);
    public static final Duration CODE_LIFE = Duration.ofMinutes(5);
    public static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    public static final int PASSWORD_MIN = 6, PASSWORD_MAX = 20;

    private static class Expiring {
        final String value;
        final long uid;
        final LocalDateTime expires;

        Expiring(String value, long uid, LocalDateTime expires) {
            this.value = value;
            this.uid = uid;
            this.expires = expires;
        }
    }

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> uidByMobile = new HashMap<String, Long>();
    private final Map<Long, String> passwordHash = new HashMap<Long, String>();   // "salt:sha256(salt+password)"
    private final Map<String, Expiring> tokens = new HashMap<String, Expiring>();
    private final Map<String, Expiring> codes = new HashMap<String, Expiring>();   // by mobile, the last code sent

    /** The seeded users are accounts without a password (they log in by code). */
    Accounts(Store store) {
        this.store = store;
        for (Store.User u : store.users()) uidByMobile.put(u.username, u.uid);
    }

    /** The user a live token belongs to; null for a missing, unknown or expired token. */
    public Long uidForToken(String token) {
        synchronized (store) {
            Expiring t = token == null ? null : tokens.get(token);
            if (t == null) return null;
            if (!store.now().isBefore(t.expires)) {
                tokens.remove(token);
                return null;
            }
            return t.uid;
        }
    }

    /** The answer of an endpoint that needs a login to an unknown or expired token: ret 3, on which the app logs out. */
    public static JSONObject expired() {
        JSONObject o = Router.result(Router.RET_TOKEN_EXPIRED, "登录已过期，请重新登录", null);
        o.put("success", false);
        return o;
    }

    public Long uidForMobile(String mobile) {
        synchronized (store) {
            return uidByMobile.get(mobile);
        }
    }

    public boolean hasPassword(long uid) {
        synchronized (store) {
            return passwordHash.containsKey(uid);
        }
    }

    public boolean checkPassword(long uid, String password) {
        synchronized (store) {
            String h = passwordHash.get(uid);
            return h != null && password != null && h.equals(hash(h.substring(0, h.indexOf(':')), password));
        }
    }

    /** Sets the password and ends every session of the user. */
    public void setPassword(long uid, String password) {
        synchronized (store) {
            passwordHash.put(uid, hash(Long.toHexString(random.nextLong()), password));
            for (java.util.Iterator<Expiring> it = tokens.values().iterator(); it.hasNext(); ) {
                if (it.next().uid == uid) it.remove();
            }
        }
    }

    /** A new account for the mobile (not yet taken), with a password or none. */
    public Store.User register(String mobile, String password) {
        synchronized (store) {
            Store.User u = new Store.User();
            u.username = mobile;
            u.nickName = "用户" + mobile.substring(mobile.length() - 4);
            u.registerDate = Date.from(store.now().atZone(Store.ZONE).toInstant());
            store.addUser(u);
            uidByMobile.put(mobile, u.uid);
            if (password != null) setPassword(u.uid, password);
            return u;
        }
    }

    public String issueToken(long uid) {
        synchronized (store) {
            String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            tokens.put(token, new Expiring(token, uid, store.now().plus(TOKEN_LIFE)));
            return token;
        }
    }

    public boolean revoke(String token) {
        synchronized (store) {
            return token != null && tokens.remove(token) != null;
        }
    }

    /** A new 6-digit code for the mobile, replacing the one before; the SMS or call goes to the log. */
    public String sendCode(String mobile, boolean voice) {
        synchronized (store) {
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, new Expiring(code, 0, store.now().plus(CODE_LIFE)));
            store.log((voice ? "VOICE" : "SMS") + " to " + mobile + ": code " + code
                    + " (valid " + CODE_LIFE.toMinutes() + " min)");
            return code;
        }
    }

    /** Checks a code sent to the mobile and uses it up; null when good, else the message. */
    public String useCode(String mobile, String code) {
        synchronized (store) {
            Expiring c = codes.get(mobile);
            if (code == null || code.isEmpty()) return "请输入验证码";
            if (c == null || !c.value.equals(code)) return "验证码错误";
            codes.remove(mobile);
            if (!store.now().isBefore(c.expires)) return "验证码已过期，请重新获取";
            return null;
        }
    }

    /** null when the password is acceptable, else the message. */
    public static String passwordRule(String password) {
        if (password == null || password.isEmpty()) return "请输入密码";
        if (password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX) return "密码长度应为6-20位";
        return null;
    }

    /** The profile as the app's User reads it (dates in the form Retrofit's Gson parses). */
    public JSONObject userJson(Router.Call call, Store.User u) {
        JSONObject o = MerchantHandlers.user(call, u);
        o.put("hasPassword", hasPassword(u.uid));
        o.put("expireCoupons", store.coupons().expiringSoon(u.uid));
        o.put("expireGiftBags", store.gifts().expiringSoon(u.uid));
        return o;
    }

    private static String hash(String salt, String password) {
        try {
            StringBuilder hex = new StringBuilder(salt).append(':');
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            for (byte b : d) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
