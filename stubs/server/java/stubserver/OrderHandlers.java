// Stub server standing in for the app's server: orders made from a device's cart, their detail, and the
// payment strings the Alipay and WeChat SDKs take (OrderFacade.postOrder / queryOrderDetail, PayFacade).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.WeakHashMap;

public class OrderHandlers {

    /** Order.status as the app's OrderDetailActivity and OrderAdapter read it. */
    public static final int UNPAID = 1, WAIT_ACCEPT = 2, ACCEPTED = 3, DELIVERING = 4, DONE = 5, WAIT_PICKUP = 6, CANCELLED = 7;

    /** Minutes an online payment may take from the order's creation. */
    public static final int PAYMENT_TIME_LIMIT = 15;

    /** The red packets an order paid online lets the user hand out with the share link of type 1. */
    public static final int SHARED_COUPONS = 10;

    /** One order; amounts as at its creation. */
    public static class Order {
        public long id, uid, merchantId, addressId;
        public String orderNo, address, nickName, phone, remark, deliveryManName, deliveryManMobile, cancelReason;
        public int status, paymentMethod, deliverMethod, totalQuantity;
        public boolean today, hasPaid, commented;
        public LocalDateTime createDate;
        public Date expectDate;
        public BigDecimal price, reduce, deliverPrice, couponAmount = BigDecimal.ZERO, paymentAmount;
        public Long couponId;
        /** The lines: productId, name, quantity, price, amount. */
        public final List<JSONObject> items = new ArrayList<JSONObject>();

        /** Whether the online payment window has passed (an unpaid order). */
        public boolean paymentExpired(LocalDateTime now) {
            return !now.isBefore(createDate.plusMinutes(PAYMENT_TIME_LIMIT));
        }
    }

    /** Every order of the server, in the order made; other handlers (lists, status changes) use it. */
    public static class OrderStore {
        private final List<Order> orders = new ArrayList<Order>();

        public synchronized Order add(Order o) {
            o.id = orders.size() + 1;
            if (o.orderNo == null) o.orderNo = o.createDate.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%06d", o.id);
            orders.add(o);
            return o;
        }

        /** The user's orders, newest first. */
        public synchronized List<Order> of(long uid) {
            List<Order> list = new ArrayList<Order>();
            for (Order o : orders) if (o.uid == uid) list.add(0, o);
            return list;
        }

        /** The user's order with that number, or null. */
        public synchronized Order byNo(long uid, String orderNo) {
            for (Order o : orders) if (o.uid == uid && o.orderNo.equals(orderNo)) return o;
            return null;
        }

        /** The user's order with that id, or null. */
        public synchronized Order byId(long uid, long id) {
            for (Order o : orders) if (o.uid == uid && o.id == id) return o;
            return null;
        }
    }

    private static final Map<Store, OrderStore> STORES = Collections.synchronizedMap(new WeakHashMap<Store, OrderStore>());

