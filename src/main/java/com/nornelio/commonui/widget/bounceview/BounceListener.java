/*
 * Callbacks carrying a pull flag with either an int offset or a BounceScroller.State.
 */
package com.nornelio.commonui.widget.bounceview;

public interface BounceListener {
	
	public void onOffset(boolean pull,int offset);
	
	public void onState(boolean pull,BounceScroller.State state);
}
