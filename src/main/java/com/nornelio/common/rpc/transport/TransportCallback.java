/*
 * Hooks a transport uses to report a Request's lifecycle: start, progress, success with a
 * Response, cancellation, or failure with a code and message.
 */
package com.nornelio.common.rpc.transport;

/**
 * Transport Callback, give feedback to sender
 *
 */
public interface TransportCallback {

    void onPreExecute(Request request);

    void onProgressUpdate(Request request, double progress);

    void onPostExecute(Request request, Response response);

    void onCancelled(Request request);

    void onFailed(Request request, int errorCode, String message);
}
