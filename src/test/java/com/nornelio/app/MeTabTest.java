/*
 * Logs in either the seeded diner or a new user, opens the me tab, and follows its links to
 * favourites, coupons, notices, order details, invites, profile editing, the head picture upload,
 * the pocket and gift vouchers. Lists are found by walking the window's view tree and read row by
 * row from the RecyclerView's child views, waiting until the expected number of rows has been laid
 * out. The tall screen qualifier keeps long lists fully laid out, since only laid-out rows are
 * children. Results are checked both on screen and in the server store.
 */
package com.nornelio.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.nornelio.app.home.ui.HomeTabActivity;
import com.nornelio.app.home.ui.activity.CouponActivity;
import com.nornelio.app.home.ui.activity.OrderDetailActivity;
import com.nornelio.app.ui.personal.MyGiftActivity;
import com.nornelio.app.ui.personal.PocketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab and the screens it leads to, for the seeded diner 13900002001 (uid 2001) or a new user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MeTabTest {

	/**
	 * The seeded diner, uid 2001, whose favourites, coupons, notices and vouchers come from the
	 * server's seed data.
	 */
	private static final String DINER = "13900002001";

	private static HomeTabActivity meTab(String mobile) {
		Store store = AppDriver.server().store();
		// The diner's password is set to secret1 on the server first, so the log-in below works
		// whatever password the store held.
		if (mobile.equals(DINER)) {
			store.accounts().setPassword(store.accounts().uidForMobile(DINER), "secret1");
		}
		AppDriver.logIn(mobile, "secret1");
		HomeTabActivity home = (HomeTabActivity) AppDriver.startFromLauncher();
		((TabHost) home.findViewById(R.id.tabhost)).setCurrentTab(2);
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	private static Activity open(Activity from, int id) {
		from.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The click's started intent is run as a new activity.
		return AppDriver.start(shadowOf(from).getNextStartedActivity());
	}

	/** Every list under the view, in layout order. */
	private static List<RecyclerView> lists(View view) {
		// Depth-first, so list 0 is the first RecyclerView in layout order; a RecyclerView nested
		// inside another is not searched.
		List<RecyclerView> lists = new ArrayList<>();
		if (view instanceof RecyclerView) {
			lists.add((RecyclerView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				lists.addAll(lists(((ViewGroup) view).getChildAt(i)));
			}
		}
		return lists;
	}

	/** The list's rows as shown: the texts of the views `ids`, joined by spaces. */
	private static List<String> rows(RecyclerView list, int... ids) {
		List<String> rows = new ArrayList<>();
		// Only laid-out child views are read, so rows not yet bound are not counted.
		for (int i = 0; i < list.getChildCount(); i++) {
			StringBuilder row = new StringBuilder();
			for (int id : ids) {
				// Texts are joined with single spaces and no leading space: amount 10.0 and name
				// 新人红包 give "10.0 新人红包".
				row.append(row.length() > 0 ? " " : "").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
			}
			rows.add(row.toString());
		}
		return rows;
	}

	private static List<String> waitForRows(Activity page, int list, int count, int... ids) {
		// Waits both for the list at that index to exist and for it to show exactly count rows,
		// then reads them again.
		AppDriver.idleUntil(() -> lists(page.getWindow().getDecorView()).size() > list
				&& rows(lists(page.getWindow().getDecorView()).get(list), ids).size() == count);
		return rows(lists(page.getWindow().getDecorView()).get(list), ids);
	}

	private static String text(Activity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void theMeTabAndItsScreensShowTheUsersData() {
		HomeTabActivity home = meTab(DINER);
		assertEquals("小米粒", text(home, R.id.login));
		// The profile's head picture m2.png has been fetched from the server with status 200.
		AppDriver.idleUntil(() -> AppDriver.server().log().stream().anyMatch(l -> l.contains("GET /yamikitchen/qiniu/files/m2.png -> 200")));

		// favourites, the latest first; one taken off
		Activity favorites = open(home, R.id.fav);
		assertEquals(Arrays.asList("石库门小馄饨", "蜀香麻辣烫", "阿婆家常菜"), waitForRows(favorites, 0, 3, R.id.merchant_name));
		RecyclerView list = lists(favorites.getWindow().getDecorView()).get(0);
		// The favourite button on the first row, 石库门小馄饨, asks for confirmation before removing it.
		list.getChildAt(0).findViewById(R.id.btn_fav).performClick();
		((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The remaining rows also show the button text 取消厨房.
		assertEquals(Arrays.asList("蜀香麻辣烫 取消厨房", "阿婆家常菜 取消厨房"), waitForRows(favorites, 0, 2, R.id.merchant_name, R.id.btn_fav));
		// The server's favourites for uid 2001 no longer hold merchant 10, the one removed.
		AppDriver.idleUntil(() -> !AppDriver.server().store().favorites(2001).contains(10L));

		// coupons: usable, then used or expired
		Activity coupons = open(home, R.id.coupon);
		// List 0 holds usable coupons, list 1 used or expired ones; used ones show no usage
		// condition.
		assertEquals(Arrays.asList("10.0 新人红包 任意金额可用 可使用", "5.0 邀请好友奖励 满30.0可用 可使用"),
				waitForRows(coupons, 0, 2, R.id.amount, R.id.name, R.id.usageCondition1, R.id.hasUsed));
		assertEquals(Arrays.asList("5.0 邀请好友奖励 已使用", "8.0 周末红包 已过期"),
				waitForRows(coupons, 1, 2, R.id.amount, R.id.name, R.id.hasUsed));

		// notices, the latest first: a coupon notice opens the coupons, an order notice its order
		Activity notices = open(home, R.id.notice);
		assertEquals(Arrays.asList("红包到账", "订单已送达"), waitForRows(notices, 0, 2, R.id.title));
		list = lists(notices.getWindow().getDecorView()).get(0);
		list.getChildAt(0).performClick();
		// The newest notice is a coupon notice and opens the coupon screen.
		assertEquals(CouponActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
		list.getChildAt(1).performClick();
		Intent order = shadowOf(notices).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
		// The order notice passes its order number as the order_no extra.
		assertEquals("201509200001", order.getStringExtra("order_no"));
		Activity detail = AppDriver.start(order);
		AppDriver.idleUntil(() -> "石库门小馄饨".equals(text(detail, R.id.merchantName)));
		ViewGroup lines = (ViewGroup) detail.findViewById(R.id.order_item);
		List<String> items = new ArrayList<>();
		for (int i = 0; i < lines.getChildCount(); i++) {
			View line = lines.getChildAt(i);
			items.add(((TextView) line.findViewById(R.id.name)).getText() + " " + ((TextView) line.findViewById(R.id.hasUsed)).getText()
					+ " " + ((TextView) line.findViewById(R.id.product_price)).getText());
		}
		// Each item line is name, quantity and price: 鲜肉小馄饨 x2 at ￥24.0.
		assertEquals(Arrays.asList("鲜肉小馄饨 x2 ￥24.0", "荠菜大馄饨 x1 ￥16.0"), items);
		assertEquals("已完成 ￥37.0", text(detail, R.id.status) + " " + text(detail, R.id.paymentAmount));

		// invite friends: what it has earned, and the share message to the share chooser
		Activity invite = open(home, R.id.invite_friends);
		// The earned summary is shown only after it has loaded.
		AppDriver.idleUntil(() -> invite.findViewById(R.id.coupon_summary).getVisibility() == View.VISIBLE);
		assertEquals("你已经获得10.0元奖励", text(invite, R.id.coupon_summary));
		invite.findViewById(R.id.share_coupon).performClick();
		AppDriver.idleUntil(() -> shadowOf(invite).peekNextStartedActivity() != null
				&& Intent.ACTION_CHOOSER.equals(shadowOf(invite).peekNextStartedActivity().getAction()));
		Intent chooser = shadowOf(invite).getNextStartedActivity();
		// The share chooser wraps the send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("【还在地沟油？送你15元，吃到家里菜！】", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The invite link carries the diner's uid, 2001, as the inviter.
		assertEquals("丫米成为你的外卖救世主，分享得到大红包\nhttp://mobile.food-app.example/app/inviteFriends.html?inviter=2001",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void changeTheNicknameAndTheHeadPicture() throws Exception {
		// A new user's default nickname is 用户 followed by the mobile's last four digits.
		HomeTabActivity home = meTab("13912348001");
		assertEquals("用户8001", text(home, R.id.login));
		Activity edit = open(home, R.id.login);
		EditText name = (EditText) edit.findViewById(R.id.edit_user_name);
		name.setText("米");
		// A one-character nickname keeps ok disabled.
		assertFalse(edit.findViewById(R.id.ok).isEnabled());
		name.setText("阿米");
		edit.findViewById(R.id.ok).performClick();
		AppDriver.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(edit.isFinishing());
		long uid = App.getApp().getUserInfo().getUid();
		assertEquals("阿米", AppDriver.server().store().user(uid).nickName);
		// Opening the me tab again reads the nickname back from the server.
		assertEquals("阿米", text(meTab("13912348001"), R.id.login));

		// the head picture: from the album, cropped, uploaded, then the profile
		System.setProperty("stub.upload.url", AppDriver.server().baseUrl() + "qiniu");
		home.findViewById(R.id.head_pic).performClick();
		android.app.AlertDialog choose = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
		// Item 1 of the chooser dialog picks from the album.
		shadowOf(choose).clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent album = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
		File picked = File.createTempFile("picked", ".png");
		Files.write(picked.toPath(), new byte[]{1, 2, 3});
		// Hands back the picked file as the album's result, which leads to a crop request.
		shadowOf(home).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		Intent crop = shadowOf(home).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		byte[] cropped = {4, 5, 6, 7};
		// Writes the cropped image to the file named by the crop intent's output extra, as a
		// cropping app would.
		Files.write(new File(((Uri) crop.getParcelableExtra("output")).getPath()).toPath(), cropped);
		ShadowToast.reset();
		shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent());
		AppDriver.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		// The stored file's key is the SHA-1 of the cropped bytes.
		String key = Store.sha1(cropped);
		assertTrue(Arrays.equals(cropped, AppDriver.server().store().file(key).bytes));
		// The profile's head picture becomes the image host plus that key, both on the server and
		// in the app's user info.
		assertEquals("http://img.food-app.example/" + key, AppDriver.server().store().user(uid).headPic);
		assertEquals("http://img.food-app.example/" + key, App.getApp().getUserInfo().getHeadPic());
	}

	@Test
	public void thePocketAndGiftVouchersAndABadExchangeCode() {
		meTab(DINER);
		// only the manifest leads to the pocket: one coupon and one voucher expire within three days
		Activity pocket = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PocketActivity.class));
		assertEquals("1个即将过期", ((TextView) pocket.findViewById(R.id.coupon).findViewById(R.id.content_right)).getText().toString());
		assertEquals("1个即将过期", ((TextView) pocket.findViewById(R.id.gift).findViewById(R.id.content_right)).getText().toString());
		// The pocket's coupon row opens the coupon screen.
		assertEquals(CouponActivity.class.getName(), open(pocket, R.id.coupon).getClass().getName());
		MyGiftActivity gifts = (MyGiftActivity) open(pocket, R.id.gift);
		// List 0 holds usable or redeemed vouchers, list 1 expired ones, each row being type,
		// name, code and state.
		assertEquals(Arrays.asList("实体礼品券 丫米定制围裙 YM2Q8K 可兑换", "电子礼品券 咖啡券 YM7F3D 已兑换", "电子礼品券 水果券 YM5J6W 可兑换"),
				waitForRows(gifts, 0, 3, R.id.property_name, R.id.name, R.id.code, R.id.state));
		assertEquals(Arrays.asList("实体礼品券 月饼券 YM0C1X 已过期"), waitForRows(gifts, 1, 1, R.id.property_name, R.id.name, R.id.code, R.id.state));

		RecyclerView list = lists(gifts.getWindow().getDecorView()).get(0);
		list.getChildAt(0).performClick();
		AppDriver.idleUntil(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
		// Redeeming the first voucher updates its row's state in place.
		assertEquals("已兑换", rows(list, R.id.state).get(0));
		list.getChildAt(1).performClick();
		// The second voucher, already redeemed, is refused with its own toast.
		AppDriver.idleUntil(() -> "该兑换码已兑换".equals(ShadowToast.getTextOfLatestToast()));
	}
}
