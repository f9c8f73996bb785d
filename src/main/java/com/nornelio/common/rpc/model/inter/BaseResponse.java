package com.nornelio.common.rpc.model.inter;

/**
 * Envelope of an RPC answer: {success, msg, data}. RpcInvocationHandler shows msg when success is
 * false.
 */
public class BaseResponse<T> {

    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
