package com.nornelio.common.rpc.model;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.LogCatLog;
import com.nornelio.common.rpc.invoke.RpcException;

import java.util.ArrayList;

/**
 * Turns the arguments of one RPC call into the request body: a list holding one JSON text, the
 * single argument itself, or an array of them when there are several. No arguments give an empty
 * list (no body).
 */
public class JsonSerializer implements Serializer {

    private static final String TAG = "JsonSerializer";

    private int id;
    private String operationType;
    private Object[] params;

    public JsonSerializer(int id, String operationType, Object[] params) {
        this.id = id;
        this.operationType = operationType;
        this.params = params;
    }

    @Override
    public ArrayList<String> packet() throws RpcException {
        ArrayList<String> body = new ArrayList<String>();
        if (params != null && params.length > 0) {
            body.add(JSON.toJSONString(params.length == 1 ? params[0] : params));
        }
        LogCatLog.d(TAG, "#" + id + " " + operationType + " body:" + body);
        return body;
    }
}
