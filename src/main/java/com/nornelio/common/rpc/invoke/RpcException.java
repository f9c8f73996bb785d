package com.nornelio.common.rpc.invoke;

/**
 * Failure of one RPC call. Codes: 2-8 transport failures (HttpException codes shifted by one),
 * 9 other call failures, 10 unparsable response, 13 interrupted wait; any other value is an
 * HTTP status the server answered with. FrameworkExceptionHandler turns the code into a message.
 */
public class RpcException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private int code;
    private String msg;
    private String operationType;

    public RpcException(Integer code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public RpcException(Integer code, Throwable cause) {
        super(cause);
        this.code = code;
        this.msg = String.valueOf(cause);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The operation (relative path) whose call failed; set by RpcInvocationHandler.
     */
    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getOperationType() {
        return operationType;
    }

    @Override
    public String toString() {
        return "RpcException[code=" + code + ", operationType=" + operationType + ", msg=" + msg + "]";
    }
}