    public static OrderStore of(Store store) {
        return STORES.get(store);
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Router router, final Store store) throws IOException {
        final OrderStore orders = new OrderStore();
        final List<JSONObject> shares = CouponStore.section(StubServer.dataFile(), "shares");
        STORES.put(store, orders);
        // the seed's orders, made before the server starts, with their lines
        for (JSONObject s : CouponStore.section(StubServer.dataFile(), "orders")) {
            Order o = s.toJavaObject(Order.class);
            o.createDate = store.now().minusMinutes(s.getLongValue("minutesAgo"));
            o.expectDate = CouponStore.date(store.now().minusMinutes(s.getLongValue("expectMinutesAgo")));
            orders.add(o);
        }
        // postOrder {addressId, paymentMethod, deliverMethod, expectDate, remark}: the device's cart
        // becomes the user's order; the day's stock goes down, the coupon is used, the cart is emptied.
        router.add("POST", "/api/orders", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                JSONObject b = call.json();
                String uuid = CartHandlers.uuid(call);
                synchronized (store) {
                    Store.Cart cart = SettlementHandlers.cart(store, uuid);
                    if (cart == null) return Router.fail(SettlementHandlers.EMPTY_CART);
                    Store.Merchant m = store.merchant(cart.merchantId);
                    int pm = b.getIntValue("paymentMethod"), dm = b.getIntValue("deliverMethod");
                    if (pm != SettlementHandlers.ALIPAY && pm != SettlementHandlers.CASH && pm != SettlementHandlers.WECHAT) {
                        return Router.fail("支付方式错误");
                    }
                    if (dm == 0 && !m.supportDelivery) return Router.fail("该厨房不提供配送，请选择自提");
                    if (dm == 1 && !m.selfPickup) return Router.fail("该厨房不提供自提");
                    if (dm != 0 && dm != 1) return Router.fail("配送方式错误");
                    AddressHandlers.Address a = AddressHandlers.of(store).get(uid, b.getLongValue("addressId"));
                    if (a == null) return Router.fail("请选择收货地址");
                    if (dm == 0 && SettlementHandlers.distance(m, a) > SettlementHandlers.DELIVERY_RANGE_M) {
                        return Router.fail("收货地址超出厨房的配送范围");
                    }
                    Date expect = parseDate(b.getString("expectDate"));
                    if (expect == null) return Router.fail("请选择送达时间");
                    LocalDate day = cart.today ? store.today() : store.today().plusDays(1);
                    for (Map.Entry<Long, Integer> e : cart.items.entrySet()) {
                        Store.Product p = store.product(cart.merchantId, e.getKey());
                        if (e.getValue() > p.stock(day)) return Router.fail(p.name + (cart.today ? "今天" : "明天") + "只剩" + p.stock(day) + "份");
                    }
                    cart.deliverMethod = dm;
                    SettlementHandlers.Checkout co = SettlementHandlers.checkout(store, uuid);
                    co.paymentMethod = pm;
                    SettlementHandlers.Totals t = SettlementHandlers.totals(store, cart, co, uid);

                    Order o = new Order();
                    o.uid = uid;
                    o.merchantId = m.rid;
                    o.addressId = a.id;
                    o.address = a.address;
                    o.nickName = a.name;
                    o.phone = a.phone;
                    o.remark = b.getString("remark");
                    o.paymentMethod = pm;
                    o.deliverMethod = dm;
                    o.today = cart.today;
                    o.createDate = store.now();
                    o.expectDate = expect;
                    for (Map.Entry<Long, Integer> e : cart.items.entrySet()) {
                        Store.Product p = store.product(cart.merchantId, e.getKey());
                        JSONObject item = new JSONObject(true);
                        item.put("productId", p.id);
                        item.put("name", p.name);
                        item.put("quantity", e.getValue());
                        item.put("price", p.price);
                        item.put("amount", p.price.multiply(new BigDecimal(e.getValue())));
                        o.items.add(item);
                        p.stock.put(day, p.stock(day) - e.getValue());
                    }
                    o.totalQuantity = t.quantity;
                    o.reduce = t.reduce;
                    o.deliverPrice = t.deliverFee;
                    o.price = t.amount.subtract(t.reduce).add(t.deliverFee);
                    o.paymentAmount = t.pay;
                    if (t.coupon != null) {
                        store.coupons().markUsed(uid, t.coupon.id);
                        o.couponId = t.coupon.id;
                        o.couponAmount = t.couponAmount;
                    }
                    // cash is paid on delivery, nothing to pay is paid: both wait for the kitchen
                    boolean online = pm != SettlementHandlers.CASH;
                    o.hasPaid = online && t.pay.signum() == 0;
                    o.status = online && !o.hasPaid ? UNPAID : WAIT_ACCEPT;
                    orders.add(o);
                    store.dropCart(uuid);
                    SettlementHandlers.dropCheckout(store, uuid);
                    return Router.ok(json(call, store, o));
                }
            }
        });
        // queryOrderDetail: one of the user's orders with its lines; paid online, the share link and the
        // red packets it hands out.
        router.add("GET", "/api/orders/{no}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                synchronized (store) {
                    OrderStatusHandlers.orders(store, uid);
                    Order o = orders.byNo(uid, call.var("no"));
                    if (o == null) return Router.fail("订单不存在");
                    JSONObject d = new JSONObject(true);
                    d.put("order", json(call, store, o));
                    d.put("items", new JSONArray(new ArrayList<Object>(o.items)));
                    boolean share = o.hasPaid && o.paymentMethod != SettlementHandlers.CASH && o.status != CANCELLED;
                    for (JSONObject s : shares) {
                        if (share && s.getIntValue("type") == 1) d.put("shareUrl", s.getString("url").replace("{uid}", String.valueOf(uid)));
                    }
                    d.put("couponCount", share ? SHARED_COUPONS : 0);
                    return Router.ok(d);
                }
            }
        });
        // payOrder: the Alipay order string for PayTask.pay.
        router.add("GET", "/api/alipay/orders/{no}/orderString", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                synchronized (store) {
                    Order o = orders.byNo(uid, call.var("no"));
                    String bad = payable(store, o, SettlementHandlers.ALIPAY);
                    if (bad != null) return Router.fail(bad);
                    // The partner and seller_id here are fixed values, and the notify_url points
                    // back at this server; a real Alipay order string carries the merchant's own
                    // partner id and account, and for mobile.securitypay.pay it is signed with RSA
                    // using the merchant's private key, not with a SHA1 digest.
                    String content = "partner=\"2088000000000000\"&seller_id=\"pay@kitchen.example\"&out_trade_no=\"" + o.orderNo
                            + "\"&subject=\"" + store.merchant(o.merchantId).name + "\"&body=\"" + o.totalQuantity + "份\"&total_fee=\""
                            + money(o.paymentAmount) + "\"&notify_url=\"" + call.baseUrl() + "api/alipay/notify\""
                            + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\""
                            + PAYMENT_TIME_LIMIT + "m\"";
                    // no merchant key can be had here: the sign is a digest of the content
                    return Router.ok(content + "&sign=\"" + Store.sha1(content.getBytes(java.nio.charset.StandardCharsets.UTF_8))
                            + "\"&sign_type=\"SHA1\"");
                }
            }
        });
        // weChatPay: the WeChat pay request parameters, as JSON text, for IWXAPI.sendReq.
        router.add("GET", "/api/wechat/orders/{no}/app/orderString", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                synchronized (store) {
                    Order o = orders.byNo(uid, call.var("no"));
                    String bad = payable(store, o, SettlementHandlers.WECHAT);
                    if (bad != null) return Router.fail(bad);
                    TreeMap<String, String> p = new TreeMap<String, String>();
                    // The appid and partnerid are fixed values here; for WeChat Pay they are the
                    // app id registered with WeChat and the merchant's own account number.
                    p.put("appid", "wx0000000000000000");
                    p.put("partnerid", "1900000000");
                    // The prepayid is built here from the order number and eight random hex
                    // digits; a real one is returned by WeChat Pay's unified order call and is not
                    // derived from the order number.
                    p.put("prepayid", "wx" + o.orderNo + String.format("%08x", RANDOM.nextInt()));
                    p.put("package", "Sign=WXPay");
                    p.put("noncestr", String.format("%016x", RANDOM.nextLong()));
                    p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    StringBuilder signed = new StringBuilder();
                    // The pairs are joined in key order, and the string keeps its trailing '&'
                    // with no key appended; WeChat Pay's own app signature is an MD5 or
                    // HMAC-SHA256 of these sorted pairs followed by "key=" and the merchant's API
                    // key, so this sign differs from WeChat's.
                    for (Map.Entry<String, String> e : p.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
                    JSONObject w = new JSONObject(true);
                    w.put("appid", p.get("appid"));
                    w.put("partnerid", p.get("partnerid"));
                    w.put("prepayid", p.get("prepayid"));
                    w.put("packageValue", p.get("package"));
                    w.put("noncestr", p.get("noncestr"));
                    w.put("timestamp", p.get("timestamp"));
                    // no merchant key can be had here: the sign is a digest of the sorted parameters
                    w.put("sign", Store.sha1(signed.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)).toUpperCase());
                    return Router.ok(w.toJSONString());
                }
            }
        });
    }

    /** Why the order can't be paid online by that method now; null when it can. */
    static String payable(Store store, Order o, int method) {
        if (o == null) return "订单不存在";
        if (o.hasPaid) return "订单已支付";
        if (o.status != UNPAID) return "订单" + statusName(o.status) + "，无需支付";
        if (o.paymentMethod != method) return "订单的支付方式不是" + (method == SettlementHandlers.ALIPAY ? "支付宝" : "微信");
        if (o.paymentExpired(store.now())) return "订单已超过支付时限";
        return null;
    }

    static String statusName(int status) {
        String[] names = {"", "等待支付", "等待接单", "已接单", "配送中", "已完成", "等待自提", "已取消"};
        return status > 0 && status < names.length ? names[status] : "状态未知";
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The expectDate of the app's request as Retrofit 1's Gson (2.3.1) writes a Date: the US
     * default date-time format in the device's zone; ISO-8601 and milliseconds are taken too.
     */
    static Date parseDate(String s) {
        if (s == null || s.isEmpty()) return null;
        if (s.matches("\\d+")) return new Date(Long.parseLong(s));
        List<DateFormat> formats = new ArrayList<DateFormat>();
        formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US));
        formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        formats.add(iso);
        for (DateFormat f : formats) {
            try {
                return f.parse(s);
            } catch (ParseException e) {
                // the next format
            }
        }
        return null;
    }

    /** The fields of the app's Order. */
    static JSONObject json(Router.Call call, Store store, Order o) {
        Store.Merchant m = store.merchant(o.merchantId);
        JSONObject j = new JSONObject(true);
        j.put("id", o.id);
        j.put("orderNo", o.orderNo);
        j.put("status", o.status);
        j.put("merchantId", o.merchantId);
        j.put("merchantName", m.name);
        j.put("merchantHeadPic", call.fileUrl(m.headPic));
        j.put("merchantAddress", m.address);
        j.put("address", o.address);
        j.put("nickName", o.nickName);
        j.put("phone", o.phone);
        j.put("remark", o.remark);
        j.put("createDate", Store.gsonDate(CouponStore.date(o.createDate)));
        j.put("expectDate", Store.gsonDate(o.expectDate));
        j.put("paymentMethod", o.paymentMethod);
        j.put("paymentTimeLimit", PAYMENT_TIME_LIMIT);
        j.put("paymentAmount", o.paymentAmount);
        j.put("price", o.price);
        j.put("deliverPrice", o.deliverPrice);
        j.put("couponAmount", o.couponAmount);
        j.put("couponId", o.couponId);
        j.put("deliverMethod", o.deliverMethod);
        j.put("deliveryManName", o.deliveryManName);
        j.put("deliveryManMobile", o.deliveryManMobile);
        j.put("totalQuantity", o.totalQuantity);
        j.put("hasPaid", o.hasPaid);
        j.put("cancelable", o.status == UNPAID || o.status == WAIT_ACCEPT);
        j.put("commentable", o.status == DONE && !o.commented);
        return j;
    }
}
