/*
 * Base for transport requests, holding the callback a transport reports progress to and a
 * cancellation flag.
 */
package com.nornelio.common.rpc.transport;

/**
 * Base Request
 *
 */
public abstract class Request {
    /**
     * Callback
     */
    protected TransportCallback mCallback;
    /**
     * Whether the task is canceled
     */
    private boolean cancel = false;

    public TransportCallback getCallback() {
        return mCallback;
    }

    public void setTransportCallback(TransportCallback callback) {
        mCallback = callback;
    }

    /**
     * One-way: no method clears the flag once it is set.
     */
    public void cancel() {
        cancel = true;
    }

    public boolean isCanceled() {
        return cancel;
    }
}
