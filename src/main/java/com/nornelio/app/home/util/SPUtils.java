/*
 * Reads and writes single values in one private SharedPreferences file named by FILE_NAME. The
 * generic put and get choose a branch from the runtime type of the value or of the default, while
 * typed helpers cover int and String. Every write uses apply, which updates memory at once and
 * writes to disk in the background.
 */
package com.nornelio.app.home.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's one preferences file. put and get choose the type from the value or
 * the default passed.
 */
public class SPUtils {

	/**
	 * Changing this name points every method at a different file, and any values stored earlier
	 * are no longer seen.
	 */
	public static final String FILE_NAME = "yami_sp";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = prefs(context).edit();
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			// Any other type, such as Double, is stored as its String.valueOf text. Under
			// SharedPreferences' rules, a null value removes the key.
			editor.putString(key, value == null ? null : String.valueOf(value));
		}
		editor.apply();
	}

	/**
	 * The default's type decides which getter runs, so it must match how the key was stored; for
	 * example, reading an int key with a Long default throws ClassCastException.
	 */
	public static Object get(Context context, String key, Object defaultValue) {
		SharedPreferences sp = prefs(context);
		if (defaultValue instanceof Integer) {
			return sp.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Long) {
			return sp.getLong(key, (Long) defaultValue);
		} else if (defaultValue instanceof Float) {
			return sp.getFloat(key, (Float) defaultValue);
		}
		// A null default reaches this line and yields the stored string, or null if there is none.
		return sp.getString(key, (String) defaultValue);
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).apply();
	}

	public static int getInt(Context context, String key, int defaultValue) {
		return prefs(context).getInt(key, defaultValue);
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	public static String getString(Context context, String key, String defaultValue) {
		return prefs(context).getString(key, defaultValue);
	}

	public static void remove(Context context, String key) {
		prefs(context).edit().remove(key).apply();
	}
}
