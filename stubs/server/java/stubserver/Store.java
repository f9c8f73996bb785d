// Stub server standing in for the app's server: the in-memory store, seeded from data.json.
package stubserver;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class Store {

    /** Merchant hours and rest days are read in this zone. */
    public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    public static class Discount {
        public String name;
        public String icon;
        public String type;            // "REDUCE" (price off at threshold) or "DELIVERFREE"
        public BigDecimal price;
        public BigDecimal threshold;   // order amount from which the discount applies
    }

    public static class Product {
        public long id;
        public long merchantId;
        public String name, pictures, tags, summary, deal;
        public BigDecimal price;
        public int soldCount;
        public double aheadOfTime;     // hours to order in advance
        public boolean main;
        public int todayStock, tomorrowStock, dailyStock;
        final Map<LocalDate, Integer> stock = new HashMap<LocalDate, Integer>();

        /** Portions left on that day; a day not yet touched starts at dailyStock. */
        public int stock(LocalDate day) {
            Integer left = stock.get(day);
            return left != null ? left : dailyStock;
        }
    }

    public static class Merchant {
        public long rid;
        public String name, headPic, pictures, description, tags, address, comment, businessHours;
        public double lat, lng, star;
        public int soldCount;
        public long chefUid;
        public List<Integer> restDays = new ArrayList<Integer>();  // ISO weekdays, 1 = Monday
        public boolean messHall, selfPickup, supportDelivery;
        public List<Discount> discounts = new ArrayList<Discount>();
        public List<Product> products = new ArrayList<Product>();

        public boolean restOn(LocalDate day) {
            return restDays.contains(day.getDayOfWeek().getValue());
        }

        /** Open at that moment: no rest day and inside one of the "HH:mm-HH:mm" windows. */
        public boolean openAt(LocalDateTime t) {
            if (restOn(t.toLocalDate()) || businessHours == null) return false;
            int now = t.getHour() * 60 + t.getMinute();
            for (String window : businessHours.split(",")) {
                String[] se = window.trim().split("-");
                if (se.length != 2) continue;
                int start = minutes(se[0]), end = minutes(se[1]);
                if (start < end ? now >= start && now < end : now >= start || now < end) return true;
            }
            return false;
        }

        private static int minutes(String hhmm) {
            String[] hm = hhmm.trim().split(":");
            return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
        }
    }

    public static class User {
        public long uid;
        public String username, nickName, headPic, description, city, region, bindingPhone;
        public int gender, status, type;
        public Date registerDate;
        public boolean firstPay;
    }

    public static class Device {
        public String uuid;
        public Long uid;
        public String deviceToken;
        public String platform, appVersion, bundleId;  // from the Cookie header
        public long updated;
    }

    public static class StoredFile {
        public final String key, hash, mimeType;
        public final byte[] bytes;

        public StoredFile(String key, byte[] bytes, String mimeType) {
            this.key = key;
            this.bytes = bytes;
            this.mimeType = mimeType;
            this.hash = sha1(bytes);
        }
    }

    /** A diner's comment on a merchant, or (cid = the comment's id) the merchant's reply to one. */
    public static class Comment {
        public long id, merchantId, cid, orderId, uid;
        public String nickName, headPic, content;
        public int star;
        public Date publishDate;
    }

    /** One device's cart: one merchant, one day (today or tomorrow); product id -> portions, in the order added. */
    public static class Cart {
        public long merchantId;
        public boolean today;
        public Integer deliverMethod;  // 0 delivery, 1 self pickup; null until settlement sets it
        public final Map<Long, Integer> items = new LinkedHashMap<Long, Integer>();
    }

    static class Seed {
        public List<Merchant> merchants = new ArrayList<Merchant>();
        public List<User> users = new ArrayList<User>();
        public List<Comment> comments = new ArrayList<Comment>();
        public Map<String, String> files = new LinkedHashMap<String, String>();
        public Map<String, String> pages = new LinkedHashMap<String, String>();
    }

    private Clock clock;
    private final Map<Long, Merchant> merchants = new LinkedHashMap<Long, Merchant>();
    private final Map<Long, User> users = new LinkedHashMap<Long, User>();
    private final Map<String, Device> devices = new LinkedHashMap<String, Device>();
    private final Map<String, StoredFile> files = new LinkedHashMap<String, StoredFile>();
    private final List<Comment> comments = new ArrayList<Comment>();
    private final Map<String, Cart> carts = new HashMap<String, Cart>();
    private final Map<Long, Set<Long>> favorites = new HashMap<Long, Set<Long>>();
    private final List<String> log = new ArrayList<String>();
    private final Accounts accounts;
    private final CouponStore coupons;
    private final GiftStore gifts;

    /** Loads the seed; its today/tomorrow stock is pinned to the clock's today and the day after. */
    public Store(String dataFile, Clock clock) throws IOException {
        this.clock = clock;
        Seed seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), Seed.class);
        LocalDate today = today();
        for (Merchant m : seed.merchants) {
            for (Product p : m.products) {
                p.merchantId = m.rid;
                p.stock.put(today, p.todayStock);
                p.stock.put(today.plusDays(1), p.tomorrowStock);
            }
            merchants.put(m.rid, m);
        }
        for (User u : seed.users) users.put(u.uid, u);
        accounts = new Accounts(this);
        coupons = new CouponStore(this, dataFile);
        gifts = new GiftStore(this, dataFile);
        comments.addAll(seed.comments);
        for (Map.Entry<String, String> f : seed.files.entrySet()) {
            files.put(f.getKey(), new StoredFile(f.getKey(), Base64.getDecoder().decode(f.getValue()), "image/png"));
        }
        for (Map.Entry<String, String> p : seed.pages.entrySet()) {
            files.put(p.getKey(), new StoredFile(p.getKey(), p.getValue().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
        }
    }

    // ---- clock ----
    public synchronized void setClock(Clock clock) { this.clock = clock; }
    public synchronized LocalDateTime now() { return LocalDateTime.now(clock.withZone(ZONE)); }
    public LocalDate today() { return now().toLocalDate(); }

    // ---- merchants, users ----
    public synchronized List<Merchant> merchants() { return new ArrayList<Merchant>(merchants.values()); }
    public synchronized Merchant merchant(long rid) { return merchants.get(rid); }
    public synchronized User user(long uid) { return users.get(uid); }
    public synchronized List<User> users() { return new ArrayList<User>(users.values()); }

    /** Gives the user the next free uid and keeps it. */
    public synchronized void addUser(User u) {
        u.uid = users.isEmpty() ? 1 : Collections.max(users.keySet()) + 1;
        users.put(u.uid, u);
    }

    /** Accounts, tokens and codes (see Accounts): handlers of endpoints that need a login use uidForToken. */
    public Accounts accounts() { return accounts; }

    /** The users' coupons (CouponStore) and gift vouchers (GiftStore). */
    public CouponStore coupons() { return coupons; }
    public GiftStore gifts() { return gifts; }

    public synchronized Product product(long merchantId, long productId) {
        Merchant m = merchants.get(merchantId);
        if (m != null) {
            for (Product p : m.products) if (p.id == productId) return p;
        }
        return null;
    }

    // ---- comments: a merchant's, newest first (a reply comes before the comment it answers) ----
    public synchronized List<Comment> comments(long merchantId) {
        List<Comment> list = new ArrayList<Comment>();
        for (Comment c : comments) if (c.merchantId == merchantId) list.add(c);
        Collections.sort(list, new Comparator<Comment>() {
            @Override
            public int compare(Comment a, Comment b) {
                int byDate = b.publishDate.compareTo(a.publishDate);
                return byDate != 0 ? byDate : Long.compare(b.id, a.id);
            }
        });
        return list;
    }

    /** Keeps a new comment under the next free id. */
    public synchronized Comment addComment(Comment c) {
        long id = 0;
        for (Comment old : comments) id = Math.max(id, old.id);
        c.id = id + 1;
        comments.add(c);
        return c;
    }

    /** A user's own comments, newest first. */
    public synchronized List<Comment> commentsBy(long uid) {
        List<Comment> list = new ArrayList<Comment>();
        for (Comment c : comments) if (c.uid == uid && c.cid == 0) list.add(0, c);
        return list;
    }

    /** The diners' comments on a merchant, replies not counted. */
    public synchronized int commentCount(long merchantId) {
        int n = 0;
        for (Comment c : comments) if (c.merchantId == merchantId && c.cid == 0) n++;
        return n;
    }

    // ---- carts (one per device uuid) and favourites (per user) ----
    public synchronized Cart cart(String uuid) { return carts.get(uuid); }

    public synchronized Cart cartFor(String uuid) {
        Cart c = carts.get(uuid);
        if (c == null) {
            c = new Cart();
            carts.put(uuid, c);
        }
        return c;
    }

    public synchronized void dropCart(String uuid) { carts.remove(uuid); }

    /** The merchant ids a user keeps as favourites, in the order added (live set). */
    public synchronized Set<Long> favorites(long uid) {
        Set<Long> set = favorites.get(uid);
        if (set == null) {
            set = new LinkedHashSet<Long>();
            favorites.put(uid, set);
        }
        return set;
    }

    // ---- devices ----
    public synchronized Map<String, Device> devices() { return new LinkedHashMap<String, Device>(devices); }
    public synchronized Device device(String uuid) { return devices.get(uuid); }

    public synchronized Device deviceFor(String uuid) {
        Device d = devices.get(uuid);
        if (d == null) {
            d = new Device();
            d.uuid = uuid;
            devices.put(uuid, d);
        }
        return d;
    }

    // ---- files ----
    public synchronized StoredFile file(String key) { return files.get(key); }
    public synchronized Map<String, StoredFile> files() { return new LinkedHashMap<String, StoredFile>(files); }

    public synchronized StoredFile putFile(String key, byte[] bytes, String mimeType) {
        StoredFile f = new StoredFile(key != null ? key : sha1(bytes), bytes, mimeType);
        files.put(f.key, f);
        return f;
    }

    // ---- log (request lines; later the SMS codes sent) ----
    public void log(String line) {
        String stamped = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " " + line;
        synchronized (log) { log.add(stamped); }
        System.out.println("[stub-server] " + stamped);
    }

    public List<String> log() {
        synchronized (log) { return Collections.unmodifiableList(new ArrayList<String>(log)); }
    }

    // ---- helpers ----
    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A date as Retrofit 1's default Gson (2.3.1) parses it whatever the JVM locale: ISO-8601 in UTC. */
    public static String gsonDate(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    public static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
