package com.nornelio.commonui.widget.bounceview;

/**
 * Holder of the bounce states a BounceListener hears about. Only the state type is used: no
 * bounce view in the app drives a listener.
 */
public class BounceScroller {

    /**
     * Where a pulled bounce view is: at rest, being pulled, or springing back.
     */
    public enum State {
        STATE_NORMAL, STATE_PULLING, STATE_BOUNCING_BACK
    }
}
