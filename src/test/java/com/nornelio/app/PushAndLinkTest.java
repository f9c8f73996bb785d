/*
 * Tests that a push payload or a yami: link opens the screen it names. Each test first calls
 * order(), which logs in a new user, places an order through the API proxies and clears the
 * started-activity queue. The test then delivers a push or starts DispatchActivity with a link,
 * and follows the intents left on the application's or an activity's shadow. opensDetail() checks
 * that the loading screen started both the home screen and the order detail, and that the detail
 * loaded the order. The malformed-input test skips order() and checks the ErrorLogger log entries
 * instead.
 */
package com.nornelio.app;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.nornelio.api.facade.AddressFacade;
import com.nornelio.api.facade.CartFacade;
import com.nornelio.api.facade.OrderFacade;
import com.nornelio.api.request.OrderRequest;
import com.nornelio.api.vo.UserAddress;
import com.nornelio.app.common.WebViewActivity;
import com.nornelio.app.home.ui.HomeTabActivity;
import com.nornelio.app.home.ui.activity.MyCommentsActivity;
import com.nornelio.app.home.ui.activity.OrderDetailActivity;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.ui.DispatchActivity;
import com.nornelio.app.ui.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages and yami: links open the screen they name, through the loading screen of a new run. */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinkTest {

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A logged-in new user's cash order of one dish of kitchen 10 for tomorrow; the app not yet shown. */
	private static String order(String mobile) throws Exception {
		AppDriver.logIn(mobile, "secret1");
		String[] no = new String[1];
		// The API calls run on a separate thread that is joined at once, so no[0] holds the order
		// number before it is returned; the one-element array lets the lambda hand its result out.
		Thread t = new Thread(() -> {
			RetrofitUtil.getProxy(CartFacade.class).addItem(10, 1001, 0);
			UserAddress a = new UserAddress();
			a.setName("王小明");
			a.setPhone("13912349999");
			a.setAddress("人民广场公寓5号楼");
			a.setLatitude(31.2312);
			a.setLongitude(121.4721);
			OrderRequest r = new OrderRequest();
			// The address is saved first because the order refers to it only by id, and getId() is
			// narrowed to int for setAddressId.
			r.setAddressId((int) RetrofitUtil.getProxy(AddressFacade.class).addAddress(a).getData().getId());
			r.setPaymentMethod(1);
			r.setExpectDate(new Date());
			no[0] = RetrofitUtil.getProxy(OrderFacade.class).postOrder(r).getData().getOrderNo();
		});
		t.start();
		t.join();
		// Sets LoadingActivity's static started flag back to false (the null receiver works only
		// because the field is static), so the loading screen reached by the push or link behaves
		// as at the start of a run.
		Field started = LoadingActivity.class.getDeclaredField("started");
		started.setAccessible(true);
		started.setBoolean(null, false);
		// Drops the intents queued while logging in and ordering, so later getNextStartedActivity
		// calls on the application see only what the push's notification starts.
		shadowOf(app()).clearNextStartedActivities();
		return no[0];
	}

	/** The intent opens the loading screen, which opens the home screen, then the order detail it wraps. */
	private static void opensDetail(Intent intent, String orderNo) {
		Activity loading = AppDriver.start(intent);
		// The loading screen starts its next screens before it finishes, so once isFinishing() is
		// true both intents are queued on its shadow.
		AppDriver.idleUntil(loading::isFinishing);
		// the latest first
		Activity detail = AppDriver.start(shadowOf(loading).getNextStartedActivity());
		assertEquals(HomeTabActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
		assertEquals(orderNo, detail.getIntent().getStringExtra(OrderDetailActivity.ORDER_NO));
		TextView status = (TextView) detail.findViewById(R.id.status);
		// The status text is filled in only after the detail screen has fetched the order, so this
		// waits for that load rather than checking right away.
		AppDriver.idleUntil(() -> "等待接单".equals(status.getText().toString()));
	}

	private static NotificationManager notifications() {
		return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void aPushForAnOrderPostsANotificationThatOpensTheOrder() throws Exception {
		String no = order("13912347001");
		PushManager.getInstance().deliver(app(), ("{\"type\":2,\"title\":\"订单已送达\",\"content\":\"请慢用\",\"orderNo\":\"" + no + "\"}").getBytes("UTF-8"));
		shadowOf(Looper.getMainLooper()).idle();
		// The type 2 push is expected to be posted under notification id 1002, with the payload's
		// title and content as its title and text.
		Notification n = shadowOf(notifications()).getNotification(1002);
		assertEquals("订单已送达 请慢用", shadowOf(n).getContentTitle() + " " + shadowOf(n).getContentText());
		// Sending the content intent records the started activity on the application's shadow,
		// which opensDetail then starts.
		n.contentIntent.send();
		opensDetail(shadowOf(app()).getNextStartedActivity(), no);
	}

	@Test
	public void aYamiLinkOpensTheOrder() throws Exception {
		String no = order("13912347002");
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yami://open?type=2&orderNo=" + no));
		// Resolves the link through the package manager and makes the result the explicit
		// component, so the test depends on the manifest's intent filter for the yami scheme
		// rather than naming DispatchActivity.
		link.setComponent(new android.content.ComponentName(app(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name));
		Activity dispatch = AppDriver.start(link);
		// DispatchActivity only forwards: it must finish right away after queuing the loading
		// screen's intent.
		assertTrue(dispatch instanceof DispatchActivity && dispatch.isFinishing());
		opensDetail(shadowOf(dispatch).getNextStartedActivity(), no);

		// an invite link opens the invite page, whose address carries the session token, over https
		Activity invite = AppDriver.start(new Intent(Intent.ACTION_VIEW, Uri.parse("yami://open?type=8"), app(), DispatchActivity.class));
		assertTrue(shadowOf(invite).getNextStartedActivity().getStringExtra(WebViewActivity.KEY_URL).startsWith("https://"));
	}

	@Test
	public void aType200PushOrLinkOpensTheNamedScreenThroughTheGetIntentItsValuesFill() throws Exception {
		String no = order("13912347003");
		// A type 200 payload names the activity class and supplies the values for its intent, here
		// the order number as the only string value.
		PushManager.getInstance().deliver(app(), ("{\"type\":200,\"title\":\"订单\",\"content\":\"详情\",\"activityName\":\""
				+ OrderDetailActivity.class.getName() + "\",\"stringValues\":[\"" + no + "\"]}").getBytes("UTF-8"));
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(notifications()).getNotification(1200).contentIntent.send();
		opensDetail(shadowOf(app()).getNextStartedActivity(), no);

		Activity dispatch = AppDriver.start(new Intent(Intent.ACTION_VIEW,
				Uri.parse("yami://open?type=200&activityName=" + MyCommentsActivity.class.getName()), app(), DispatchActivity.class));
		assertEquals(MyCommentsActivity.class.getName(), shadowOf(dispatch).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aMalformedPayloadOrLinkIsLoggedAndLeadsNowhere() throws Exception {
		// The payload is cut off after "type", so parsing fails: no notification is posted and the
		// fastjson JSONException is logged as the first ErrorLogger entry.
		PushManager.getInstance().deliver(app(), "{\"type\":".getBytes("UTF-8"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
		assertTrue(ShadowLog.getLogsForTag("ErrorLogger").get(0).throwable instanceof com.alibaba.fastjson.JSONException);

		// A type that is not a number gives the second ErrorLogger entry, prefixed with the
		// activity name, and DispatchActivity finishes without starting anything.
		Activity dispatch = AppDriver.start(new Intent(Intent.ACTION_VIEW, Uri.parse("yami://open?type=two"), app(), DispatchActivity.class));
		assertTrue(dispatch.isFinishing());
		assertNull(shadowOf(dispatch).getNextStartedActivity());
		assertTrue(ShadowLog.getLogsForTag("ErrorLogger").get(1).msg.startsWith("DispatchActivity: "));
	}
}
