/*
 * Tests reached from the me tab of the launcher's home screen: settings, feedback and a linked web
 * page. fromMeTab() starts the app, switches tabs and clicks a line. next() then starts whatever
 * activity that click queued. For implicit intents, next() first resolves the component through
 * the package manager. chosen() checks that a share or rate action went through the system chooser
 * and returns the intent it wraps.
 */
package com.nornelio.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.nornelio.app.common.WebViewActivity;
import com.nornelio.app.home.ui.activity.SettingActivity;
import com.nornelio.app.ui.setting.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** From the launcher to the me tab, then taps the line `id` there. */
	private static Activity fromMeTab(int id) {
		Activity home = AppDriver.startFromLauncher();
		((TabHost) home.findViewById(R.id.tabhost)).setCurrentTab(2);
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(id).performClick();
		return next(home);
	}

	private static Activity next(Activity from) {
		// Idling first lets click handlers posted to the main looper run and queue their intent.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent.getComponent() == null) {
			intent.setComponent(intent.resolveActivity(from.getPackageManager()));
		}
		return AppDriver.start(intent);
	}

	private static Intent chosen(Activity from) {
		Intent chooser = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void settingsCheckForUpdatesShareAndRateTheApp() {
		SettingActivity settings = (SettingActivity) fromMeTab(R.id.setting);
		assertEquals("1.4.1", ((TextView) settings.findViewById(R.id.update_version).findViewById(R.id.content_right)).getText().toString());
		// The logout line stays hidden because no user is logged in on this path.
		assertEquals(View.GONE, settings.findViewById(R.id.logout).getVisibility());

		settings.findViewById(R.id.update_version).performClick();
		// The update check answers asynchronously, so this waits for the up-to-date toast instead
		// of reading it at once.
		AppDriver.idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

		settings.findViewById(R.id.share_app).performClick();
		Intent send = chosen(settings);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is the message, a newline, then the download link.
		assertEquals("安心，美味，地道，家的味道。点击下载，吃妈妈爸爸做的爱心餐。\nhttp://www.food-app.example/down", send.getStringExtra(Intent.EXTRA_TEXT));

		settings.findViewById(R.id.evaluate).performClick();
		assertEquals("market://details?id=com.nornelio.app", chosen(settings).getDataString());
	}

	@Test
	public void feedbackIsKept() {
		Activity settings = fromMeTab(R.id.setting);
		settings.findViewById(R.id.feedback).performClick();
		FeedbackActivity feedback = (FeedbackActivity) next(settings);
		((EditText) feedback.findViewById(R.id.et_feedback)).setText(" 菜很好吃，送餐可以再快些 ");
		// The title bar's right area acts as the submit button; the feedback is trimmed and stored
		// as a JSON array under user_replies.
		feedback.findViewById(R.id.title_right_area).performClick();
		assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
		assertTrue(feedback.isFinishing());
		assertEquals("[\"菜很好吃，送餐可以再快些\"]", RuntimeEnvironment.getApplication()
				.getSharedPreferences("umeng_feedback", 0).getString("user_replies", null));
	}

	@Test
	public void aLinkedPageShowsItsTitleAndReloadsAfterAnError() {
		WebViewActivity page = (WebViewActivity) fromMeTab(R.id.enroll);
		assertEquals("禾禾家厨报名", ((TextView) page.findViewById(R.id.title_middle)).getText().toString());
		WebView web = (WebView) page.findViewById(R.id.simple_webview);
		ShadowWebView shadow = shadowOf(web);
		assertEquals("http://wap.koudaitong.com/v2/feature/1iahyn06h", shadow.getLastLoadedUrl());

		// the page is on the internet, which can't be reached here
		shadow.getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", shadow.getLastLoadedUrl());
		assertEquals(View.GONE, page.findViewById(R.id.webview_layout).getVisibility());
		page.findViewById(R.id.reLoad).performClick();
		// Clicking reload calls the web view's reload exactly once and shows the web view again in
		// place of the error page.
		assertEquals(1, shadow.getReloadInvocations());
		assertEquals(View.VISIBLE, page.findViewById(R.id.webview_layout).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.errorPage).getVisibility());
	}
}
