/*
 * Walks an order from kitchen 10's menu through settlement, the order screen and its detail, and
 * covers the me tab's address book. kitchenTen logs a new user in and opens tomorrow's menu with
 * an empty cart. After that, add, settle, submitScreen, addressAndTime and orderDetail take the
 * next steps, in that order. placeOrder chains these steps for OrderStatusTest, which also uses
 * idle, next, positive and text. The server is reset after each test.
 */
package com.nornelio.app;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.nornelio.api.facade.AddressFacade;
import com.nornelio.api.facade.CartFacade;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.home.ui.HomeTabActivity;
import com.nornelio.app.home.ui.activity.MerchantHeadActivity;
import com.nornelio.app.home.ui.activity.OrderDetailActivity;
import com.nornelio.app.home.ui.activity.OrderSettlementActivity;
import com.nornelio.app.home.ui.activity.SubmitOrderActivity;
import com.nornelio.app.home.ui.fragment.MeFragment;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.common.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import stubserver.AddressHandlers;
import stubserver.OrderHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settle the cart of kitchen 10 (row 2 of the choose tab, tomorrow's menu), submit, pay; the address book. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OrderTest {

	@After
	public void resetServer() {
		AppDriver.resetServer();
	}

	static void idle() {
		// Moves the main looper's clock on by one second, which runs work posted with a delay
		// inside that time, such as a dialog appearing after a tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static Activity next(Activity from) {
		// peek leaves the intent queued, so the get that follows takes the same intent and starts
		// it.
		AppDriver.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return AppDriver.start(shadowOf(from).getNextStartedActivity());
	}

	/** Hands the finished screen's result to the screen that started it for one. */
	private static void back(Activity caller, Activity finished) {
		// Robolectric does not deliver activity results by itself. The finished screen's code and
		// intent are passed to the caller's onActivityResult here, and the screen must already be
		// finishing.
		assertTrue(finished.isFinishing());
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void tapAndSee(View view, String toast) {
		// Resetting first keeps an earlier toast with the same text from ending the wait.
		ShadowToast.reset();
		view.performClick();
		AppDriver.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static EditText editText(View v) {
		// Searches depth first and returns the first EditText found, or null when there is none;
		// used to find the remark dialog's field.
		if (v instanceof EditText) {
			return (EditText) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			EditText e = editText(((ViewGroup) v).getChildAt(i));
			if (e != null) {
				return e;
			}
		}
		return null;
	}

	/** The latest dialog's positive button. */
	static void positive() {
		((Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
		idle();
	}

	/** A new user, logged in, on the choose tab with an empty cart: kitchen 10's menu for tomorrow. */
	private static MerchantHeadActivity kitchenTen(String mobile) throws InterruptedException {
		AppDriver.logIn(mobile, "secret1");
		// the home screen the log-in went to; a new run of the app has chosen no address yet
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		// The field is static, so without the reset an address chosen in an earlier test of the
		// same process would carry over.
		SubmitOrderActivity.addressID = 0;
		HomeTabActivity home = (HomeTabActivity) AppDriver.startFromLauncher();
		Thread clear = new Thread(() -> RetrofitUtil.getProxy(CartFacade.class).deleteAllItem());
		clear.start();
		// The delete request runs on its own thread and is joined, so the server's cart is empty
		// before the menu opens.
		clear.join();
		App.setCart(null);
		RecyclerView list = ((SuperRecyclerView) home.findViewById(R.id.recycler_view)).getRecyclerView();
		list.scrollToPosition(2);
		AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
		list.findViewHolderForAdapterPosition(2).itemView.performClick();
		MerchantHeadActivity page = (MerchantHeadActivity) next(home);
		RecyclerView menu = (RecyclerView) page.findViewById(R.id.recycler_view);
		// Row 2 of the menu is bound only once today's menu has loaded; switching to tomorrow
		// earlier could race that load.
		AppDriver.idleUntil(() -> menu.findViewHolderForAdapterPosition(2) != null);
		page.findViewById(R.id.tomorrow).performClick();
		idle();
		return page;
	}

	/** Taps + on the dish row and waits until the cart holds that many portions. */
	private static void add(MerchantHeadActivity page, int row, int cartQuantity) {
		RecyclerView menu = (RecyclerView) page.findViewById(R.id.recycler_view);
		menu.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.add).performClick();
		AppDriver.idleUntil(() -> App.getCart() != null && App.getCart().getTotalQuantity() == cartQuantity);
	}

	/** The cart bar, the settlement screen with the cart loaded. */
	private static OrderSettlementActivity settle(MerchantHeadActivity page) {
		page.findViewById(R.id.cartBar).performClick();
		OrderSettlementActivity settle = (OrderSettlementActivity) next(page);
		// The settlement list fills in after the cart is loaded, so a non-empty list means the
		// cart is shown.
		AppDriver.idleUntil(() -> ((ListView) settle.findViewById(R.id.listView)).getAdapter().getCount() > 0);
		return settle;
	}

	/** OK on the settlement screen (past the reminder to order rice), the order screen with its settlement. */
	private static SubmitOrderActivity submitScreen(OrderSettlementActivity settle) {
		// OK first shows the reminder dialog; its positive button goes on to the order screen.
		settle.findViewById(R.id.ok).performClick();
		positive();
		SubmitOrderActivity submit = (SubmitOrderActivity) next(settle);
		// The price starts with ￥ only once the settlement has loaded.
		AppDriver.idleUntil(() -> submit.price.getText().toString().startsWith("￥"));
		return submit;
	}

	/** The delivery time dialog's first choice. */
	private static void pickTime(SubmitOrderActivity submit) {
		submit.findViewById(R.id.expectDate).performClick();
		idle();
		android.support.v7.app.AlertDialog times = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
		// Clicks the list's first item with no view, which picks the earliest delivery time
		// offered.
		times.getListView().performItemClick(null, 0, 0);
		idle();
	}

	/** An address in the user's book, as a fixture (the address book test adds them through the screens). */
	private static void addressFixture(String address, double lat, double lng) throws InterruptedException {
		UserAddress a = new UserAddress();
		a.setName("王小明");
		a.setPhone("13912349999");
		a.setAddress(address);
		a.setLatitude(lat);
		a.setLongitude(lng);
		// Posted through AddressFacade on its own joined thread, under the session of the user
		// kitchenTen logged in.
		Thread add = new Thread(() -> RetrofitUtil.getProxy(AddressFacade.class).addAddress(a));
		add.start();
		add.join();
	}

	private static List<OrderHandlers.Order> orders() {
		return OrderHandlers.of(AppDriver.server().store()).of(App.getApp().getUserInfo().getUid());
	}

	/** The address row, a tap on the address with that text in the address list, the distance it answers. */
	private static void pickAddress(SubmitOrderActivity submit, String address) throws Exception {
		submit.findViewById(R.id.addressView2).performClick();
		Activity select = next(submit);
		ListView list = (ListView) select.findViewById(R.id.listView);
		AppDriver.idleUntil(() -> list.getAdapter() != null);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are matched by address text, and each matching row's view is clicked; getView
			// builds that view outside the list.
			if (((UserAddress) list.getAdapter().getItem(i)).getAddress().equals(address)) {
				list.getAdapter().getView(i, null, list).performClick();
			}
		}
		back(submit, select);
		// The private field named addressDiatance is read by reflection; a value above 0 shows the
		// distance for the chosen address has been worked out.
		Field distance = SubmitOrderActivity.class.getDeclaredField("addressDiatance");
		distance.setAccessible(true);
		AppDriver.idleUntil(() -> distance.getLong(submit) > 0);
	}

	/** The rest of the order screen: an address of the user's book near kitchen 10, the first delivery time. */
	private static void addressAndTime(SubmitOrderActivity submit) throws Exception {
		// These coordinates lie within kitchen 10's range; the out-of-range test uses another
		// place.
		addressFixture("人民广场公寓5号楼", 31.2312, 121.4721);
		pickAddress(submit, "人民广场公寓5号楼");
		pickTime(submit);
	}

	private static OrderDetailActivity orderDetail(SubmitOrderActivity submit) {
		submit.findViewById(R.id.ok).performClick();
		OrderDetailActivity detail = (OrderDetailActivity) next(submit);
		// The payment amount stays empty until the order's detail has loaded.
		AppDriver.idleUntil(() -> !text(detail, R.id.paymentAmount).isEmpty());
		return detail;
	}

	/** A user's order of one dish of kitchen 10 for tomorrow, paid by that payment method button, on its detail screen. */
	static OrderDetailActivity placeOrder(String mobile, int paymentMethod) throws Exception {
		MerchantHeadActivity page = kitchenTen(mobile);
		add(page, 1, 1);
		SubmitOrderActivity submit = submitScreen(settle(page));
		submit.findViewById(paymentMethod).performClick();
		addressAndTime(submit);
		return orderDetail(submit);
	}

	/** The right-hand text of a detail line. */
	private static String right(Activity a, int line) {
		// line is the id of a detail line's layout; its right-hand text view is found inside it.
		return ((TextView) a.findViewById(line).findViewById(R.id.content_right)).getText().toString();
	}

	private static String status(OrderDetailActivity detail) {
		return text(detail, R.id.status) + " " + text(detail, R.id.paymentMethod) + " " + text(detail, R.id.paymentAmount);
	}

	@Test
	public void aCashOrderFromTheMerchantPageToItsDetail() throws Exception {
		MerchantHeadActivity page = kitchenTen("13912346001");
		add(page, 1, 1);
		add(page, 1, 2);
		OrderSettlementActivity settle = settle(page);
		// 2 × 12.0 = 24.0, with the fee of 4 below the free-delivery amount.
		assertEquals("2 24.0 4", text(settle, R.id.productQuantity) + " " + text(settle, R.id.totalAmount) + " " + text(settle, R.id.deliverPrice));

		SubmitOrderActivity submit = submitScreen(settle);
		// The total is 24.0 + 4 = 28.0.
		assertEquals("￥28.0 ￥4", submit.price.getText() + " " + text(submit, R.id.deliveryFee));
		submit.findViewById(R.id.paymentMethod2).performClick();
		// Cash on delivery shows the notice that red packets need online payment, in place of a
		// coupon amount.
		AppDriver.idleUntil(() -> "只有在线支付才可以选择红包".equals(text(submit, R.id.couponAmount)));
		// The checks run in order: first a missing address, then, once one is picked, a missing
		// delivery time.
		tapAndSee(submit.findViewById(R.id.ok), "地址不能为空");
		addressFixture("人民广场公寓5号楼", 31.2312, 121.4721);
		pickAddress(submit, "人民广场公寓5号楼");
		tapAndSee(submit.findViewById(R.id.ok), "送达时间不能为空");
		pickTime(submit);
		// The cart is from tomorrow's menu, so the chosen time's label starts with the word for
		// tomorrow.
		assertTrue(text(submit, R.id.dateString).startsWith("明天 "));
		submit.findViewById(R.id.remark_line).performClick();
		idle();
		editText(((Dialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView()).setText("不要香菜");
		positive();
		OrderDetailActivity detail = orderDetail(submit);
		assertEquals("等待接单 货到付款 ￥28.0", status(detail));
		assertEquals("王小明 13912349999 不要香菜", right(detail, R.id.nameAndPhone) + " " + right(detail, R.id.remark));
		// Placing the order deletes the device's cart on the server.
		assertNull(AppDriver.server().store().cart(DeviceInfo.getInstance().getClientId()));
		assertEquals(1, orders().size());
	}

	@Test
	public void theSettlementScreenChangesQuantitiesAndTheDeliveryMethodAndClearsTheCart() throws Exception {
		MerchantHeadActivity page = kitchenTen("13912346002");
		add(page, 1, 1);
		OrderSettlementActivity settle = settle(page);
		ListView items = (ListView) settle.findViewById(R.id.listView);
		// The plus on the settlement row adds a second portion: 2 × 12.0 = 24.0.
		items.getAdapter().getView(0, null, items).findViewById(R.id.add).performClick();
		AppDriver.idleUntil(() -> "2 24.0".equals(text(settle, R.id.productQuantity) + " " + text(settle, R.id.totalAmount)));
		settle.findViewById(R.id.deliverMethod2).performClick();
		// The second delivery-method button sets the cart's method to 1.
		AppDriver.idleUntil(() -> App.getCart().getDeliverMethod() == 1);
		SubmitOrderActivity submit = submitScreen(settle);
		// With that method no fee is charged, so the price is just 24.0.
		assertEquals("￥24.0 ￥0", submit.price.getText() + " " + text(submit, R.id.deliveryFee));

		idle();
		// The settlement screen's title-right button empties the cart on the device and on the
		// server and closes the screen.
		settle.findViewById(R.id.title_right_area).performClick();
		AppDriver.idleUntil(settle::isFinishing);
		assertNull(App.getCart());
		assertNull(AppDriver.server().store().cart(DeviceInfo.getInstance().getClientId()));
	}

	@Test
	public void aCouponLowersTheTotalAndTheWeChatOrderStaysUnpaid() throws Exception {
		MerchantHeadActivity page = kitchenTen("13912346003");
		add(page, 1, 1);
		add(page, 1, 2);
		// 12 + 12 + 16 = 40.
		add(page, 2, 3);
		SubmitOrderActivity submit = submitScreen(settle(page));
		// 40: 3 off from 25, delivered free from 40
		assertEquals("￥37.0 ￥0", submit.price.getText() + " " + text(submit, R.id.deliveryFee));
		submit.findViewById(R.id.coupon).performClick();
		Activity select = next(submit);
		RecyclerView coupons = ((SuperRecyclerView) select.findViewById(R.id.recycler_view)).getRecyclerView();
		// the expired one is not offered
		AppDriver.idleUntil(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 2);
		AppDriver.idleUntil(() -> coupons.findViewHolderForAdapterPosition(1) != null);
		View tenOff = coupons.findViewHolderForAdapterPosition(1).itemView;
		assertEquals("满40减10红包", ((TextView) tenOff.findViewById(R.id.name)).getText().toString());
		tenOff.performClick();
		select.findViewById(R.id.ok).performClick();
		AppDriver.idleUntil(select::isFinishing);
		back(submit, select);
		// The ten-off coupon takes 10 more from 37.0, giving 27.0.
		AppDriver.idleUntil(() -> "￥27.0 -￥10.0".equals(submit.price.getText() + " " + text(submit, R.id.couponAmount)));

		addressAndTime(submit);
		ShadowToast.reset();
		OrderDetailActivity detail = orderDetail(submit);
		// The WeChat call fails in the test, so the order stays unpaid while its coupon is already
		// marked used on the server.
		AppDriver.idleUntil(() -> "调用微信支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("等待支付 微信支付 ￥27.0 红包减10.0元", status(detail) + " " + text(detail, R.id.couponMessage));
		OrderHandlers.Order order = orders().get(0);
		assertEquals(OrderHandlers.UNPAID, order.status);
		assertTrue(AppDriver.server().store().coupons().coupon(order.uid, order.couponId).hasUsed);
	}

	@Test
	public void anAddressBeyondTheDeliveryRangeIsRefused() throws Exception {
		MerchantHeadActivity page = kitchenTen("13912346004");
		add(page, 1, 1);
		SubmitOrderActivity submit = submitScreen(settle(page));
		// These coordinates are far enough from kitchen 10 for the app to warn that the 2.0 km
		// range is exceeded.
		addressFixture("张江高科公寓1号楼", 31.2040, 121.5900);
		pickAddress(submit, "张江高科公寓1号楼");
		pickTime(submit);
		submit.findViewById(R.id.ok).performClick();
		idle();
		assertEquals("送餐地址距离商户超出2.0公里，是否继续下单",
				((TextView) ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.alertTitle)).getText().toString());
		// Going on despite the warning reaches the server, which refuses the order.
		tapAndSee(((Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1), "收货地址超出厨房的配送范围");
		assertTrue(orders().isEmpty());
		// No order was made and the server's cart still holds the one dish.
		assertEquals(1, AppDriver.server().store().cart(DeviceInfo.getInstance().getClientId()).items.size());
	}

	@Test
	public void anAlipayOrderStaysUnpaid() throws Exception {
		MerchantHeadActivity page = kitchenTen("13912346005");
		add(page, 1, 1);
		SubmitOrderActivity submit = submitScreen(settle(page));
		submit.findViewById(R.id.paymentMethod1).performClick();
		addressAndTime(submit);
		ShadowToast.reset();
		OrderDetailActivity detail = orderDetail(submit);
		AppDriver.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		idle();
		// 12.0 + 4 = 16.0; an unpaid Alipay order offers to pay now on its status button.
		assertEquals("等待支付 支付宝支付 ￥16.0 立即支付", status(detail) + " " + text(detail, R.id.statusButton));
		assertEquals(false, orders().get(0).hasPaid);
		assertEquals(OrderHandlers.UNPAID, orders().get(0).status);
	}

	@Test
	public void theAddressBookFromTheMeTabAddsEditsAndDeletes() throws Exception {
		AppDriver.logIn("13912346006", "secret1");
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		HomeTabActivity home = (HomeTabActivity) AppDriver.startFromLauncher();
		((TabHost) home.findViewById(R.id.tabhost)).setCurrentTab(2);
		idle();
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (f instanceof MeFragment) {
				// The address row of the me fragment opens the address book.
				f.getView().findViewById(R.id.address).performClick();
			}
		}
		Activity book = next(home);
		ListView list = (ListView) book.findViewById(R.id.list);
		idle();
		// The book's title-right button starts the add screen.
		book.findViewById(R.id.title_right_area).performClick();
		Activity add = next(book);
		// The add screen checks the name first, then the address, the phone's format and the
		// detail, one toast per tap.
		tapAndSee(add.findViewById(R.id.add_address), "姓名一栏不能为空");
		type(add, R.id.name, "王小明");
		tapAndSee(add.findViewById(R.id.add_address), "地址一栏不能为空");
		add.findViewById(R.id.address).performClick();
		Activity position = next(add);
		type(position, R.id.search_text, "人民广场公寓");
		RecyclerView places = ((SuperRecyclerView) position.findViewById(R.id.recycler_view)).getRecyclerView();
		AppDriver.idleUntil(() -> places.findViewHolderForAdapterPosition(0) != null);
		// The first search result is picked, and the position screen's result fills the add
		// screen's address.
		places.findViewHolderForAdapterPosition(0).itemView.performClick();
		back(add, position);
		type(add, R.id.phone, "1391234");
		tapAndSee(add.findViewById(R.id.add_address), "手机格式不正确");
		type(add, R.id.phone, "13912346006");
		tapAndSee(add.findViewById(R.id.add_address), "详细地址不能为空");
		type(add, R.id.addressDetail, "5号楼101");
		add.findViewById(R.id.add_address).performClick();
		AppDriver.idleUntil(add::isFinishing);
		back(book, add);
		// The row shows the place and the detail joined with no space.
		assertEquals("王小明 13912346006 人民广场公寓5号楼101", row(list));
		AddressHandlers.Address saved = AddressHandlers.of(AppDriver.server().store()).of(App.getApp().getUserInfo().getUid()).get(0);
		// The saved latitude matches the one the order tests' fixture uses for the same place.
		assertEquals(31.2312, saved.latitude, 1e-9);

		// the edit screen shows the place and the detail apart, and a new detail replaces the old one
		list.getAdapter().getView(0, null, list).findViewById(R.id.edit).performClick();
		Activity edit = next(book);
		// The edit screen shows the place and the detail separately.
		assertEquals("人民广场公寓 5号楼101", text(edit, R.id.address) + " " + text(edit, R.id.addressDetail));
		type(edit, R.id.name, "王大明");
		type(edit, R.id.addressDetail, "5号楼102");
		edit.findViewById(R.id.add_address).performClick();
		AppDriver.idleUntil(edit::isFinishing);
		back(book, edit);
		assertEquals("王大明 13912346006 人民广场公寓5号楼102", row(list));

		list.getAdapter().getView(0, null, list).findViewById(R.id.edit).performClick();
		Activity delete = next(book);
		idle();
		// On the edit screen the title-right button deletes the address.
		delete.findViewById(R.id.title_right_area).performClick();
		AppDriver.idleUntil(delete::isFinishing);
		back(book, delete);
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(AddressHandlers.of(AppDriver.server().store()).of(App.getApp().getUserInfo().getUid()).isEmpty());
	}

	private static String row(ListView list) {
		// Builds the first row's view outside the list and reads the name-and-phone text and the
		// address.
		View row = list.getAdapter().getView(0, null, list);
		return ((TextView) row.findViewById(R.id.name_and_phone)).getText() + " " + ((TextView) row.findViewById(R.id.address)).getText();
	}
}
