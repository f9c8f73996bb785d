/*
 * Drives the app's merchant screens under Robolectric against the stub server. Each test first
 * calls startApp, which starts the launcher's home screen and empties the cart on the server and
 * in App. It then opens a kitchen's page with openMerchant, which taps a row of the choose tab.
 * The helpers read the screen back as plain strings (dish rows, the cart bar), and the tests
 * compare those strings with expected text. Where a request must come back first, the tests wait
 * with AppDriver.idleUntil. One test pins the server store's clock, so the After method restores
 * it before the next test.
 */
package com.nornelio.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nornelio.api.facade.CartFacade;
import com.nornelio.app.home.ui.HomeTabActivity;
import com.nornelio.app.home.ui.activity.MerchantActivity;
import com.nornelio.app.home.ui.activity.MerchantHeadActivity;
import com.nornelio.app.home.ui.activity.OrderSettlementActivity;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The merchant page (rows 2 and 6 of the choose tab: kitchens 10 and 13, which never rest), its menu and the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MerchantPageTest {

	/**
	 * Set by startApp; openMerchant reads the choose tab's list from this activity, so startApp
	 * must run before any page is opened.
	 */
	private HomeTabActivity home;

	@After
	public void serverClockBack() {
		// The resting-state test fixes the clock to a Wednesday morning; without this reset, later
		// tests would run on that fixed day and could see a kitchen resting.
		AppDriver.server().store().setClock(Clock.system(Store.ZONE));
	}

	private void startApp(boolean loggedIn) throws InterruptedException {
		// A logged-out start leaves the user info's token as it was; only loggedIn true sets one.
		home = (HomeTabActivity) AppDriver.startFromLauncher();
		// the device's cart may hold an earlier test's dishes
		Thread clear = new Thread(() -> RetrofitUtil.getProxy(CartFacade.class).deleteAllItem());
		// The delete request runs on its own thread and is joined, so the server's cart is empty
		// before the local cart is cleared and any page reads it.
		clear.start();
		clear.join();
		// Clears the in-memory cart too, so the cart bar starts at "总共0份 0" whatever an earlier
		// test added.
		App.setCart(null);
		if (loggedIn) {
			App.getApp().getUserInfo().setToken("a-session");
		}
	}

	/** Taps the choose tab's merchant row (1 = the nearest) and waits for the page's menu. */
	private MerchantHeadActivity openMerchant(int row) {
		RecyclerView list = ((SuperRecyclerView) home.findViewById(R.id.recycler_view)).getRecyclerView();
		// scrollToPosition only asks for a layout, so the holder for that row can still be null
		// until the looper runs; hence the wait before the click.
		list.scrollToPosition(row);
		AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
		list.findViewHolderForAdapterPosition(row).itemView.performClick();
		// Robolectric records the started intent instead of launching it; AppDriver.start turns it
		// into the running page.
		MerchantHeadActivity page = (MerchantHeadActivity) AppDriver.start(shadowOf(home).getNextStartedActivity());
		// A non-empty dish list means every dish row is bound, which happens only once the menu
		// has loaded.
		AppDriver.idleUntil(() -> dishes(page).size() > 0);
		return page;
	}

	/** Each dish row as shown: "name price restCount" and " xN" when the cart holds it. */
	private static List<String> dishes(Activity page) {
		RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
		// On MerchantHeadActivity, position 0 of the list holds the page head, so dishes start at
		// 1; on MerchantActivity they start at 0. The tap helpers' row numbers follow the same
		// offset.
		int first = page instanceof MerchantHeadActivity ? 1 : 0;
		List<String> rows = new ArrayList<>();
		for (int i = first; i < list.getAdapter().getItemCount(); i++) {
			RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
			if (holder == null) {
				// A row that is not laid out yet makes the whole result empty rather than partial,
				// so a caller's idleUntil comparison keeps waiting instead of passing on half a
				// menu.
				return new ArrayList<>();
			}
			TextView quantity = (TextView) holder.itemView.findViewById(R.id.hasUsed);
			// For example, with one portion in the cart the first dish reads "鲜肉小馄饨 12.0 剩余24份
			// x1"; without the visible quantity view the " x" part is left off.
			rows.add(text(holder.itemView, R.id.name) + " " + text(holder.itemView, R.id.price) + " "
					+ text(holder.itemView, R.id.restCount) + (quantity.getVisibility() == View.VISIBLE ? " x" + quantity.getText() : ""));
		}
		return rows;
	}

	/**
	 * row is an adapter position, which counts the head on MerchantHeadActivity; button is a view
	 * id inside that row, such as R.id.add or R.id.subtract. The row must already be laid out.
	 */
	private static void tap(Activity page, int row, int button) {
		RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
		list.findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
	}

	/** The cart bar: "总共N份 amount 配送费X￥" (the fee when shown). */
	private static String cartBar(Activity page) {
		// The fee is appended only while its view is visible, so an empty cart gives "总共0份 0" and
		// one 12.0 dish gives "总共1份 12.0 配送费4￥".
		View fee = page.findViewById(R.id.peisongfei);
		return text(page, R.id.totalQuantity) + " " + text(page, R.id.totalAmount)
				+ (fee.getVisibility() == View.VISIBLE ? " " + text(page, R.id.peisongfei) : "");
	}

	private static void waitForBar(Activity page, String bar) {
		// The match is exact, so the fee part must also agree before the wait ends.
		AppDriver.idleUntil(() -> bar.equals(cartBar(page)));
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		// Looks ids up from the window's decor view, so views outside the content view are found
		// as well.
		return text(a.getWindow().getDecorView(), id);
	}

	private static AlertDialog latestAlert() {
		// Casts to the support library's AlertDialog; the favourite test casts the latest dialog
		// to the platform AlertDialog instead.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void theMenuFromTheChooseTabForTodayAndTomorrowAndTheRestingState() throws Exception {
		startApp(false);
		// Row 2 is kitchen 10, which serves today: 生煎 shows as sold out while the other two dishes
		// show today's stock.
		MerchantHeadActivity page = openMerchant(2);
		assertEquals("石库门小馄饨", text(page, R.id.title_middle));
		assertEquals("营业中 4.6 距您280米 开放时间 06:30-13:00 吃友评价(1)", text(page, R.id.isOpen) + " " + text(page, R.id.star_num)
				+ " " + text(page, R.id.distance) + " " + text(page, R.id.businessHours) + " " + text(page, R.id.commentCount));
		assertEquals(Arrays.asList("鲜肉小馄饨 12.0 剩余25份", "荠菜大馄饨 16.0 剩余15份", "生煎 10.0 已告罄"), dishes(page));
		assertEquals("总共0份 0", cartBar(page));
		// With an empty cart the bar does not start settlement; it only shows a toast.
		page.findViewById(R.id.cartBar).performClick();
		assertEquals("购物车里还没有物品，赶快去购买吧", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.tomorrow).performClick();
		// Tomorrow's menu comes from a new request, so the test waits until the rows show
		// tomorrow's stock of 30, 20 and 20.
		AppDriver.idleUntil(() -> Arrays.asList("鲜肉小馄饨 12.0 剩余30份", "荠菜大馄饨 16.0 剩余20份", "生煎 10.0 剩余20份").equals(dishes(page)));

		page.findViewById(R.id.description_area).performClick();
		Activity intro = AppDriver.start(shadowOf(page).getNextStartedActivity());
		assertEquals("石库门小馄饨 孙阿姨 上海人", text(intro, R.id.merchant_name) + " " + text(intro, R.id.chief));
		page.findViewById(R.id.commentView).performClick();
		Activity comments = AppDriver.start(shadowOf(page).getNextStartedActivity());
		// The comment list fills in after its request, so the content view exists only once a
		// comment is bound.
		AppDriver.idleUntil(() -> comments.findViewById(R.id.content) != null);
		assertEquals("汤很鲜，馄饨皮很薄。", text(comments, R.id.content));

		// the nearest kitchen rests on Wednesdays
		LocalDate wednesday = LocalDate.now(Store.ZONE).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY));
		// The server's clock is fixed at 08:00 of that Wednesday in Store.ZONE, so the server
		// answers as on that day.
		AppDriver.server().store().setClock(Clock.fixed(wednesday.atTime(8, 0).atZone(Store.ZONE).toInstant(), Store.ZONE));
		MerchantHeadActivity resting = openMerchant(1);
		assertEquals("休店中", text(resting, R.id.isOpen));
		// A resting kitchen shows every dish with the resting text in place of its stock.
		assertEquals(Arrays.asList("粢饭团 6.0 休店中", "咸豆浆 5.0 休店中", "油条 3.0 休店中"), dishes(resting));
	}

	@Test
	public void addAndRemoveDishesWithTheTotalsAndTheDeliveryFee() throws Exception {
		startApp(true);
		MerchantHeadActivity page = openMerchant(2);
		tap(page, 1, R.id.add);
		// One 12.0 portion is below the free-delivery amount, so the fee of 4 shows.
		waitForBar(page, "总共1份 12.0 配送费4￥");
		tap(page, 1, R.id.add);
		waitForBar(page, "总共2份 24.0 配送费4￥");
		// from 40 the kitchen delivers for free
		tap(page, 2, R.id.add);
		// Row 2 is 荠菜大馄饨 at 16.0: 12 + 12 + 16 = 40, which reaches the free-delivery amount, so
		// the fee drops to 0.
		waitForBar(page, "总共3份 40.0 配送费0￥");
		tap(page, 1, R.id.subtract);
		// One 12.0 portion off gives 28.0, below 40, so the fee of 4 returns.
		waitForBar(page, "总共2份 28.0 配送费4￥");
		// The shown stock falls by the cart's quantity: 25 − 1 = 24 and 15 − 1 = 14.
		AppDriver.idleUntil(() -> Arrays.asList("鲜肉小馄饨 12.0 剩余24份 x1", "荠菜大馄饨 16.0 剩余14份 x1", "生煎 10.0 已告罄").equals(dishes(page)));

		page.findViewById(R.id.cartBar).performClick();
		// Only the started intent's class is checked; the settlement screen itself is not started
		// here.
		assertEquals(OrderSettlementActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aCartHoldsOneDayAndTheUserMayKeepIt() throws Exception {
		startApp(true);
		MerchantHeadActivity page = openMerchant(2);
		tap(page, 1, R.id.add);
		waitForBar(page, "总共1份 12.0 配送费4￥");
		page.findViewById(R.id.tomorrow).performClick();
		// Runs the main looper so tomorrow's menu is bound before row 1 is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		tap(page, 1, R.id.add);
		// The cart holds a dish of today, so adding from tomorrow's menu raises the alert instead
		// of adding.
		assertEquals("购物车只能包含同一天同一家的物品", text(latestAlert().getWindow().getDecorView(), R.id.alertTitle));
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button keeps the existing cart: still one portion, still for today.
		assertEquals(1, App.getCart().getTotalQuantity());
		assertEquals(true, App.getCart().isToday());
	}

	@Test
	public void aCartHoldsOneKitchenAndAddingFromAnotherClearsItWhenTheUserAgrees() throws Exception {
		startApp(true);
		MerchantHeadActivity first = openMerchant(2);
		tap(first, 1, R.id.add);
		waitForBar(first, "总共1份 12.0 配送费4￥");
		// The first page stays open; the home activity's list is tapped again for row 6, kitchen
		// 13.
		MerchantHeadActivity other = openMerchant(6);
		assertEquals("蜀香麻辣烫", text(other, R.id.title_middle));
		// a row the list recycles from the third dish to the first keeps the first dish's stock through the clear
		RecyclerView.Adapter adapter = ((RecyclerView) other.findViewById(R.id.recycler_view)).getAdapter();
		// Builds a holder outside the list and binds it to position 3 and then to position 1, as
		// the list does when it reuses a row. The later assertion checks that its stock text is
		// redrawn for the first dish after the cart is cleared.
		RecyclerView.ViewHolder recycled = adapter.createViewHolder(new FrameLayout(other), adapter.getItemViewType(3));
		adapter.bindViewHolder(recycled, 3);
		adapter.bindViewHolder(recycled, 1);
		tap(other, 2, R.id.add);
		// The negative button here clears the old cart and adds the new kitchen's dish, giving one
		// 28.0 portion and that kitchen's fee of 5.
		latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitForBar(other, "总共1份 28.0 配送费5￥");
		assertEquals("麻辣烫 剩余30份", text(recycled.itemView, R.id.name) + " " + text(recycled.itemView, R.id.restCount));
		assertEquals(13, App.getCart().getMerchantId());
		assertEquals("钵钵鸡", App.getCart().getItems().get(0).getName());
	}

	@Test
	public void noMoreThanTheDaysStock() throws Exception {
		startApp(true);
		MerchantHeadActivity page = openMerchant(2);
		// Sixteen taps on a dish that has 15 in stock today; the sixteenth is refused with the
		// toast.
		for (int i = 0; i < 16; i++) {
			tap(page, 2, R.id.add);
		}
		AppDriver.idleUntil(() -> "荠菜大馄饨今天只剩15份".equals(ShadowToast.getTextOfLatestToast()));
		// 15 × 16.0 = 240.0, above 40, so the fee is 0.
		assertEquals("总共15份 240.0 配送费0￥", cartBar(page));
		assertEquals("荠菜大馄饨 16.0 剩余0份 x15", dishes(page).get(1));
	}

	@Test
	public void favouriteWhenLoggedOutAsksToLogIn() throws Exception {
		startApp(false);
		MerchantHeadActivity page = openMerchant(2);
		// Advances the main looper by one second of time so the page's posted work has run before
		// the tap.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		page.findViewById(R.id.title_right_area).performClick();
		android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("您还没有登录，请先登录", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// The positive button leads to the login screen; only its started intent is checked.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void merchantActivityShowsAKitchenAndAddsToTheCartOverRpc() throws Exception {
		startApp(true);
		// Starts MerchantActivity directly for kitchen 10; its list has no head row, so dishes sit
		// at positions 0 to 2.
		Activity page = AppDriver.start(new Intent(home, MerchantActivity.class).putExtra("merchant_id", 10));
		AppDriver.idleUntil(() -> dishes(page).size() == 3);
		assertEquals("石库门小馄饨", text(page, R.id.title_middle));
		assertEquals("评论1", text(page, R.id.commentCount));
		tap(page, 0, R.id.add);
		AppDriver.idleUntil(() -> "总共1份 12.0".equals(text(page, R.id.totalQuantity) + " " + text(page, R.id.totalAmount)));
		tap(page, 0, R.id.add);
		AppDriver.idleUntil(() -> "总共2份 24.0".equals(text(page, R.id.totalQuantity) + " " + text(page, R.id.totalAmount)));
		// The shown stock stays at 25 even with two portions in the cart, unlike on
		// MerchantHeadActivity.
		assertEquals("鲜肉小馄饨 12.0 剩余25份 x2", dishes(page).get(0));
		tap(page, 0, R.id.subtract);
		AppDriver.idleUntil(() -> dishes(page).get(0).endsWith(" x1"));
		// the sold-out 生煎: no count, no minus, the grey mark on the add button
		View soldOut = ((RecyclerView) page.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(2).itemView;
		assertEquals("生煎 10.0 已告罄", dishes(page).get(2));
		assertEquals(View.INVISIBLE, soldOut.findViewById(R.id.subtract).getVisibility());
		assertEquals(R.drawable.menu_noneicon3x, shadowOf(soldOut.findViewById(R.id.add).getBackground()).getCreatedFromResId());
		// a quick double tap on the minus of the last portion
		tap(page, 0, R.id.subtract);
		tap(page, 0, R.id.subtract);
		AppDriver.idleUntil(() -> App.getCart() == null);
		assertEquals("鲜肉小馄饨 12.0 剩余25份 x0", dishes(page).get(0));
		// tomorrow counts tomorrow's stock: 生煎 is sold out today only
		page.findViewById(R.id.tomorrow).performClick();
		AppDriver.idleUntil(() -> dishes(page).size() == 3);
		// Tomorrow's stock of 生煎 is 20, so its row shows a count and x0.
		assertEquals("生煎 10.0 剩余20份 x0", dishes(page).get(2));
	}
}
