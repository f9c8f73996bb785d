/*
 * Drives the app under Robolectric through choosing a delivery location (saved addresses, place
 * search, map pick, city list) and through the kitchen and dish search, checking each screen
 * against the server's seeded data. Each screen is started from the intent the previous screen
 * fired, and for-result screens get their answers handed back with receiveResult, so starts,
 * clicks and receives must follow the app's own order. The LocationUtils singleton outlives a
 * test, so its chosen address is cleared after each one.
 */
package com.nornelio.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.maps2d.MapView;
import com.nornelio.app.home.ui.HomeTabActivity;
import com.nornelio.app.home.ui.activity.AddAddressActivity;
import com.nornelio.app.home.ui.activity.MerchantHeadActivity;
import com.nornelio.app.home.ui.activity.PositionActivity;
import com.nornelio.app.home.ui.activity.SearchMerOrProductActivity;
import com.nornelio.app.home.ui.activity.SelectLocationActivity;
import com.nornelio.app.home.ui.view.SuperRecyclerView;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.SPUtils;
import com.nornelio.app.ui.activity.OutRangeActivity;
import com.nornelio.app.ui.activity.SelectCityActivity;
import com.nornelio.api.vo.UserAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the location (addresses, a place search, the map, a city) and searching kitchens and dishes. */
@RunWith(RobolectricTestRunner.class)
public class LocationAndSearchTest {

	/**
	 * Home screen of the current step; reassigned when a test starts it again from the address
	 * list's intent.
	 */
	private HomeTabActivity home;
	private SelectLocationActivity select;
	/**
	 * The for-result requests from the address list and the address form, kept so the child
	 * screen's result can be delivered back against the same intent.
	 */
	private IntentForResult toAdd, toPosition;
	private AddAddressActivity add;
	private PositionActivity position;

	/**
	 * The singleton's chosen address would otherwise carry into the next test and change which
	 * location the home screen uses.
	 */
	@After
	public void noChosenAddress() {
		// Null here means no chosen address; the city test checks that state with assertNull.
		LocationUtils.getInstance().setAddress(null);
	}

	/**
	 * Throws ClassCastException if the id is not a TextView and NullPointerException if the view
	 * is absent.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Every list screen here wraps its RecyclerView in a SuperRecyclerView under
	 * R.id.recycler_view.
	 */
	private static RecyclerView list(Activity a) {
		return ((SuperRecyclerView) a.findViewById(R.id.recycler_view)).getRecyclerView();
	}

