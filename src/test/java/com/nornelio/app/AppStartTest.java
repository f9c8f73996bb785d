/*
 * Starts the app from its launcher and checks the home screen. It expects three tabs, the first
 * showing ChooseFragment and the others switching to OrderFragment and MeFragment. It then checks
 * that the app registers its device with the stub server and asks it for merchants.
 */
package com.nornelio.app;

import android.support.v4.app.Fragment;
import android.widget.TabHost;

import com.nornelio.app.home.ui.HomeTabActivity;
import com.nornelio.app.home.ui.fragment.ChooseFragment;
import com.nornelio.app.home.ui.fragment.MeFragment;
import com.nornelio.app.home.ui.fragment.OrderFragment;
import com.nornelio.common.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherLeadsToHomeTabsAndTheDeviceIsRegistered() {
		HomeTabActivity home = (HomeTabActivity) AppDriver.startFromLauncher();

		TabHost tabHost = (TabHost) home.findViewById(R.id.tabhost);
		assertEquals(3, tabHost.getTabWidget().getTabCount());
		assertTrue(shown(home) instanceof ChooseFragment);
		tabHost.setCurrentTab(1);
		AppDriver.idleUntil(() -> shown(home) instanceof OrderFragment);
		tabHost.setCurrentTab(2);
		AppDriver.idleUntil(() -> shown(home) instanceof MeFragment);

		String uuid = DeviceInfo.getInstance().getClientId();
		// Registration is a network call, so the test waits until the stub store holds a non-empty
		// device token for this client id.
		AppDriver.idleUntil(() -> {
			Store.Device device = AppDriver.server().store().device(uuid);
			return device != null && device.deviceToken != null && !device.deviceToken.isEmpty();
		});
		AppDriver.idleUntil(() -> AppDriver.server().log().stream().anyMatch(l -> l.contains("GET /yamikitchen/api/merchants?")));
	}

	/**
	 * Returns the first visible fragment, or null when none is visible.
	 */
	private static Fragment shown(HomeTabActivity home) {
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (f.isVisible()) {
				return f;
			}
		}
		return null;
	}
}
