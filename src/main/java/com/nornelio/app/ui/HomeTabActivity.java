package com.nornelio.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.Toast;

import butterknife.InjectView;

import com.umeng.update.UmengUpdateAgent;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.helper.LoginNavigator;
import com.nornelio.app.manager.DistanceFormatter;
import com.nornelio.app.manager.ImagePicker;
import com.nornelio.app.manager.ImageSaveListener;
import com.nornelio.app.manager.NotificationHelper;
import com.nornelio.app.ui.fragment.ChooseFragment;
import com.nornelio.app.ui.fragment.MeFragment;
import com.nornelio.app.ui.fragment.OrderFragment;
import com.nornelio.app.ui.view.TabContentFactory;
import com.nornelio.app.ui.view.TabIndicatorView;
import com.nornelio.common.ScreenInfo;
import com.nornelio.common.util.DensityUtils;
import com.nornelio.common.util.PreferenceHelper;
import com.nornelio.common.util.StorageManager;
import com.nornelio.common.basic.BaseFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeTabActivity extends BaseFragmentActivity {

	/**
	 * Static, so it stays false for the rest of the process after the first onCreate.
	 */
	private static boolean firstLaunch = true;
	
	private boolean launchPending;
	
	@InjectView(R.id.activity_home_tab_host)
	TabHost tabHost;

	String currentTabId = "";

	/**
	 * Maps each tab id to its fragment. Each value stays null until switchTab first selects that
	 * tab and stores the new fragment.
	 */
	private Map<String, Fragment> fragments = new HashMap<String, Fragment>();
	/**
	 * A LinkedHashMap keeps insertion order, so tabs reach the host in the order choose, orders,
	 * me, matching the indexes in tabIds.
	 */
	private Map<String, TabIndicatorView> tabIndicators = new LinkedHashMap<String, TabIndicatorView>();

	/**
	 * Tab ids in display order; an id's position here is the index passed to setCurrentTab.
	 */
	List<String> tabIds = new ArrayList<String>();

	/**
	 * Time of the last back press that showed the exit hint, or 0 when no earlier press counts.
	 */
	private long lastBackPressTime;

	private BroadcastReceiver dataReceiver = new HomeDataReceiver(this);

	private int currentTab = 0;
	
	/**
	 * The coupon overlay attached to the decor view, or null when it is not showing.
	 */
	private ViewGroup couponView;
	
	public static Intent createIntent(Context context, Intent todoIntent) {
		Intent i = new Intent(context, HomeTabActivity.class);
		if (todoIntent != null) {
			i.putExtra("todo_intent", todoIntent);
		}
		return i;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_home_tab);

		// The update check runs, and delta updates are turned off, only in the first
		// HomeTabActivity created in the process.
		if (firstLaunch) {
			firstLaunch = false;
			UmengUpdateAgent.update(this);
			UmengUpdateAgent.setDeltaUpdate(false);
		}

		// setupTabs must fill tabIds before switchTab reads its first entry.
		setupTabs();
		switchTab(tabIds.get(0));
		initListeners();
		initData();
		if (App.getInstance().getAccount().isLogin()) {
			onUserLoggedIn();
		}

		// Paired with unregisterReceiver in onDestroy.
		registerDataReceiver();

		launchPending = true;
	}
	
	@SuppressWarnings("deprecation")
	private void showShareCoupon() {
		// The overlay goes straight onto the window's decor view, so it sits above all tab
		// content.
		ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
		couponView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_home_tab_share_coupon, rootView, false);
		rootView.addView(couponView);
		// Right padding is a sixth of the screen width minus the pixel value for 55. For example,
		// width 1080 with dip2px giving 165 yields 180 - 165 = 15. Width 720 with the same 165
		// gives a negative result, so the padding becomes 0.
		int space = ScreenInfo.getInstance().getWidth() / 6 - DensityUtils.dip2px(this, 55); 
		findViewById(R.id.activity_home_tab_coupon_right).setPadding(0, 0, space <= 0 ? 0 : space, 0);
	}

	@Override
	protected void onStart() {
		super.onStart();
		DistanceFormatter.getInstance().refresh();
		if (LoginNavigator.isShareAllowed()) {
			// The overlay is shown only when sharing is allowed, no overlay exists yet, and
			// share_coupon is still true. That preference defaults to true and is set false when
			// the me tab is opened.
			if (couponView == null && PreferenceHelper.get(this, "share_coupon", true)) {
				showShareCoupon();
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (launchPending) {
			launchPending = false;
			Intent intentToDo = getIntent().getParcelableExtra("todo_intent");
			if (intentToDo != null) {
				startActivity(intentToDo);
			}
		}
		
	}

	private void registerDataReceiver() {
		IntentFilter dataIF = new IntentFilter();
		registerReceiver(dataReceiver, dataIF);
	}

	private void onUserLoggedIn() {

	}

	/**
	 * Fills the three tab ids, one indicator icon per tab and a null fragment slot per tab, then
	 * adds one host tab per indicator. switchTab creates the fragments later.
	 */
	private void setupTabs() {
		tabIds.add("choose");
		tabIds.add("orders");
		tabIds.add("me");

		tabIndicators.put(tabIds.get(0), createTabIndicator(R.drawable.tab_choose));
		tabIndicators.put(tabIds.get(1), createTabIndicator(R.drawable.tab_order));
		tabIndicators.put(tabIds.get(2), createTabIndicator(R.drawable.tab_me));

		fragments.put(tabIds.get(0), null);
		fragments.put(tabIds.get(1), null);
		fragments.put(tabIds.get(2), null);

		// TabHost.setup must run before addTab when the host is not inside a TabActivity.
		tabHost.setup();

		for (Map.Entry<String, TabIndicatorView> tabSpec : tabIndicators
				.entrySet()) {
			tabHost.addTab(tabHost.newTabSpec(tabSpec.getKey())
					.setIndicator(tabSpec.getValue())
					.setContent(new TabContentFactory(this)));
		}

		tabHost.setOnTabChangedListener(new HomeTabChangeListener(this));

		tabHost.setCurrentTab(0);
	}

	private void initData() {

	}

	private void initListeners() {

	}

	private TabIndicatorView createTabIndicator(int iconId) {
		TabIndicatorView iv = new TabIndicatorView(this);
		iv.setIcon(iconId);
		return iv;
	}

	/**
	 * Selects the tab's indicator and host index. Then, in one transaction, it hides every
	 * existing fragment and shows the one for tabTag, creating it and adding it to the content
	 * container on first use. For example, the first call with choose finds no fragments, so
	 * nothing is hidden and a new ChooseFragment is added and shown.
	 */
	public void switchTab(String tabTag) {
		tabIndicators.get(tabTag).select();
		int tabIdx = tabIds.indexOf(tabTag);
		tabHost.setCurrentTab(tabIdx);

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();

		for (Fragment f : fragments.values()) {
			if (f != null) {
				transaction.hide(f);
			}
		}

		if (tabTag == tabIds.get(0)) {
			Fragment fragment = fragments.get(tabIds.get(0));
			if (fragment == null) {
				fragment = new ChooseFragment();
				transaction.add(R.id.activity_home_tab_content, fragment);
				fragments.put(tabIds.get(0), fragment);
			}
			transaction.show(fragment);
		}

		if (tabTag == tabIds.get(1)) {
			Fragment fragment = fragments.get(tabIds.get(1));
			// An existing orders fragment is put into its loading state before it is shown again;
			// a newly created one skips this.
			if (fragment != null && fragment instanceof OrderFragment) {
				((OrderFragment) fragment).setLoadingState(true);
			}
			if (fragment == null) {
				fragment = new OrderFragment();
				transaction.add(R.id.activity_home_tab_content, fragment);
				fragments.put(tabIds.get(1), fragment);
			}
			transaction.show(fragment);
		}

		if (tabTag == tabIds.get(2)) {
			Fragment fragment = fragments.get(tabIds.get(2));
			if (fragment == null) {
				fragment = new MeFragment();
				transaction.add(R.id.activity_home_tab_content, fragment);
				fragments.put(tabIds.get(2), fragment);
			}
			transaction.show(fragment);
			// Opening the me tab removes the coupon overlay and stores share_coupon as false, so
			// onStart will not show it again.
			if (couponView != null) {
				ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
				rootView.removeView(couponView);
				PreferenceHelper.put(this, "share_coupon", false);
			}
			
		}

		transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
		// commitAllowingStateLoss lets the switch go through even after the activity state has
		// been saved; the change is then lost if the activity is restored.
		transaction.commitAllowingStateLoss();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for codes 1004 and 1005 go to ImagePicker with 100 and 100 as the last
		// arguments; code 1006 is handled below.
		if (resultCode == RESULT_OK
				&& (requestCode == 1004 || requestCode == 1005)) {
			ImagePicker.getInstance().handleResult(this, requestCode, data, 100, 100);
		} 
		else if (requestCode == 1006 && resultCode == RESULT_OK && data != null) {
			// The picture is read from a fixed file under the storage root, not from the returned
			// intent. Nothing happens if that file does not exist.
			String fileName = "/test.png";
			String rootPath = StorageManager.getInstance().getRootPath();
			File file = new File(rootPath + fileName);
			
    		if (!TextUtils.isEmpty(fileName) && file.isFile()) {
    			try {
    				String path =  rootPath + fileName;
    				Collection<Fragment> fragmentCollection = fragments.values();
    				
    				// Only the me slot holds a MeFragment, so only that fragment gets the decoded
    				// bitmap.
    				for (Fragment fragment : fragmentCollection) {
						
    					if (fragment instanceof MeFragment) {
    						MeFragment mf = (MeFragment)fragment;
    						mf.setHeadPicBitmap(BitmapFactory.decodeFile(path));
						}
					}
    				// The save runs on a separate thread. The Handler created here is bound to
    				// this thread's looper, so work posted to it runs back on this thread.
    				saveImage(path, new  Handler(), new HeadPicSaveListener(HomeTabActivity.this));
				} catch (Exception e) {
					// A failure while decoding or starting the save shows the exception message as
					// a short toast.
					showToast(e.getMessage(), Toast.LENGTH_SHORT);
				}
    		}
		}
		
	}

	private void saveImage(final String filePath,final Handler handler,final ImageSaveListener listener) {
		 
		new HeadPicSaveThread(this, filePath, listener, handler).start();
	}

	/** Called when a hardware key is down. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;

		// Back presses go to handleBackPress. If it throws, the default key handling runs instead.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			try {
				result = handleBackPress();
			} catch (Throwable e) {
				e.printStackTrace();
				result = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(dataReceiver);
	}
	
	// Pops the back stack, or exits when back is pressed twice within 1.2 seconds.
	private boolean handleBackPress() {

		boolean result = false;
		FragmentManager fm = getSupportFragmentManager();
		// An entry on the fragment back stack is popped first. Only an empty stack leads to the
		// exit check.
		if (fm.getBackStackEntryCount() > 0) {
			fm.popBackStackImmediate();
		} else {
			long current = System.currentTimeMillis();
			// A stored time later than now, as after the clock is set back, is discarded, so this
			// press counts as the first.
			if (lastBackPressTime > current) {
				lastBackPressTime = 0;
			}
			// For example, a press at 10000 stores 10000. A press at 10900 is 900 ms later, within
			// 1200, so notifications are cleared and the app exits. A press at 11500 instead is
			// 1500 ms later, so the hint shows again and 11500 becomes the new start.
			if (lastBackPressTime > 0 && current - lastBackPressTime <= 1200) {
				NotificationHelper.clearAll();
				App.getInstance().exit();
			} else {
				App.getInstance().showToast("再次点击返回退出青禾小馆");
				lastBackPressTime = current;
			}
		}
		// True in every branch, so the system's own back handling never runs here.
		result = true;

		return result;
	}

}
