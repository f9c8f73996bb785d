/*
 * Opens event and taste pages from a launched app and reads their lists through the adapters. It
 * covers an event's kitchens and its next page, a dish event's dishes and labels, and a weekday
 * taste menu whose buy button adds to both the stub server's cart and the app's cart until the
 * day's stock runs out. rows binds fresh holders the way the screen does, so rows off screen are
 * read as well.
 */
package com.nornelio.app;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nornelio.api.vo.Event;
import com.nornelio.app.home.ui.activity.MerchantHeadActivity;
import com.nornelio.app.home.ui.view.SlidingTabLayout;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.ui.activity.EventActivity;
import com.nornelio.app.ui.taste.PurchaseView;
import com.nornelio.app.ui.taste.TasteActivity;
import com.nornelio.common.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.TasteHandlers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventAndTasteTest {

	private static RecyclerView list(View root) {
		return ((SuperRecyclerView) root.findViewById(R.id.recycler_view)).getRecyclerView();
	}

	/** The rows from position `from` to before `to`, bound by the list's adapter: the text of view `id`. */
	private static List<String> rows(RecyclerView list, int from, int to, int id) {
		List<String> rows = new ArrayList<>();
		RecyclerView.Adapter adapter = list.getAdapter();
		for (int i = from; i < to; i++) {
			RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()), adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			rows.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
		}
		return rows;
	}

	private static EventActivity openEvent(long id, int type) {
		Activity home = AppDriver.startFromLauncher();
		Event event = new Event();
		event.setId(id);
		event.setType(type);
		EventActivity page = (EventActivity) AppDriver.start(EventActivity.newIntent(home, event));
		// openEvent waits until the page's list has an adapter before handing the page back.
		AppDriver.idleUntil(() -> list(page.getWindow().getDecorView()).getAdapter() != null);
		return page;
	}

	@Test
	public void anEventListsItsKitchensAndTheNextPage() {
		EventActivity page = openEvent(1, 1);
		RecyclerView list = list(page.getWindow().getDecorView());
		assertEquals(21, list.getAdapter().getItemCount());
		assertEquals(Arrays.asList("阿婆家常菜", "老弄堂本帮菜"), rows(list, 1, 3, R.id.name));

		list.scrollToPosition(20);
		// Scrolling to the last of the 21 items loads the next page, which brings the count to 25.
		AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 25);
		assertEquals("宁波汤圆店", rows(list, 24, 25, R.id.name).get(0));

		// The first row has to be scrolled back and laid out before its holder can be found and
		// its button tapped.
		list.scrollToPosition(1);
		AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
		list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_ok).performClick();
		assertEquals(MerchantHeadActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aDishEventShowsEachDishWithItsKitchenAndTheBuyButton() {
		EventActivity page = openEvent(2, 2);
		RecyclerView list = list(page.getWindow().getDecorView());
		// rows reads positions 1 to 4, because the end index 5 is exclusive.
		assertEquals(Arrays.asList("红烧肉套餐", "本帮熏鱼", "水煮鱼", "小炒黄牛肉"), rows(list, 1, 5, R.id.name));
		assertEquals("马上抢购", rows(list, 1, 2, R.id.buy_btn).get(0));
		// 湘味小厨 lies beyond the 2 km the kitchens deliver
		assertEquals("超出配送", rows(list, 4, 5, R.id.is_rest_tag).get(0));
	}

	@Test
	public void aWeekdaysTasteMenuAddsADishToTheWeekCartWhileTheDaysStockLasts() {
		TasteActivity taste = (TasteActivity) AppDriver.start(TasteActivity.getStartIntent(AppDriver.startFromLauncher()));
		SlidingTabLayout tabs = (SlidingTabLayout) taste.findViewById(R.id.sliding_tabs);
		assertEquals(5, tabs.getChildCount());
		assertEquals("周一", ((TextView) tabs.getChildAt(0)).getText().toString());
		View monday = null;
		for (Fragment f : taste.getSupportFragmentManager().getFragments()) {
			// The day tabs' fragments carry their weekday in the week argument, and 1 picks
			// Monday's page.
			if (f.getArguments().getInt("week") == 1) {
				monday = f.getView();
			}
		}
		RecyclerView list = list(monday);
		// Waits for the Monday list to load and lay out its first row; the three rows read below
		// are positions 0 to 2 of its 4 items.
		AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(0) != null);
		assertEquals(Arrays.asList("阿婆家常菜", "川妹子私房菜", "湘味小厨"), rows(list, 0, 3, R.id.merchant_name));
		assertEquals("超出配送", rows(list, 2, 3, R.id.sold_out_text).get(0));

		PurchaseView buy = (PurchaseView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.purchase);
		TextView count = (TextView) buy.findViewById(R.id.count);
		buy.performClick();
		AppDriver.idleUntil(() -> "1".equals(count.getText().toString()));
		// The stub server keeps the cart by this device's client id, so one line for week 1 shows
		// the tap reached it.
		List<TasteHandlers.Line> cart = TasteHandlers.of(AppDriver.server().store()).cart(DeviceInfo.getInstance().getClientId());
		assertEquals(1, cart.size());
		assertEquals(1, cart.get(0).week);
		assertEquals(1, App.getCart().getTotalQuantity());

		// one more (the right third of the button): Monday's stock is one portion
		long t = SystemClock.uptimeMillis();
		// A touch at x = width - 1 lands in the right third of the button, and a down and an up 50
		// ms apart make a tap there.
		buy.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, buy.getWidth() - 1, 1, 0));
		buy.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, buy.getWidth() - 1, 1, 0));
		AppDriver.idleUntil(() -> "这道菜当天只剩1份了".equals(ShadowToast.getTextOfLatestToast()));
		// The count stays at 1 after the refused second portion.
		assertEquals("1", count.getText().toString());

		// the dish's own page shows the same count for Monday
		list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.prodcut_area).performClick();
		// Starts the activity the dish tap asked for, so its own purchase view can be read.
		Activity dish = AppDriver.start(shadowOf(taste).getNextStartedActivity());
		assertEquals("1", ((TextView) dish.findViewById(R.id.purchase).findViewById(R.id.count)).getText().toString());
	}
}
