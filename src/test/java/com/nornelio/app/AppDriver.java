package com.nornelio.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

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

	public static String apiUrl() {
		String api = System.getProperty("stub.api");
		return api != null ? api : server().baseUrl();
	}

	/** Starts the launcher activity of the manifest and follows it to the screen it opens. */
	public static Activity startFromLauncher() {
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
}
