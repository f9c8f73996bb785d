// Stub server standing in for the app's server: the checkout of a device's cart (SettlementFacade, CartFacade.setDeliverMethod).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class SettlementHandlers {

    /** How far from its kitchen an address may be to have an order delivered there, in metres. */
    public static final double DELIVERY_RANGE_M = MerchantHandlers.RADIUS_M;

    public static final int ALIPAY = 0, CASH = 1, WECHAT = 2;

    /** A device's choices at checkout: the payment method and the coupon (0 = none). */
    public static class Checkout {
        public int paymentMethod = ALIPAY;
        public long couponId;
    }

    /** The amounts of a cart at checkout. */
    public static class Totals {
        public BigDecimal amount = BigDecimal.ZERO, reduce = BigDecimal.ZERO, deliverFee = BigDecimal.ZERO,
                couponAmount = BigDecimal.ZERO, pay = BigDecimal.ZERO;
        public int quantity;
        public CouponStore.Coupon coupon;
    }

    private static final Map<Store, Map<String, Checkout>> CHECKOUTS =
            Collections.synchronizedMap(new WeakHashMap<Store, Map<String, Checkout>>());

    /** The device's checkout (made on first use); guarded by the store's lock. */
    public static Checkout checkout(Store store, String uuid) {
        Map<String, Checkout> all = CHECKOUTS.get(store);
        Checkout c = all.get(uuid);
        if (c == null) all.put(uuid, c = new Checkout());
        return c;
    }

    public static void dropCheckout(Store store, String uuid) {
        CHECKOUTS.get(store).remove(uuid);
    }

    public static void register(Router router, final Store store) {
        CHECKOUTS.put(store, new HashMap<String, Checkout>());
        // getSettlement: the device's cart with its amounts, coupon and delivery hours.
        router.add("GET", "/api/settlement", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                String uuid = CartHandlers.uuid(call);
                synchronized (store) {
                    Store.Cart cart = cart(store, uuid);
                    if (cart == null) return Router.fail(EMPTY_CART);
                    return Router.ok(settlement(store, call, cart, uuid));
                }
            }
        });
        // setDeliverMethod: 0 delivery, 1 self pickup, as the kitchen offers them; answers the cart.
        router.add("POST", "/api/carts/deliverMethod/{dm}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                long dm = call.varLong("dm");
                synchronized (store) {
                    Store.Cart cart = cart(store, CartHandlers.uuid(call));
                    if (cart == null) return Router.fail(EMPTY_CART);
                    Store.Merchant m = store.merchant(cart.merchantId);
                    if (dm == 0 && !m.supportDelivery) return Router.fail("该厨房不提供配送，请选择自提");
                    if (dm == 1 && !m.selfPickup) return Router.fail("该厨房不提供自提");
                    if (dm != 0 && dm != 1) return Router.fail("配送方式错误");
                    cart.deliverMethod = (int) dm;
                    return Router.ok(CartHandlers.cart(store, cart));
                }
            }
        });
        // setPaymentMethod: 0 Alipay, 1 cash on delivery (no coupon), 2 WeChat; answers the settlement.
        router.add("POST", "/api/carts/paymentMethod/{pm}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                long pm = call.varLong("pm");
                if (pm != ALIPAY && pm != CASH && pm != WECHAT) return Router.fail("支付方式错误");
                String uuid = CartHandlers.uuid(call);
                synchronized (store) {
                    Store.Cart cart = cart(store, uuid);
                    if (cart == null) return Router.fail(EMPTY_CART);
                    Checkout co = checkout(store, uuid);
                    co.paymentMethod = (int) pm;
                    if (pm == CASH) co.couponId = 0;
                    return Router.ok(settlement(store, call, cart, uuid));
                }
            }
        });
        // changeCoupon: one of the user's usable coupons for this cart, or 0 for none.
        router.add("PUT", "/api/settlement/coupons/{couponId}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                long couponId = call.varLong("couponId");
                String uuid = CartHandlers.uuid(call);
                synchronized (store) {
                    Store.Cart cart = cart(store, uuid);
                    if (cart == null) return Router.fail(EMPTY_CART);
                    Checkout co = checkout(store, uuid);
                    if (couponId != 0) {
                        if (co.paymentMethod == CASH) return Router.fail("只有在线支付才可以选择红包");
                        CouponStore.Coupon c = store.coupons().coupon(uid, couponId);
                        if (c == null || !store.coupons().usableNow(c)) return Router.fail("红包不可用");
                        if (c.usageCondition.compareTo(totals(store, cart, co, uid).amount) > 0) {
                            return Router.fail("订单满" + c.usageCondition.stripTrailingZeros().toPlainString() + "元才可以使用该红包");
                        }
                    }
                    co.couponId = couponId;
                    return Router.ok(settlement(store, call, cart, uuid));
                }
            }
        });
        // getAddressDistance: metres from the cart's kitchen to one of the user's addresses.
        router.add("GET", "/api/settlement/address/{addressId}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                AddressHandlers.Address a = AddressHandlers.of(store).get(uid, call.varLong("addressId"));
                if (a == null) return Router.fail("地址不存在");
                synchronized (store) {
                    Store.Cart cart = cart(store, CartHandlers.uuid(call));
                    if (cart == null) return Router.fail(EMPTY_CART);
                    return Router.ok(Math.round(distance(store.merchant(cart.merchantId), a)));
                }
            }
        });
    }

    public static final String EMPTY_CART = "购物车里还没有物品";

    /** The device's cart when it holds something; null otherwise. */
    static Store.Cart cart(Store store, String uuid) {
        Store.Cart cart = uuid == null ? null : store.cart(uuid);
        return cart == null || cart.items.isEmpty() ? null : cart;
    }

    static double distance(Store.Merchant m, AddressHandlers.Address a) {
        return Store.distance(m.lat, m.lng, a.latitude, a.longitude);
    }

    /**
     * Items, the kitchen's best REDUCE discount the amount reaches, the delivery fee when delivered,
     * the chosen coupon while it is usable (not with cash), and what is left to pay.
     */
    public static Totals totals(Store store, Store.Cart cart, Checkout co, Long uid) {
        Store.Merchant m = store.merchant(cart.merchantId);
        Totals t = new Totals();
        for (Map.Entry<Long, Integer> e : cart.items.entrySet()) {
            t.amount = t.amount.add(store.product(cart.merchantId, e.getKey()).price.multiply(new BigDecimal(e.getValue())));
            t.quantity += e.getValue();
        }
        for (Store.Discount d : m.discounts) {
            if ("REDUCE".equals(d.type) && t.amount.compareTo(d.threshold) >= 0 && d.price.compareTo(t.reduce) > 0) t.reduce = d.price;
        }
        if (m.supportDelivery && !Integer.valueOf(1).equals(cart.deliverMethod)) t.deliverFee = CartHandlers.deliveryFee(m, t.amount);
        if (uid != null && co.couponId != 0 && co.paymentMethod != CASH) {
            CouponStore.Coupon c = store.coupons().coupon(uid, co.couponId);
            if (c != null && store.coupons().usableNow(c) && c.usageCondition.compareTo(t.amount) <= 0) {
                t.coupon = c;
                t.couponAmount = c.amount;
            }
        }
        t.pay = t.amount.subtract(t.reduce).add(t.deliverFee).subtract(t.couponAmount).max(BigDecimal.ZERO);
        return t;
    }

    /** The app's Settlement: the cart (its delivery method set), the coupon, the amount to pay, the delivery hours. */
    static JSONObject settlement(Store store, Router.Call call, Store.Cart cart, String uuid) {
        Store.Merchant m = store.merchant(cart.merchantId);
        if (cart.deliverMethod == null) cart.deliverMethod = m.supportDelivery ? 0 : 1;
        Totals t = totals(store, cart, checkout(store, uuid), store.accounts().uidForToken(call.token()));
        JSONObject o = new JSONObject(true);
        o.put("cart", CartHandlers.cart(store, cart));
        o.put("coupon", t.coupon != null ? CouponStore.json(t.coupon) : null);
        o.put("totalAmount", t.pay);
        o.put("deliverDate", m.businessHours);
        return o;
    }
}