	/** The row at the position, laid out. */
	private static View row(RecyclerView list, int position) {
		// A position has no view holder until the adapter is set and that row has been laid out,
		// so it waits for both before reading itemView.
		AppDriver.idleUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	/** Logged in, the choose tab's address, "新增地址" and the address field: the place search. */
	private void openPlaceSearch(String mobile) {
		// Logs in with the given mobile so each test gets its own account.
		AppDriver.logIn(mobile, "secret1");
		home = (HomeTabActivity) AppDriver.startFromLauncher();
		// The home list is checked only once it has more than one item; row 1 is the first
		// kitchen, and before any address is chosen it is 早安粢饭团.
		AppDriver.idleUntil(() -> list(home).getAdapter().getItemCount() > 1);
		assertEquals("早安粢饭团", text(row(list(home), 1), R.id.name));
		home.findViewById(R.id.edit_address).performClick();
		// The started intent is taken before the home screen is paused; the select screen is then
		// started from it as a new activity.
		Intent next = shadowOf(home).getNextStartedActivity();
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
		select = (SelectLocationActivity) AppDriver.start(next);
		// The current location reads 上海市黄浦区人民大道185号 before an address is chosen; the map test
		// measures its tap from this point.
		assertEquals("上海市黄浦区人民大道185号", text(select, R.id.currentLocation));
		select.findViewById(R.id.title_right_area).performClick();
		// Stored in a field because the add form's result must later be delivered to the select
		// screen against this request.
		toAdd = shadowOf(select).getNextStartedActivityForResult();
		add = (AddAddressActivity) AppDriver.start(toAdd.intent);
		add.findViewById(R.id.address).performClick();
		toPosition = shadowOf(add).getNextStartedActivityForResult();
		position = (PositionActivity) AppDriver.start(toPosition.intent);
	}

	/** PositionActivity's answer reaches the address form. */
	private void positionAnswers() {
		// The position screen must have finished, and so set its result, before that result is
		// passed on.
		assertTrue(position.isFinishing());
		// Feeds the position screen's result code and intent to the add form as the reply to the
		// toPosition request.
		shadowOf(add).receiveResult(toPosition.intent, shadowOf(position).getResultCode(), shadowOf(position).getResultIntent());
	}

	@Test
	public void aPlaceSearchPicksALocationAndTheListFollows() {
		openPlaceSearch("13912341001");
		((EditText) position.findViewById(R.id.search_text)).setText("南京东路");
		// Typing alone starts the place search; no button is pressed, so row 0 is awaited rather
		// than read at once.
		View place = row(list(position), 0);
		assertEquals(1, list(position).getAdapter().getItemCount());
		assertEquals("南京东路商务大厦", text(place, R.id.addressFirst));
		place.findViewById(R.id.main_area).performClick();
		positionAnswers();
		assertEquals("南京东路商务大厦", text(add, R.id.address));
		((EditText) add.findViewById(R.id.name)).setText("张三");
		((EditText) add.findViewById(R.id.phone)).setText("13912341001");
		((EditText) add.findViewById(R.id.addressDetail)).setText("5楼");
		add.findViewById(R.id.add_address).performClick();
		// Saving is asynchronous; the form finishes only after the server answers.
		AppDriver.idleUntil(() -> add.isFinishing());

		// the address list follows; its new address becomes the location
		shadowOf(select).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		ListView addresses = (ListView) select.findViewById(R.id.listView);
		// With a new account, the list holds exactly the address just added, so the count must
		// reach one.
		AppDriver.idleUntil(() -> addresses.getAdapter() != null && addresses.getAdapter().getCount() == 1);
		View address = addresses.getAdapter().getView(0, null, addresses);
		// The row joins the place name with the detail typed in the form: 南京东路商务大厦 + 5楼.
		assertEquals("南京东路商务大厦5楼", text(address, R.id.address));
		address.performClick();
		// Tapping an address starts the home screen instead of returning a result, and finishes
		// the select screen.
		Intent back = shadowOf(select).getNextStartedActivity();
		assertEquals(HomeTabActivity.class.getName(), back.getComponent().getClassName());
		assertTrue(select.isFinishing());

		// the home screen opens again and lists the kitchens near the new location
		home = (HomeTabActivity) AppDriver.start(back);
		AppDriver.idleUntil(() -> list(home).getAdapter().getItemCount() > 1);
		AppDriver.idleUntil(() -> "南京东路商务大厦5楼".equals(text(home, R.id.address)));
		// Row 1 changes from 早安粢饭团 to 阿婆家常菜 once the list is loaded for the new location.
		AppDriver.idleUntil(() -> "阿婆家常菜".equals(text(row(list(home), 1), R.id.name)));
	}

	@Test
	public void aPointPickedOnTheMapIsNamedByItsNearestPlace() {
		openPlaceSearch("13912341002");
		position.findViewById(R.id.manual_address).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("请尝试只输入小区、写字楼或学校名,详细地址（如门牌号）可稍后输入哦。", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idleUntil(() -> position.findViewById(R.id.map_view) != null);
		MapView map = (MapView) position.findViewById(R.id.map_view);
		// The map has no size until laid out, and the tap point is measured from its centre.
		AppDriver.idleUntil(() -> map.getWidth() > 0);
		// at zoom 18 a pixel is 360 / 2^26 degrees: 140 px east, 60 px south of the current location
		float x = map.getWidth() / 2f + 140, y = map.getHeight() / 2f + 60;
		long now = SystemClock.uptimeMillis();
		// DOWN and UP at the same spot, 50 ms apart, form a single tap, not a drag.
		map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Runs the map's queued tap handling before confirm is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		position.findViewById(R.id.confirm).performClick();
		positionAnswers();
		// The picked point is named after its nearest place with 附近 added.
		assertEquals("上海市黄浦区人民大道150号附近", text(add, R.id.address));
		Intent picked = shadowOf(position).getResultIntent();
		// 360 / 2^26 ≈ 5.364e-6 degrees per pixel; 60 px south gives 31.2304 − 3.219e-4 ≈
		// 31.230078, and 140 px east gives 121.4737 + 7.510e-4 ≈ 121.474451. The 1e-6 tolerance is
		// about 0.19 px.
		assertEquals(31.2304 - 60 * 360 / Math.pow(2, 26), picked.getDoubleExtra("LAT", 0), 1e-6);
		assertEquals(121.4737 + 140 * 360 / Math.pow(2, 26), picked.getDoubleExtra("LON", 0), 1e-6);
	}

	/**
	 * Kept as a controller, not just an activity, so a test can pause, stop and destroy the first
	 * search screen before opening another.
	 */
	private ActivityController<SearchMerOrProductActivity> searchScreen;

	/** The search screen (nothing in the app opens it: the host starts it) with the keyword typed and searched. */
	private SearchMerOrProductActivity search(String keyword) {
		home = (HomeTabActivity) AppDriver.startFromLauncher();
		// setup() runs the screen through create, start and resume before the keyword is typed.
		searchScreen = Robolectric.buildActivity(SearchMerOrProductActivity.class, SearchMerOrProductActivity.getIntent(home)).setup();
		((EditText) searchScreen.get().findViewById(R.id.search_text)).setText(keyword);
		searchScreen.get().findViewById(R.id.search).performClick();
		return searchScreen.get();
	}

	@Test
	public void aSearchByDishNameFindsItsKitchenAndIsKeptInTheHistoryTillCleared() {
		SearchMerOrProductActivity screen = search("红烧肉");
		// Row 0 is a section header; the dish result is row 1.
		assertEquals("美食", text(row(list(screen), 0), R.id.head_title));
		View dish = row(list(screen), 1);
		assertEquals(2, list(screen).getAdapter().getItemCount());
		assertEquals("红烧肉套餐", text(dish, R.id.name));
		assertEquals("阿婆家常菜", text(dish, R.id.merchant_name));
		dish.findViewById(R.id.main_area).performClick();
		Intent page = shadowOf(screen).getNextStartedActivity();
		assertEquals(MerchantHeadActivity.class.getName(), page.getComponent().getClassName());
		// The dish row opens its kitchen's page with merchant_id 1.
		assertEquals(1, page.getLongExtra("merchant_id", 0));

		// The first screen is fully torn down before a second is built, so the history shown next
		// comes from storage.
		searchScreen.pause().stop().destroy();
		screen = Robolectric.buildActivity(SearchMerOrProductActivity.class, SearchMerOrProductActivity.getIntent(home)).setup().get();
		ListView history = (ListView) screen.findViewById(R.id.search_history_item);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.view_serach_history).getVisibility());
		// The keyword searched earlier is the first history entry.
		assertEquals("红烧肉", history.getAdapter().getItem(0));
		screen.findViewById(R.id.clear_history).performClick();
		assertEquals(0, history.getAdapter().getCount());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.view_serach_history).getVisibility());
		// Clearing empties both the list and the stored history under SEARCH_HISTORY.
		assertEquals("", SPUtils.getString(screen, SearchMerOrProductActivity.SEARCH_HISTORY, ""));
	}

	@Test
	public void anEmptyKeywordSearchesNothing() {
		// Remembers how long the server's request log is, so only the requests made by this test
		// are checked.
		int before = AppDriver.server().log().size();
		// Three spaces: a keyword of only whitespace must not reach the server.
		SearchMerOrProductActivity screen = search("   ");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.recycler_view).getVisibility());
		for (String line : AppDriver.server().log().subList(before, AppDriver.server().log().size())) {
			// The log line itself is the failure message, so a stray search request is shown in
			// full.
			assertTrue(line, !line.contains("/api/merchants/search"));
		}
	}

	@Test
	public void dishesBeyondTheDeliveryRangeAreListedApart() {
		SearchMerOrProductActivity screen = search("剁椒");
		AppDriver.idleUntil(() -> list(screen).getAdapter() != null);
		// 剁椒 matches nothing in range, so the main results list is empty.
		assertEquals(0, list(screen).getAdapter().getItemCount());

		// Started directly with the same keyword rather than through a button on the search
		// screen.
		OutRangeActivity outRange = (OutRangeActivity) AppDriver.start(OutRangeActivity.createIntent(screen, "剁椒", 1, false));
		assertEquals("超出配送范围菜品", text(outRange, R.id.title_middle));
		// The dish list is the first child of the main fragment's container.
		ListView dishes = (ListView) ((ViewGroup) outRange.findViewById(R.id.main_fragment)).getChildAt(0);
		AppDriver.idleUntil(() -> dishes.getAdapter() != null);
		assertEquals(1, dishes.getAdapter().getCount());
		// The item's string form begins with the dish name, which is enough to identify it.
		assertTrue(String.valueOf(dishes.getAdapter().getItem(0)), String.valueOf(dishes.getAdapter().getItem(0)).startsWith("剁椒鱼头"));
		dishes.performItemClick(dishes.getAdapter().getView(0, null, dishes), 0, 0);
		Intent page = shadowOf(outRange).getNextStartedActivity();
		// The out-of-range dish opens its kitchen, merchant 8.
		assertEquals(8, page.getLongExtra("merchant_id", 0));
	}

	@Test
	public void theLocatedCityTakesBackTheCurrentLocation() {
		home = (HomeTabActivity) AppDriver.startFromLauncher();
		// Chooses a different address first, so the test can see the located city drop it.
		UserAddress chosen = new UserAddress();
		chosen.setAddress("elsewhere");
		LocationUtils.getInstance().setAddress(chosen);
		SelectCityActivity cities = (SelectCityActivity) AppDriver.start(SelectCityActivity.createIntent(home, null));
		// The located city is 上海市, the same city as the current location.
		assertEquals("上海市", text(cities, R.id.tv_city_of_location));
		LinearLayout served = (LinearLayout) cities.findViewById(R.id.line_city);
		// The served cities are added as child views of line_city once loaded; exactly one, 上海市,
		// is expected.
		AppDriver.idleUntil(() -> served.getChildCount() == 1);
		assertEquals("上海市", ((TextView) served.getChildAt(0)).getText().toString());
		served.getChildAt(0).performClick();
		// Tapping the located city clears the chosen address, returning to the current location,
		// and then opens home.
		assertNull(LocationUtils.getInstance().getAddress());
		assertEquals(HomeTabActivity.class.getName(), shadowOf(cities).getNextStartedActivity().getComponent().getClassName());
	}
}
