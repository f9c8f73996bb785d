package com.nornelio.common.rpc.base;

/**
 * Failure of one HTTP exchange in HttpManager. The small codes name a transport failure; any other
 * code is the HTTP status of a non-2xx answer. HttpCaller shifts codes 1-7 up by one into
 * RpcException codes.
 */
public class HttpException extends Exception {

    private static final long serialVersionUID = 1L;

    /** Host unknown or connection refused. */
    public static final int NETWORK_UNAVAILABLE = 1;
    /** TLS handshake or certificate failure. */
    public static final int NETWORK_SSL_EXCEPTION = 2;
    /** No connection within the connect timeout. */
    public static final int NETWORK_CONNECTION_TIMEOUT = 3;
    /** Connected, but no answer within the read timeout. */
    public static final int NETWORK_SOCKET_TIMEOUT = 4;
    /** Any other I/O failure while talking to the server. */
    public static final int NETWORK_IO_EXCEPTION = 6;
    /** The request was cancelled before it ran. */
    public static final int CANCELED = 7;

    private int code;
    private String msg;

    public HttpException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "HttpException[code=" + code + ", msg=" + msg + "]";
    }
}
