/*
 * Runs a subclass's getAsyncData on a new thread per key and reports on the given Handler:
 * onSuccess with a non-null result, or onFail on null or an exception. While a live thread is
 * registered under a key, further execute calls for that key start nothing.
 */
package com.nornelio.app;

import android.os.Handler;

import com.nornelio.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class AsyncLoaderMethod<P, S> {

	protected abstract S getAsyncData();

	private P[] param;

	public void setParam(P... param) {
		this.param = param;
	}

	public P[] getParam() {
		return param;
	}

	public interface AsyncLoaderCallback<S> {
		void onSuccess(S s);

		void onFail();
	}

	private String key = "default";
	private boolean canExecute = true;
	private Map<String, Thread> executablePoll = new HashMap<String, Thread>();

	public void execute(String paramKey, final Handler handler, final AsyncLoaderCallback<S> callback) {
		// A blank key keeps the previous key, which starts as "default".
		if (StringUtils.isNotBlank(paramKey))
			key = paramKey.trim();
		canExecute = executablePoll.get(key) == null || !executablePoll.get(key).isAlive();
		if (canExecute) {
			Thread executable = new Thread() {
				public void run() {
					canExecute = false;
					S o = null;
					try {
						o = getAsyncData();
					} catch (Exception e) {
					}
					if (handler != null && callback != null) {
						final S result = o;
						handler.post(new Runnable() {
							public void run() {
								if (result != null) {
									callback.onSuccess(result);
								} else {
									callback.onFail();
								}
							}
						});
					}
					executablePoll.remove(key);
					canExecute = true;
				}
			};
			executablePoll.put(key, executable);
			executable.start();
		}
	}

}
