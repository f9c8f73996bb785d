/*
 * Turns a JSON string into an object of a given Type using fastjson. The type and text are stored
 * by the constructor, and parser() reads them later. It fails with RpcException code 10 both when
 * parsing throws and when the result is null. On success it logs the value and its class, plus the
 * payload class for BaseResponse results.
 */
package com.nornelio.common.rpc.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.LogCatLog;
import com.nornelio.common.rpc.invoke.RpcException;
import com.nornelio.common.rpc.model.inter.BaseResponse;

import java.lang.reflect.Type;

/**
 * Json deserializer
 *
 */
public class JsonDeserializer implements Deserializer {

    private static final String TAG = "JsonDeserializer";
    /**
     * Target type passed to fastjson, which may be a parameterized type describing generic
     * payloads.
     */
    protected Type mType;
    protected String mData;

    public JsonDeserializer(Type type, String data) {
        mType = type;
        mData = data;
    }

    @Override
    public Object parser() throws RpcException {

        try {
            Object value = JSON.parseObject(mData, mType);
            // An empty or null body parses to null and is reported as a parse error.
            if (value == null) {
                // Uses code 10, the same as a malformed body, so callers see one parse-failure
                // code.
                throw new RpcException(Integer.valueOf(10), new JSONException("empty response body"));
            }
            LogCatLog.d(TAG, "value:" + value.toString());
            LogCatLog.d(TAG, "value type:" + value.getClass().getName());

            // Debug logging only. The payload's class is read only when it is non-null, to avoid a
            // NullPointerException.
            if (value instanceof BaseResponse) {
                LogCatLog.d(TAG, "value obj:" + ((BaseResponse) value).getData());
                if (((BaseResponse) value).getData() != null)
                    LogCatLog.d(TAG, "obj type:" + ((BaseResponse) value).getData().getClass().getName());

            }
            return value;
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RpcException(Integer.valueOf(10), e);
        }

    }
}
