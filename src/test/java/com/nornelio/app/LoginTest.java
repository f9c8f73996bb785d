/*
 * Walks through registering, logging in by password and by SMS or voice code, and setting,
 * changing and resetting a password, checking field errors, toasts and the server's accounts and
 * device records. The server store's clock can be moved ahead to expire codes and tokens, and
 * @After always sets it back to system time. Forms are found either as a whole activity's decor
 * view or as the view of a fragment of an exact class, after the main looper has run pending work.
 * Each test uses its own mobile number, so accounts from one test do not collide with another's.
 */
package com.nornelio.app;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.nornelio.app.home.ui.HomeTabActivity;
import com.nornelio.app.home.ui.activity.SettingActivity;
import com.nornelio.app.login.ui.ChangePwdActivity;
import com.nornelio.app.login.ui.LoginActivity;
import com.nornelio.app.login.ui.RegistActivity;
import com.nornelio.app.login.ui.fragment.CodeLoginFragment;
import com.nornelio.app.login.ui.fragment.NormalLoginFragment;
import com.nornelio.app.ui.login.MyPwdActivity;
import com.nornelio.app.ui.login.fragment.ChangePwdFragment;
import com.nornelio.app.ui.login.fragment.CodeChangePwdFragment;
import com.nornelio.app.ui.login.fragment.MyPwdFragment;
import com.nornelio.common.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;

