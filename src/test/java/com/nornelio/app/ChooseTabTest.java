/*
 * Drives the Choose tab of the home screen against the stub server: the merchant list's order,
 * paging and service icons, the banner header, taps that open other screens, and the toast shown
 * when the API can't be reached. Each test first calls openChooseTab, which sets the home and list
 * fields the helpers read. Position 0 of the list is the banner header, so rows start at 1.
 */
package com.nornelio.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelio.app.common.WebViewActivity;
import com.nornelio.app.home.ui.HomeTabActivity;
import com.nornelio.app.home.ui.activity.MerchantHeadActivity;
import com.nornelio.app.home.ui.fragment.ChooseFragment;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseTabTest {

	private HomeTabActivity home;
	private RecyclerView list;

	private void openChooseTab() {
		home = (HomeTabActivity) AppDriver.startFromLauncher();
		list = ((SuperRecyclerView) home.findViewById(R.id.recycler_view)).getRecyclerView();
		// More than one item means at least one merchant row has arrived besides the header.
		AppDriver.idleUntil(() -> list.getAdapter().getItemCount() > 1);
	}

	/** The merchant rows as the adapter binds them: "name distance". */
	private List<String> rows() {
		List<String> rows = new ArrayList<>();
		RecyclerView.Adapter adapter = list.getAdapter();
		for (int i = 1; i < adapter.getItemCount(); i++) {
			// Binding a fresh holder in a detached FrameLayout reads every row, including rows the
			// RecyclerView hasn't laid out on screen.
			RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(home), adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			rows.add(((TextView) holder.itemView.findViewById(R.id.name)).getText() + " "
					+ ((TextView) holder.itemView.findViewById(R.id.distance)).getText());
		}
		return rows;
	}

	/** Whether the row shows each service (dining hall, delivery, pickup) as offered: the green icon. */
	private static String services(RecyclerView.ViewHolder row) {
		StringBuilder offered = new StringBuilder();
		for (int id : new int[] {R.id.messHall, R.id.supportDelivery, R.id.selfPickup}) {
			offered.append(offered.length() > 0 ? " " : "").append(((ImageView) row.itemView.findViewById(id)).getDrawable() instanceof ColorDrawable);
		}
		return offered.toString();
	}

	/**
	 * Reads the distance after the last space in the row: 1.2公里 becomes 1200, and <100米 becomes
	 * 100.
	 */
	private static long metres(String row) {
		String d = row.substring(row.lastIndexOf(' ') + 1);
		if (d.endsWith("公里")) {
			return Math.round(Double.parseDouble(d.replace("公里", "")) * 1000);
		}
		return Long.parseLong(d.replace("<", "").replace("米", ""));
	}

	@Test
	public void listsTheNearMerchantsInDistanceOrderAndLoadsTheNextPageAtTheEnd() throws Exception {
		openChooseTab();
		assertEquals("上海市黄浦区人民大道185号", ((TextView) home.findViewById(R.id.address)).getText().toString());
		// the banner header, as Umeng's online parameters set it (stubs/sdk/resources)
		ViewPager banners = (ViewPager) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewPager);
		assertEquals(2, banners.getAdapter().getCount());
		// a tap opens the banner's page, which the stub server (here at its test port) serves
		banners.getChildAt(0).performClick();
		// The banner page is fetched from the stub server's own port, keeping the URL's host, path
		// and query.
		URL page = new URL(shadowOf(home).getNextStartedActivity().getStringExtra(WebViewActivity.KEY_URL));
		HttpURLConnection served = (HttpURLConnection) new URL("http", page.getHost(), AppDriver.server().port(), page.getFile()).openConnection();
		assertEquals(200, served.getResponseCode());
		assertEquals("text/html; charset=utf-8", served.getContentType());
		List<String> firstPage = rows();
		assertEquals(30, firstPage.size());
		// a row bound again shows its new kitchen's services: the nearest has no dining hall, the next all three
		RecyclerView.Adapter adapter = list.getAdapter();
		// One holder is bound twice, to check that binding resets the service icons instead of
		// keeping the previous row's.
		RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(home), adapter.getItemViewType(1));
		adapter.bindViewHolder(holder, 1);
		assertEquals("false true true", services(holder));
		adapter.bindViewHolder(holder, 2);
		assertEquals("true true true", services(holder));
		for (int i = 1; i < firstPage.size(); i++) {
			assertTrue(firstPage.get(i - 1) + " before " + firstPage.get(i), metres(firstPage.get(i - 1)) <= metres(firstPage.get(i)));
		}

		list.scrollToPosition(list.getAdapter().getItemCount() - 1);
		// 30 rows plus the header make 31 items, so a larger count means the next page was
		// appended.
		AppDriver.idleUntil(() -> list.getAdapter().getItemCount() > 31);
		List<String> all = rows();
		assertEquals(firstPage, all.subList(0, 30));
		// Fewer rows than stored merchants, all within 5000 metres, shows that the list is limited
		// by distance.
		assertTrue(all.size() < AppDriver.server().store().merchants().size());
		for (String row : all) {
			assertTrue(row, metres(row) <= 5000);
		}
	}

	@Test
	public void tapsOpenTheMerchantPageAndTheLogin() {
		openChooseTab();
		list.findViewHolderForAdapterPosition(1).itemView.performClick();
		// Each getNextStartedActivity call removes the intent it returns, so each assertion sees
		// the screen started by the tap just before it.
		assertEquals(MerchantHeadActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// logged out, the address asks to log in first
		home.findViewById(R.id.edit_address).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("您还没有登录，请先登录", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the pending main-looper tasks so that the login the button starts is recorded
		// before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.title_right_area).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFailedCallShowsTheNetworkMessage() throws Exception {
		openChooseTab();
		int deadPort;
		// Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
		// so calls to it fail to connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			deadPort = socket.getLocalPort();
		}
		DebugSwitch.setOnApi("http://127.0.0.1:" + deadPort + "/yamikitchen/");
		// Assumes the first fragment of the home activity is the Choose tab's fragment.
		ChooseFragment choose = (ChooseFragment) home.getSupportFragmentManager().getFragments().get(0);
		choose.loadData(true);
		AppDriver.idleUntil(() -> "网络连接异常".equals(ShadowToast.getTextOfLatestToast()));
		// After the toast, the test also waits for the latest dialog to be hidden.
		AppDriver.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
	}
}
