/*
 * Executes HTTP requests on a fixed thread pool and turns each outcome into a Response or an
 * HttpException. execute submits a task that checks cancellation, notifies the request's callback,
 * and delegates to perform. perform opens the connection, writes the JSON body for POST and PUT,
 * and reads the status. It also translates java.net failures into HttpException codes. readAll
 * drains and closes both success and error bodies.
 */
package com.nornelio.common.rpc.util;

import com.nornelio.common.rpc.base.HttpException;
import com.nornelio.common.rpc.invoke.RpcFileCache;
import com.nornelio.common.rpc.transport.HttpUrlRequest;
import com.nornelio.common.rpc.transport.Response;
import com.nornelio.common.rpc.transport.TransportCallback;

import org.apache.http.Header;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.SSLException;

/**
 * Runs HttpUrlRequests over HttpURLConnection on a pool of
 * HttpContextExtend.MAX_HTTP_REQUEST_COUNT_PER_BATCH threads. A 2xx answer becomes the Response;
 * anything else fails the Future with an HttpException (see its codes). The request's
 * TransportCallback, if set, hears each step.
 */
public class HttpManager {

    /**
     * Milliseconds; each limits a single wait (the connect, or one read), not the whole exchange.
     */
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;

    /**
     * At most that many requests run at once; further submissions wait in the pool's unbounded
     * queue.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(
            HttpContextExtend.MAX_HTTP_REQUEST_COUNT_PER_BATCH, RpcFileCache.threadFactory("HttpManager", true));

    public Future<Response> execute(final HttpUrlRequest request) {
        return mExecutor.submit(new Callable<Response>() {
            @Override
            public Response call() throws Exception {
                TransportCallback callback = request.getCallback();
                // Cancellation is checked only here, before connecting; a request cancelled while
                // in flight runs to completion.
                if (request.isCanceled()) {
                    if (callback != null)
                        callback.onCancelled(request);
                    throw new HttpException(HttpException.CANCELED, "request canceled");
                }
                if (callback != null)
                    callback.onPreExecute(request);
                // Only HttpException reaches onFailed; any other exception, such as a
                // RuntimeException, still fails the Future but skips the callback.
                try {
                    Response response = perform(request);
                    if (callback != null)
                        callback.onPostExecute(request, response);
                    return response;
                } catch (HttpException e) {
                    if (callback != null)
                        callback.onFailed(request, e.getCode(), e.getMsg());
                    // Rethrown so Future.get reports an ExecutionException whose cause is this
                    // HttpException.
                    throw e;
                }
            }
        });
    }

    private Response perform(HttpUrlRequest request) throws HttpException {
        HttpURLConnection conn = null;
        // Set only after connect() returns, so the timeout handler can tell a connect timeout from
        // a read timeout.
        boolean connected = false;
        try {
            conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            // The enum names match the method names HttpURLConnection accepts.
            conn.setRequestMethod(request.getType().name());
            for (Header header : request.getHeaders()) {
                conn.addRequestProperty(header.getName(), header.getValue());
            }
            String body = null;
            // Only the first element is sent; for example, a POST with ["{\"id\":1}"] sends that
            // text, while GET and DELETE send no body even with data set.
            if ((request.getType() == HttpUrlRequest.RequestType.POST || request.getType() == HttpUrlRequest.RequestType.PUT)
                    && request.getReqData() != null && !request.getReqData().isEmpty()) {
                body = String.valueOf(request.getReqData().get(0));
                conn.setDoOutput(true);
                // Replaces any Content-Type the request's own headers added above.
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            }
            // Headers and output mode must be set before this, because HttpURLConnection rejects
            // request changes once connected.
            conn.connect();
            connected = true;
            if (body != null) {
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }

            int status = conn.getResponseCode();
            // For example, 204 returns a Response with an empty body, while 404 or 500 throw with
            // that status as the code.
            if (status < 200 || status >= 300) {
                InputStream err = conn.getErrorStream();
                // Prefers the server's error body as the message, else the reason phrase, which
                // may be null.
                String text = err == null ? conn.getResponseMessage() : new String(readAll(err), "UTF-8");
                throw new HttpException(status, text);
            }
            Response response = new Response();
            response.setContentType(conn.getContentType());
            response.setResData(readAll(conn.getInputStream()));
            return response;
        } catch (UnknownHostException e) {
            throw new HttpException(HttpException.NETWORK_UNAVAILABLE, String.valueOf(e));
        } catch (ConnectException e) {
            throw new HttpException(HttpException.NETWORK_UNAVAILABLE, String.valueOf(e));
        } catch (SSLException e) {
            throw new HttpException(HttpException.NETWORK_SSL_EXCEPTION, String.valueOf(e));
        } catch (SocketTimeoutException e) {
            // A host that never accepts the connection gives code 3; a server that accepts but
            // stalls gives code 4.
            throw new HttpException(connected ? HttpException.NETWORK_SOCKET_TIMEOUT
                    : HttpException.NETWORK_CONNECTION_TIMEOUT, String.valueOf(e));
        } catch (IOException e) {
            // Also covers a malformed URL, since MalformedURLException is an IOException.
            throw new HttpException(HttpException.NETWORK_IO_EXCEPTION, String.valueOf(e));
        } finally {
            // Runs after the body is fully read into memory, so the returned Response holds no
            // open stream.
            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * Reads to end of stream in 4096-byte chunks and closes the stream even on failure; the whole
     * body is held in memory.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
