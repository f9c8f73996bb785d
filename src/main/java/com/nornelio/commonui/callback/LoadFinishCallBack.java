/*
 * Single-method callback that hands an untyped Object to its implementer.
 */
package com.nornelio.commonui.callback;

public interface LoadFinishCallBack {
	
	public void loadFinish(Object obj);
}
