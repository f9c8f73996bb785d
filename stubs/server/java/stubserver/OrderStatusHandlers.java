// Stub server standing in for the app's server: the user's order lists and the moves of an order's status
// (OrderFacade.queryInProgressOrder / queryLastMonthOrder / queryWaitForCommentOrder, cancelOrder, cancelReason,
// finishOrder); the kitchen's and the courier's moves, which no app here makes, are advance() for tests.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import static stubserver.OrderHandlers.*;

public class OrderStatusHandlers {

    /** The reasons offered for cancelling; the app's screen adds "other" with a typed reason. */
    static final String[] CANCEL_REASONS = {"不想要了", "信息填写错误，重新下单", "送达时间太晚", "厨房联系不上"};

    /** Whether the order still waits for the kitchen or the user: unpaid, paid or cash, accepted, on its way. */
    static boolean inProgress(Order o) {
        return o.status != DONE && o.status != CANCELLED;
    }

    static boolean waitsForComment(Order o) {
        return o.status == DONE && !o.commented;
    }

    /** The user's orders, newest first, after cancelling those whose payment window has passed. */
    public static List<Order> orders(Store store, long uid) {
        synchronized (store) {
            List<Order> list = OrderHandlers.of(store).of(uid);
            for (Order o : list) {
                if (o.status == UNPAID && o.paymentExpired(store.now())) cancel(store, o, "超过支付时限");
            }
            return list;
        }
    }

    /** Cancels the order: the day's stock comes back, and the coupon it used. */
    static void cancel(Store store, Order o, String reason) {
        o.status = CANCELLED;
        o.cancelReason = reason;
        LocalDate day = o.createDate.toLocalDate().plusDays(o.today ? 0 : 1);
        for (JSONObject item : o.items) {
            Store.Product p = store.product(o.merchantId, item.getLongValue("productId"));
            p.stock.put(day, p.stock(day) + item.getIntValue("quantity"));
        }
        if (o.couponId != null) {
            CouponStore.Coupon c = store.coupons().coupon(o.uid, o.couponId);
            if (c != null) c.hasUsed = false;
        }
    }

    /**
     * The next move the kitchen or its courier makes: it accepts an order waiting for it, then sends an
     * accepted one out with the courier (delivery) or has it ready to pick up. False when the order waits
     * for no one of them.
     */
    public static boolean advance(Store store, Order o, String courier, String courierMobile) {
        synchronized (store) {
            if (o.status == WAIT_ACCEPT) {
                o.status = ACCEPTED;
            } else if (o.status == ACCEPTED && o.deliverMethod == 0) {
                o.status = DELIVERING;
                o.deliveryManName = courier;
                o.deliveryManMobile = courierMobile;
            } else if (o.status == ACCEPTED) {
                o.status = WAIT_PICKUP;
            } else {
                return false;
            }
            return true;
        }
    }

    public static void register(Router router, final Store store) {
        list(router, store, "inProgress");
        list(router, store, "lastMonth");
        list(router, store, "waitForComment");
        router.add("GET", "/api/orders/cancelReasons", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                JSONArray list = new JSONArray();
                for (String r : CANCEL_REASONS) {
                    JSONObject o = new JSONObject();
                    o.put("content", r);
                    list.add(o);
                }
                return Router.ok(list);
            }
        });
        // cancelOrder (reason optional): the user may cancel while unpaid or not yet accepted.
        router.add("POST", "/api/orders/{id}/cancel", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                synchronized (store) {
                    orders(store, uid);
                    Order o = OrderHandlers.of(store).byId(uid, call.varLong("id"));
                    if (o == null) return Router.fail("订单不存在");
                    if (o.status != UNPAID && o.status != WAIT_ACCEPT) return Router.fail("订单" + statusName(o.status) + "，不能取消");
                    cancel(store, o, call.query("reason"));
                    return Router.ok(json(call, store, o));
                }
            }
        });
        // finishOrder: the user confirms delivery or pickup; a cash order is paid then.
        router.add("POST", "/api/orders/{id}/finish", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                synchronized (store) {
                    Order o = OrderHandlers.of(store).byId(uid, call.varLong("id"));
                    if (o == null) return Router.fail("订单不存在");
                    if (o.status != DELIVERING && o.status != WAIT_PICKUP) return Router.fail("订单" + statusName(o.status) + "，不能确认收货");
                    o.status = DONE;
                    o.hasPaid = true;
                    return Router.ok(json(call, store, o));
                }
            }
        });
    }

    /** GET /api/orders/{which}: in progress, made within the last month, or done and not commented on. */
    private static void list(Router router, final Store store, final String which) {
        router.add("GET", "/api/orders/" + which, new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                Long uid = store.accounts().uidForToken(call.token());
                if (uid == null) return Accounts.expired();
                synchronized (store) {
                    LocalDateTime monthAgo = store.now().minusMonths(1);
                    JSONArray list = new JSONArray();
                    for (Order o : orders(store, uid)) {
                        boolean in = which.equals("inProgress") ? inProgress(o)
                                : which.equals("lastMonth") ? o.createDate.isAfter(monthAgo) : waitsForComment(o);
                        if (in) list.add(json(call, store, o));
                    }
                    return Router.ok(list);
                }
            }
        });
    }
}