import stubserver.Accounts;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * The server store's account table, read directly to check passwords, tokens and uids behind
	 * the app's back.
	 */
	private final Accounts accounts = AppDriver.server().store().accounts();

	@After
	public void serverTimeBack() {
		// Restores the real clock even when a test fails after moving it ahead.
		AppDriver.server().store().setClock(Clock.system(Store.ZONE));
	}

	private static void serverTimeAhead(Duration d) {
		// The offset is added to system time, so the server sees every code or token as that much
		// older.
		AppDriver.server().store().setClock(Clock.offset(Clock.system(Store.ZONE), d));
	}

	/** Logged out, the choose tab's right title button opens the log-in screen. */
	private static LoginActivity openLogin() {
		// The title bar's right button opens log-in only while logged out; the tests that reach
		// this point are logged out.
		HomeTabActivity home = (HomeTabActivity) AppDriver.startFromLauncher();
		home.findViewById(R.id.title_right_area).performClick();
		LoginActivity login = (LoginActivity) next(home);
		// past the title bar's 500 ms guard against double taps
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return login;
	}

	private static Activity next(Activity from) {
		// Runs pending main-thread work so the activity start is recorded before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return AppDriver.start(shadowOf(from).getNextStartedActivity());
	}

	private static View form(FragmentActivity activity, Class<? extends Fragment> type) {
		// Idles first so pending fragment transactions have run and their views exist.
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			// Exact class match: a subclass of the wanted fragment does not count.
			if (f.getClass() == type) {
				return f.getView();
			}
		}
		// Fails the test when no fragment of that type is shown, not returning null.
		throw new AssertionError(type + " not shown");
	}

	private static void type(View form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	private static String error(View form, int id) {
		CharSequence e = ((EditText) form.findViewById(id)).getError();
		// Null when the field has no error set, so assertNull can also be used on it.
		return e == null ? null : e.toString();
	}

	private static void tapAndSee(View form, int id, String toast) {
		// Clears earlier toasts so an old toast with the same text cannot satisfy the wait.
		ShadowToast.reset();
		form.findViewById(id).performClick();
		AppDriver.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static void tapAndLogIn(View form, int id) {
		form.findViewById(id).performClick();
		// Log-in completes asynchronously; waits until the app's user info reports logged in.
		AppDriver.idleUntil(() -> App.getApp().getUserInfo().isLogin());
	}

	@Test
	public void registerLogOutAndLogInByPassword() {
		LoginActivity login = openLogin();
		login.findViewById(R.id.title_right_area).performClick();
		RegistActivity regist = (RegistActivity) next(login);
		View form = regist.getWindow().getDecorView();
		form.findViewById(R.id.btn_login).performClick();
		// Empty phone: the phone check fails before any password or code check.
		assertEquals("请输入正确的手机号", error(form, R.id.phone));
		type(form, R.id.phone, "13912340001");
		form.findViewById(R.id.sent_code).performClick();
		// Sending a code also requires a password to be typed first.
		assertEquals("请输入密码", error(form, R.id.password));
		type(form, R.id.password, "secret1");
		// AppDriver.codeFor is handed the phone and the send button and returns the code for that
		// mobile, which is used as the correct code below.
		String code = AppDriver.codeFor("13912340001", form, R.id.sent_code);
		View sent = form.findViewById(R.id.sent_code);
		// The send button is disabled after a code is sent.
		AppDriver.idleUntil(() -> !sent.isEnabled());
		type(form, R.id.input_code, "");
		form.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入验证码", error(form, R.id.input_code));
		// A wrong code that surely differs from the real one: 000001 if the code is 000000, else
		// 000000.
		type(form, R.id.input_code, code.equals("000000") ? "000001" : "000000");
		tapAndSee(form, R.id.btn_login, "验证码错误");
		type(form, R.id.input_code, code);
		tapAndLogIn(form, R.id.btn_login);
		assertTrue(regist.isFinishing());
		// Registration finishes its screen and opens home.
		assertEquals(HomeTabActivity.class.getName(), shadowOf(regist).getNextStartedActivity().getComponent().getClassName());
		long uid = App.getApp().getUserInfo().getUid();
		assertEquals("13912340001", App.getApp().getUserInfo().getUsername());
		String uuid = DeviceInfo.getInstance().getClientId();
		// The server binds this device's client id to the new uid asynchronously.
		AppDriver.idleUntil(() -> Long.valueOf(uid).equals(AppDriver.server().store().device(uuid).uid));

		// log out: me tab, settings
		HomeTabActivity home = (HomeTabActivity) AppDriver.startFromLauncher();
		((TabHost) home.findViewById(R.id.tabhost)).setCurrentTab(2);
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(R.id.setting).performClick();
		SettingActivity settings = (SettingActivity) next(home);
		// Read before logging out, so the server can be checked to have dropped this token.
		String token = App.getApp().getUserInfo().getToken();
		settings.findViewById(R.id.logout).performClick();
		assertFalse(App.getApp().getUserInfo().isLogin());
		// Logging out clears the user locally at once, but the server forgets the token and
		// unbinds the device only after its request lands.
		AppDriver.idleUntil(() -> accounts.uidForToken(token) == null);
		assertNull(AppDriver.server().store().device(uuid).uid);

		// the log-in screen it leads to, by password; the device is bound to the user again (with the token)
		form = form((FragmentActivity) next(settings), NormalLoginFragment.class);
		type(form, R.id.phone, "13912340001");
		type(form, R.id.password, "secret1");
		tapAndLogIn(form, R.id.btn_login);
		assertEquals(uid, App.getApp().getUserInfo().getUid());
		AppDriver.idleUntil(() -> Long.valueOf(uid).equals(AppDriver.server().store().device(uuid).uid));
	}

	@Test
	public void aWrongPasswordOrAnUnknownMobileIsRefused() {
		View form = form(openLogin(), NormalLoginFragment.class);
		form.findViewById(R.id.btn_login).performClick();
		// 13800001001 is used with a wrong password and expects 密码或验证码错误, so that mobile is
		// registered on the server.
		assertEquals("请输入正确的手机号", error(form, R.id.phone));
		type(form, R.id.phone, "13800001001");
		form.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入密码", error(form, R.id.password));
		type(form, R.id.password, "not-it");
		tapAndSee(form, R.id.btn_login, "密码或验证码错误");
		type(form, R.id.phone, "13912340002");
		type(form, R.id.password, "secret1");
		// The right password for an unregistered mobile gives a distinct error.
		tapAndSee(form, R.id.btn_login, "该手机号尚未注册");
		assertFalse(App.getApp().getUserInfo().isLogin());
	}

	@Test
	public void logInByCodeThenSetMyPassword() {
		LoginActivity login = openLogin();
		((ViewGroup) login.findViewById(R.id.sliding_tabs)).getChildAt(1).performClick();
		View form = form(login, CodeLoginFragment.class);
		form.findViewById(R.id.sent_code).performClick();
		assertEquals("请输入正确的手机号", error(form, R.id.phone));
		// The voice-code button shows a toast for a bad phone, while the SMS button sets a field
		// error.
		tapAndSee(form, R.id.voice_code, "请输入正确手机号");
		type(form, R.id.phone, "13912340003");
		AppDriver.codeFor("13912340003", form, R.id.sent_code);
		// Six minutes ahead makes the code just sent read as expired.
		serverTimeAhead(Duration.ofMinutes(6));
		tapAndSee(form, R.id.btn_login, "验证码已过期，请重新获取");
		serverTimeBack();
		// A voice code is sent at real time again; the button then shows that a call is being
		// placed.
		AppDriver.codeFor("13912340003", form, R.id.voice_code);
		shows(form, R.id.voice_code, "电话拨打中...");
		tapAndLogIn(form, R.id.btn_login);
		assertEquals("13912340003", App.getApp().getUserInfo().getUsername());

		// a new user who came in by code has no password: my password screen sets one
		MyPwdActivity pwd = (MyPwdActivity) AppDriver.start(MyPwdActivity.createIntent(login));
		form = form(pwd, MyPwdFragment.class);
		type(form, R.id.edit_password, "12345");
		// A five-character password keeps ok disabled.
		assertFalse(form.findViewById(R.id.ok).isEnabled());
		type(form, R.id.edit_password, "secret3");
		type(form, R.id.edit_password2, "secret4");
		shows(form, R.id.error_tv, "两次输入的密码不一致");
		type(form, R.id.edit_password2, "secret3");
		tapAndSee(form, R.id.ok, "密码设置成功");
		assertTrue(pwd.isFinishing());
		assertTrue(App.getApp().getUserInfo().isHasPassword());
		// The server stored the new password for this mobile's uid.
		assertTrue(accounts.checkPassword(accounts.uidForMobile("13912340003"), "secret3"));
	}

	@Test
	public void changeMyPasswordByTheOldOneOrACodeWhileTheLoginLasts() {
		AppDriver.logIn("13912340004", "secret1");
		View form = form(myPwd(0), ChangePwdFragment.class);
		type(form, R.id.edit_password, "secret2");
		type(form, R.id.edit_password2, "secret2");
		form.findViewById(R.id.ok).performClick();
		// Without the old password the form shows an error and sends nothing.
		shows(form, R.id.error_tv, "请输入原密码");
		type(form, R.id.old_password, "secret9");
		tapAndSee(form, R.id.ok, "原密码错误");
		type(form, R.id.old_password, "secret1");
		tapAndSee(form, R.id.ok, "密码修改成功");

		form = form(myPwd(1), CodeChangePwdFragment.class);
		AppDriver.codeFor("13912340004", form, R.id.sent_code);
		// The header masks the mobile's middle four digits: 13912340004 becomes 139****0004.
		shows(form, R.id.head_tv, "验证码已发送至手机号139****0004");
		type(form, R.id.edit_password, "secret3");
		type(form, R.id.edit_password2, "secret3");
		tapAndSee(form, R.id.ok, "密码修改成功");
		// The code path changed the password to secret3, which the expired-token step then uses as
		// the old one.
		assertTrue(accounts.checkPassword(App.getApp().getUserInfo().getUid(), "secret3"));

		// Moving ahead by TOKEN_LIFE makes the logged-in token read as expired on the server.
		serverTimeAhead(Accounts.TOKEN_LIFE);
		form = form(myPwd(0), ChangePwdFragment.class);
		type(form, R.id.old_password, "secret3");
		type(form, R.id.edit_password, "secret4");
		type(form, R.id.edit_password2, "secret4");
		// The expired session is reported even though the old password is right.
		tapAndSee(form, R.id.ok, "登录已过期，请重新登录");
	}

	private static MyPwdActivity myPwd(int tab) {
		// Started from the application context, not from an activity.
		MyPwdActivity pwd = (MyPwdActivity) AppDriver.start(MyPwdActivity.createIntent(RuntimeEnvironment.getApplication()));
		((ViewGroup) pwd.findViewById(R.id.sliding_tab_layout)).getChildAt(tab).performClick();
		return pwd;
	}

	@Test
	public void resetAForgottenPassword() {
		AppDriver.logIn("13912340005", "secret1");
		// Drops the user only on the device, so log-in opens with the account still on the server.
		App.getApp().logoutLocaly();
		LoginActivity login = openLogin();
		form(login, NormalLoginFragment.class).findViewById(R.id.forget).performClick();
		ChangePwdActivity reset = (ChangePwdActivity) next(login);
		View form = reset.getWindow().getDecorView();
		type(form, R.id.phone, "13912340005");
		type(form, R.id.password, "secret2");
		AppDriver.codeFor("13912340005", form, R.id.sent_code);
		// Resetting a password also logs the user in and finishes the reset screen.
		tapAndLogIn(form, R.id.btn_login);
		assertTrue(reset.isFinishing());
		long uid = App.getApp().getUserInfo().getUid();
		assertTrue(accounts.checkPassword(uid, "secret2"));
		// The old password no longer works once the new one is stored.
		assertFalse(accounts.checkPassword(uid, "secret1"));
	}

	/** Waits until the view shows the text. */
	private static void shows(View form, int id, String text) {
		TextView view = (TextView) form.findViewById(id);
		// Both visibility and text must match; a hidden view with the right text does not count.
		AppDriver.idleUntil(() -> view.getVisibility() == View.VISIBLE && text.equals(view.getText().toString()));
	}
}
