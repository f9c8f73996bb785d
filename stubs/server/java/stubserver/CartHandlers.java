// Stub server standing in for the app's server: the cart of each device (CartFacade).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

public class CartHandlers {

    /** Delivery fee of a merchant without a DELIVERFREE discount (whose price is its fee). */
    public static final BigDecimal DELIVERY_FEE = new BigDecimal(5);

    public static final String ONE_MERCHANT_ONE_DAY = "购物车只能包含同一天同一家的物品";

    public static void register(Router router, final Store store) {
        // getCart: the device's cart; no data when it has none.
        router.add("GET", "/api/carts", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                String uuid = uuid(call);
                if (uuid == null) return noDevice();
                synchronized (store) {
                    Store.Cart cart = store.cart(uuid);
                    return Router.ok(cart != null ? cart(store, cart) : null);
                }
            }
        });
        // addItem: one more portion of a dish, for today (1) or tomorrow (0).
        router.add("POST", "/api/carts/merchants/{id}/{productID}/today/{isToday}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                String uuid = uuid(call);
                if (uuid == null) return noDevice();
                long merchantId = call.varLong("id"), productId = call.varLong("productID");
                long isToday = call.varLong("isToday");
                if (isToday != 0 && isToday != 1) return Router.fail("日期参数错误");
                boolean today = isToday == 1;
                synchronized (store) {
                    Store.Merchant m = store.merchant(merchantId);
                    if (m == null) return Router.fail("厨房不存在");
                    Store.Product p = store.product(merchantId, productId);
                    if (p == null) return Router.fail("菜品不存在");
                    LocalDate day = today ? store.today() : store.today().plusDays(1);
                    if (m.restOn(day)) return Router.fail("厨房" + (today ? "今天" : "明天") + "休息");
                    Store.Cart cart = store.cartFor(uuid);
                    if (cart.items.isEmpty()) {
                        cart.merchantId = merchantId;
                        cart.today = today;
                    } else if (cart.merchantId != merchantId || cart.today != today) {
                        return Router.fail(ONE_MERCHANT_ONE_DAY);
                    }
                    Integer had = cart.items.get(productId);
                    int quantity = (had != null ? had : 0) + 1;
                    if (quantity > p.stock(day)) return Router.fail(p.name + (today ? "今天" : "明天") + "只剩" + p.stock(day) + "份");
                    cart.items.put(productId, quantity);
                    return Router.ok(cart(store, cart));
                }
            }
        });
        // deleteItem: one portion less (of a taste dish, in the week cart, if it holds one); the cart
        // stays (maybe empty) for its merchant and day.
        router.add("DELETE", "/api/carts/merchants/{id}/{pid}", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                String uuid = uuid(call);
                if (uuid == null) return noDevice();
                long merchantId = call.varLong("id"), productId = call.varLong("pid");
                Object taste = TasteHandlers.removeTasteDish(store, call, merchantId, productId);
                if (taste != null) return taste;
                synchronized (store) {
                    Store.Cart cart = store.cart(uuid);
                    Integer had = cart != null && cart.merchantId == merchantId ? cart.items.get(productId) : null;
                    if (had == null) return Router.fail("购物车里没有这个菜");
                    if (had > 1) cart.items.put(productId, had - 1);
                    else cart.items.remove(productId);
                    return Router.ok(cart(store, cart));
                }
            }
        });
        // deleteAllItem: empties the cart (any merchant, any day).
        router.add("DELETE", "/api/carts", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                String uuid = uuid(call);
                if (uuid == null) return noDevice();
                store.dropCart(uuid);
                return Router.result(Router.RET_OK, "购物车已清空", null);
            }
        });
    }

    /** The device: uuid in the Cookie (Retrofit) or the uuid header (the RPC path, logged in only). */
    static String uuid(Router.Call call) {
        String uuid = call.cookie("uuid");
        if (uuid == null || uuid.isEmpty()) uuid = call.header("uuid");
        return uuid == null || uuid.isEmpty() ? null : uuid;
    }

    private static Object noDevice() {
        return Router.result(Router.RET_TOKEN_EXPIRED, "请先登录", null);
    }

    /**
     * The app's Cart: items with line amounts, totals, and in extra the delivery fee ("配送费"), waived
     * from a DELIVERFREE discount's threshold, none when the merchant does not deliver or the cart is for
     * self pickup.
     */
    static JSONObject cart(Store store, Store.Cart cart) {
        Store.Merchant m = store.merchant(cart.merchantId);
        JSONArray items = new JSONArray();
        int totalQuantity = 0;
        BigDecimal totalAmount = BigDecimal.ZERO;
        for (Map.Entry<Long, Integer> e : cart.items.entrySet()) {
            Store.Product p = store.product(cart.merchantId, e.getKey());
            BigDecimal amount = p.price.multiply(new BigDecimal(e.getValue()));
            JSONObject item = new JSONObject(true);
            item.put("productId", p.id);
            item.put("name", p.name);
            item.put("quantity", e.getValue());
            item.put("price", p.price);
            item.put("amount", amount);
            items.add(item);
            totalQuantity += e.getValue();
            totalAmount = totalAmount.add(amount);
        }
        JSONObject extra = new JSONObject(true);
        if (m.supportDelivery && !Integer.valueOf(1).equals(cart.deliverMethod)) {
            extra.put("配送费", deliveryFee(m, totalAmount).stripTrailingZeros().toPlainString());
        }
        JSONObject o = new JSONObject(true);
        o.put("merchantId", cart.merchantId);
        o.put("today", cart.today);
        o.put("items", items);
        o.put("totalQuantity", totalQuantity);
        o.put("totalAmount", totalAmount);
        o.put("deliverMethod", cart.deliverMethod);
        o.put("selfPickup", m.selfPickup);
        o.put("extra", extra);
        return o;
    }

    static BigDecimal deliveryFee(Store.Merchant m, BigDecimal amount) {
        for (Store.Discount d : m.discounts) {
            if ("DELIVERFREE".equals(d.type)) {
                return amount.compareTo(d.threshold) >= 0 ? BigDecimal.ZERO : d.price;
            }
        }
        return DELIVERY_FEE;
    }
}
