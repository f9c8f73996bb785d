/*
 * Follows orders after OrderTest.placeOrder creates them, through the orders tab's three pages,
 * the detail screen, cancelling, confirming delivery and commenting. The kitchen's side is played
 * straight on the stub server's store: kitchenMoves advances the latest order through
 * OrderStatusHandlers, and some tests edit an Order's fields. The screens then see each change
 * only after a refresh, which the refreshed helpers trigger by calling onRefresh and then waiting
 * for the expected text. The server is reset after each test.
 */
package com.nornelio.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.nornelio.app.home.ui.HomeTabActivity;
import com.nornelio.app.home.ui.activity.MyCommentsActivity;
import com.nornelio.app.home.ui.activity.OrderDetailActivity;
import com.nornelio.app.home.ui.fragment.OrderFragment;
import com.nornelio.app.home.ui.view.OrderListView;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.ui.activity.OrderCancelActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.OrderHandlers;
import stubserver.OrderStatusHandlers;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders tab's lists, an order's detail as its status moves, cancelling, confirming and commenting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OrderStatusTest {

	/**
	 * One portion of kitchen 10's first dish, the one placeOrder adds: 12.0 plus the delivery fee
	 * of 4 gives ￥16.0. The status is appended after the trailing space.
	 */
	private static final String ROW = "石库门小馄饨 共1份 ￥16.0 ";

	@After
	public void resetServer() {
		AppDriver.resetServer();
	}

	private static Store store() {
		return AppDriver.server().store();
	}

	private static OrderHandlers.Order order() {
		// Takes the first order of the logged-in user; each placeOrder call logs in a new mobile,
		// so after a second order this refers to the new user's order.
		return OrderHandlers.of(store()).of(App.getApp().getUserInfo().getUid()).get(0);
	}

	/** The kitchen's (and its courier's) next move on the user's latest order. */
	private static void kitchenMoves() {
		// Fails the test if the store refuses to move the order on. The name and number are the
		// courier's; they come back on the detail screen and in its dial intent.
		assertTrue(OrderStatusHandlers.advance(store(), order(), "李师傅", "13800001111"));
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static HomeTabActivity ordersTab() {
		// Clears intents still queued from earlier screens, such as the home screen the log-in
		// started, so later getNextStartedActivity calls see only what this home starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		HomeTabActivity home = (HomeTabActivity) AppDriver.startFromLauncher();
		((TabHost) home.findViewById(R.id.tabhost)).setCurrentTab(1);
		// Tab 1 is the orders tab; idling lets its fragment and pager create their pages.
		OrderTest.idle();
		return home;
	}

	/** A page of the orders tab: 0 the last month, 1 in progress, 2 waiting for a comment. */
	private static OrderListView page(HomeTabActivity home, int page) {
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (f instanceof OrderFragment) {
				ViewPager pager = (ViewPager) f.getView().findViewById(R.id.pager);
				// Reaches the page through the pager adapter's orderListTypes rather than the view
				// tree, so pages that are not on screen can be read too.
				return (OrderListView) ((OrderFragment.MyPageAdapter) pager.getAdapter()).orderListTypes.get(page);
			}
		}
		// Reached only when no OrderFragment has been added, for example if the orders tab was
		// never selected.
		throw new AssertionError("no orders tab");
	}

	private static RecyclerView recycler(OrderListView list) {
		return ((SuperRecyclerView) list.findViewById(R.id.recycler_view)).getRecyclerView();
	}

	private static View row(OrderListView list, int i) {
		RecyclerView rv = recycler(list);
		// Creates and binds a fresh holder of view type 0 for position i, so a row can be read
		// whether or not the list has laid it out; the holder is never attached to the list.
		RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
		rv.getAdapter().bindViewHolder(holder, i);
		return holder.itemView;
	}

	/** The list's rows, "kitchen quantity price status", once it has loaded. */
	private static String rows(OrderListView list) {
		if (((SuperRecyclerView) list.findViewById(R.id.recycler_view)).getSwipeToRefresh().isRefreshing()) {
			// While the list is refreshing its old rows may still show, so a comparison waits
			// until loading ends.
			return "loading";
		}
		StringBuilder s = new StringBuilder();
		// Rows are joined without a separator, so an empty list gives "" and one row gives ROW
		// plus its status.
		for (int i = 0; i < recycler(list).getAdapter().getItemCount(); i++) {
			View row = row(list, i);
			s.append(text(row, R.id.merchantName)).append(' ').append(text(row, R.id.oldaddress)).append(' ')
					.append(text(row, R.id.price)).append(' ').append(text(row, R.id.status));
		}
		return s.toString();
	}

	private static void refreshed(OrderListView list, String rows) {
		// Calls the page's refresh handler directly in place of a pull gesture.
		list.onRefresh();
		AppDriver.idleUntil(() -> rows.equals(rows(list)));
	}

	/** Pulls the detail down and waits for it to load again. */
	private static void refreshed(OrderDetailActivity detail, String status) {
		// The indicator is set first so the wait below cannot pass before the new load has started
		// and cleared it.
		detail.mSwipeRefreshLayout.setRefreshing(true);
		detail.onRefresh();
		AppDriver.idleUntil(() -> !detail.mSwipeRefreshLayout.isRefreshing());
		assertEquals(status, detail.status.getText().toString());
	}

	/** Taps a call button and calls: the dial screen's number. */
	private static String dialled(Activity from, View button) {
		// The tap shows a confirmation dialog; its positive button starts the dial intent, whose
		// data is returned, such as "tel:13800001111".
		button.performClick();
		OrderTest.idle();
		OrderTest.positive();
		Intent dial = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		return dial.getData().toString();
	}

	private static void tapAndSee(View view, String toast) {
		// Resetting first keeps an older toast with the same text from ending the wait early.
		ShadowToast.reset();
		view.performClick();
		OrderTest.idle();
		AppDriver.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void loggedOutTheOrdersTabAsksTheServerForNothing() {
		// Only log entries added after this point are checked, so requests of earlier tests do not
		// count.
		int from = AppDriver.server().log().size();
		HomeTabActivity home = ordersTab();
		OrderTest.idle();
		assertEquals(0, recycler(page(home, 1)).getAdapter().getItemCount());
		assertTrue(AppDriver.server().log().subList(from, AppDriver.server().log().size()).stream().noneMatch(l -> l.contains("/api/orders")));
	}

	@Test
	public void aNewOrderShowsInTheRightListsAndMovesAsTheKitchenWorks() throws Exception {
		OrderDetailActivity detail = OrderTest.placeOrder("13912347001", R.id.paymentMethod2);
		HomeTabActivity home = ordersTab();
		OrderListView lastMonth = page(home, 0), inProgress = page(home, 1), toComment = page(home, 2);
		// A new order is listed under in progress and under the last month, but not under waiting
		// for a comment.
		AppDriver.idleUntil(() -> (ROW + "等待商家接单").equals(rows(inProgress)));
		assertEquals(ROW + "等待商家接单", rows(lastMonth));
		AppDriver.idleUntil(() -> "".equals(rows(toComment)));

		// the kitchen accepts while the detail still offers to cancel: the server refuses
		kitchenMoves();
		assertEquals("取消订单", detail.statusButton.getText().toString());
		detail.statusButton.performClick();
		OrderTest.idle();
		tapAndSee(((Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1), "订单已接单，不能取消");
		// After a refresh the status shows accepted, and the same button now dials the kitchen's
		// number.
		refreshed(detail, "已接单");
		assertEquals("tel:4000000000", dialled(detail, detail.statusButton));
		refreshed(inProgress, ROW + "等待配送");

		kitchenMoves();
		refreshed(inProgress, ROW + "正在配送");
		refreshed(lastMonth, ROW + "正在配送");
		// The second move puts the order into delivery, as both lists show after their refresh.
		assertEquals(OrderHandlers.DELIVERING, order().status);
	}

	@Test
	public void anUnpaidOrderCountsDownAndIsCancelledByTheUserOrWhenThePaymentWindowPasses() throws Exception {
		OrderDetailActivity detail = OrderTest.placeOrder("13912347002", R.id.paymentMethod1);
		// Online payment fails in the test, so the order stays unpaid and the payment countdown
		// shows.
		AppDriver.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		OrderTest.idle();
		assertEquals(View.VISIBLE, detail.hint_count_down.getVisibility());
		// The countdown reads 14 or 15 minutes and some seconds, depending on how much time the
		// steps above took.
		assertTrue(detail.countDownClock.getText().toString(), detail.countDownClock.getText().toString().matches("1[45]分\\d+秒"));
		Store.Product dish = store().product(10, order().items.get(0).getLongValue("productId"));
		// placeOrder orders from tomorrow's menu, so tomorrow's stock is the one the order takes
		// from.
		int left = dish.stock(store().today().plusDays(1));

		detail.cancelOrder.performClick();
		OrderTest.idle();
		OrderTest.positive();
		AppDriver.idleUntil(() -> "已取消".equals(detail.status.getText().toString()));
		assertEquals(View.INVISIBLE, detail.statusButton.getVisibility());
		assertEquals(OrderHandlers.CANCELLED, order().status);
		// Cancelling returns the one portion to tomorrow's stock.
		assertEquals(left + 1, dish.stock(store().today().plusDays(1)));

		// a second order left unpaid for the whole window
		OrderDetailActivity second = OrderTest.placeOrder("13912347012", R.id.paymentMethod1);
		AppDriver.idleUntil(() -> "等待支付".equals(second.status.getText().toString()));
		// Moving the order's creation time back by the whole payment limit makes its window
		// already past on the next load.
		order().createDate = order().createDate.minusMinutes(OrderHandlers.PAYMENT_TIME_LIMIT);
		refreshed(second, "已取消");
		// The second order took one portion and its lapse gave it back, so the stock is again left
		// + 1.
		assertEquals(left + 1, dish.stock(store().today().plusDays(1)));
	}

	@Test
	public void theUserConfirmsDeliveryAndComments() throws Exception {
		OrderTest.placeOrder("13912347003", R.id.paymentMethod2);
		kitchenMoves();
		// Two moves: accepted, then delivering.
		kitchenMoves();
		HomeTabActivity home = ordersTab();
		OrderListView inProgress = page(home, 1), toComment = page(home, 2);
		AppDriver.idleUntil(() -> (ROW + "正在配送").equals(rows(inProgress)));
		row(inProgress, 0).performClick();
		OrderDetailActivity detail = (OrderDetailActivity) OrderTest.next(home);
		AppDriver.idleUntil(() -> "订单配送中".equals(detail.status.getText().toString()));
		assertEquals("李师傅", detail.delivermanName.getText().toString());
		assertEquals("tel:13800001111", dialled(detail, detail.delivermanMoblie));

		// While the order is delivering, the status button confirms delivery and starts the
		// comment screen.
		detail.statusButton.performClick();
		Activity send = OrderTest.next(detail);
		refreshed(toComment, ROW + "已完成");
		// 151 characters, one over the limit of 150 that the toast names.
		char[] tooLong = new char[151];
		Arrays.fill(tooLong, '好');
		((EditText) send.findViewById(R.id.comment)).setText(new String(tooLong));
		tapAndSee(send.findViewById(R.id.send_comment), "评论内容不能超过150字");
		((EditText) send.findViewById(R.id.comment)).setText("馄饨皮薄，汤很鲜");
		((RatingBar) send.findViewById(R.id.star)).setRating(4);
		send.findViewById(R.id.send_comment).performClick();
		AppDriver.idleUntil(send::isFinishing);
		// Once the comment is sent, the order leaves the waiting-for-a-comment page.
		refreshed(toComment, "");
		refreshed(detail, "已完成");
		assertEquals(View.INVISIBLE, detail.statusButton.getVisibility());

		// The user's own comments list shows the new comment with its text and its 4 stars.
		Activity mine = AppDriver.start(MyCommentsActivity.getIntent(RuntimeEnvironment.getApplication()));
		RecyclerView list = ((SuperRecyclerView) mine.findViewById(R.id.recycler_view)).getRecyclerView();
		AppDriver.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
		AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
		View comment = list.findViewHolderForAdapterPosition(0).itemView;
		assertEquals("馄饨皮薄，汤很鲜 4.0", text(comment, R.id.content) + " " + ((RatingBar) comment.findViewById(R.id.star)).getRating());

		// again: the kitchen's page, where its comments start with the new one
		detail.again.performClick();
		Activity kitchen = OrderTest.next(detail);
		// the comment link answers once the kitchen has loaded
		AppDriver.idleUntil(() -> text(kitchen.getWindow().getDecorView(), R.id.commentCount).startsWith("吃友评价"));
		kitchen.findViewById(R.id.commentView).performClick();
		Activity comments = OrderTest.next(kitchen);
		AppDriver.idleUntil(() -> comments.findViewById(R.id.content) != null);
		assertEquals("馄饨皮薄，汤很鲜", text(comments.getWindow().getDecorView(), R.id.content));
	}

	@Test
	public void theCancelScreenTakesAReason() throws Exception {
		OrderTest.placeOrder("13912347004", R.id.paymentMethod1);
		// Starts the cancel screen directly with the order's id, without going through the detail
		// screen.
		Activity cancel = AppDriver.start(OrderCancelActivity.createIntent(RuntimeEnvironment.getApplication(), order().id));
		RadioGroup reasons = (RadioGroup) cancel.findViewById(R.id.rg_cancel_reason);
		// The reasons are filled in after a request, so the test waits for the second reason's
		// text.
		AppDriver.idleUntil(() -> "信息填写错误，重新下单".equals(((TextView) reasons.getChildAt(1)).getText().toString()));
		tapAndSee(cancel.findViewById(R.id.btn_ok), "没有选择取消原因");
		// Checks the second reason, the one whose text the order must store.
		reasons.check(reasons.getChildAt(1).getId());
		cancel.findViewById(R.id.btn_ok).performClick();
		AppDriver.idleUntil(cancel::isFinishing);
		// The cancel screen reports RESULT_OK to whatever started it.
		assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
		assertEquals(OrderHandlers.CANCELLED + " 信息填写错误，重新下单", order().status + " " + order().cancelReason);
	}

	@Test
	public void anOrderPaidOnlineOffersRedPacketsToShare() throws Exception {
		OrderDetailActivity detail = OrderTest.placeOrder("13912347005", R.id.paymentMethod1);
		AppDriver.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.INVISIBLE, detail.couponImage.getVisibility());
		// paid, as only a test may say (the payment stand-ins answer unpaid)
		order().hasPaid = true;
		order().status = OrderHandlers.WAIT_ACCEPT;
		refreshed(detail, "等待接单");
		// The coupon image opens a dialog whose share button starts a chooser.
		detail.couponImage.performClick();
		OrderTest.idle();
		((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.couponShare).performClick();
		OrderTest.idle();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The shared text ends with the coupon page's path and the user's uid.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("shareCoupon.html?uid=" + order().uid));
	}
}
