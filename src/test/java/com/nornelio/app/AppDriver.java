package com.nornelio.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.nornelio.app.login.ui.LoginActivity;
import com.nornelio.app.login.ui.RegistActivity;
import com.nornelio.app.login.ui.fragment.NormalLoginFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way a user starts it: the stub server, the launcher from the manifest, and each
 * screen the app opens in turn.
 */
public class AppDriver {

	private static StubServer server;

	/** The in-process stub server, or null when stub.api names a server that runs apart. */
	public static synchronized StubServer server() {
		if (server == null && System.getProperty("stub.api") == null) {
			try {
				server = StubServer.start(Integer.getInteger("stub.server.port", 0));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return server;
	}

	/**
	 * Stops the in-process stub server; the next test starts a new one from the seed. For tests whose
	 * orders change the stock and comments that other tests read from the seed.
	 */
	public static synchronized void resetServer() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	public static String apiUrl() {
		String api = System.getProperty("stub.api");
		return api != null ? api : server().baseUrl();
	}

	/** Starts the launcher activity of the manifest and follows it to the screen it opens. */
	public static Activity startFromLauncher() {
		// a new run of the app has had no title-bar tap yet (Robolectric restarts the clock for each
		// test, the guard's static time of the last tap stays)
		try {
			java.lang.reflect.Field last = com.nornelio.commonui.widget.GlobalLimitClickOnClickListener.class.getDeclaredField("sLastClickTime");
			last.setAccessible(true);
			last.setLong(null, -1000000L);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		final Activity loading = start(launch);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return loading.isFinishing();
			}
		});
		return start(shadowOf(loading).getNextStartedActivity());
	}

	/** Creates, starts and resumes the activity that the intent names. */
	@SuppressWarnings("unchecked")
	public static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the main looper, as time passes, until the condition holds (at most 20 s). */
	public static void idleUntil(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting");
				}
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Logs a user in through the app's own screens, for tests that start logged in: a new mobile is
	 * registered with the password on the register screen (the code from the server's log), a known
	 * one logs in with it on the log-in screen. Returns when the app holds the user's token (another
	 * user logged in before is replaced).
	 */
	public static void logIn(final String mobile, String password) {
		View form = null;
		if (server().store().accounts().uidForMobile(mobile) == null) {
			form = start(new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class)).getWindow().getDecorView();
			((EditText) form.findViewById(R.id.phone)).setText(mobile);
			((EditText) form.findViewById(R.id.password)).setText(password);
			codeFor(mobile, form, R.id.sent_code);
		} else {
			FragmentActivity login = (FragmentActivity) start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
			shadowOf(Looper.getMainLooper()).idle();
			for (Fragment f : login.getSupportFragmentManager().getFragments()) {
				if (f.getClass() == NormalLoginFragment.class) {
					form = f.getView();
				}
			}
			((EditText) form.findViewById(R.id.phone)).setText(mobile);
			((EditText) form.findViewById(R.id.password)).setText(password);
		}
		form.findViewById(R.id.btn_login).performClick();
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return App.getApp().getUserInfo().isLogin()
						&& Long.valueOf(App.getApp().getUserInfo().getUid()).equals(server().store().accounts().uidForMobile(mobile));
			}
		});
	}

	private static final Pattern CODE = Pattern.compile("(?:SMS|VOICE) to (\\d+): code (\\d+)");

	/**
	 * Taps the form's button that asks for a code for the mobile; returns the code the stub server
	 * then sends (its SMS gateway writes the codes to its log), put in the form's code field
	 * (input_code, else password).
	 */
	public static String codeFor(final String mobile, View form, int button) {
		final int from = server().log().size();
		form.findViewById(button).performClick();
		final String[] code = new String[1];
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				List<String> log = server().log();
				for (int i = from; i < log.size(); i++) {
					Matcher m = CODE.matcher(log.get(i));
					if (m.find() && m.group(1).equals(mobile)) {
						code[0] = m.group(2);
					}
				}
				return code[0] != null;
			}
		});
		View field = form.findViewById(R.id.input_code);
		((EditText) (field != null ? field : form.findViewById(R.id.password))).setText(code[0]);
		return code[0];
	}
}
