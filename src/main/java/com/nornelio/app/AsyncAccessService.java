/*
 * Holds one lazily created instance, handed out by getInst, which re-checks for null under the
 * class lock; the private constructor blocks other construction.
 */
package com.nornelio.app;

public class AsyncAccessService {
	private static AsyncAccessService mInstance;

	public static AsyncAccessService getInst() {
		if (mInstance == null) {
			synchronized (AsyncAccessService.class) {
				if (mInstance == null) {
					mInstance = new AsyncAccessService();
				}
			}
		}
		return mInstance;
	}

	private AsyncAccessService() {

	}

}
