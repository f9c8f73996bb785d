/*
 * Runs one blocking HTTP request through HttpManager and returns the response body as a String.
 * call builds the request, adds identity headers, waits on the Future, and turns failures into
 * RpcException codes that FrameworkExceptionHandler maps to messages.
 */
package com.nornelio.common.rpc.invoke;

import com.nornelio.app.App;
import com.nornelio.common.DeviceInfo;
import com.nornelio.common.LogCatLog;
import com.nornelio.common.rpc.base.HttpException;
import com.nornelio.common.rpc.transport.HttpUrlRequest;
import com.nornelio.common.rpc.transport.Response;
import com.nornelio.common.rpc.util.HttpManager;
import com.nornelio.common.util.StringUtils;
import com.nornelio.common.util.VersionUtil;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class HttpCaller {

    private HttpManager httpManager;
    private HttpUrlRequest.RequestType reqType;
    private String url;
    private Object reqData;

    /**
     * reqData must be an ArrayList or null, because call casts it.
     */
    public HttpCaller(HttpManager httpManager, HttpUrlRequest.RequestType reqType, String reqUrl, Object reqData) {
        this.url = reqUrl;
        this.reqData = reqData;
        this.reqType = reqType;
        this.httpManager = httpManager;
    }

    public Object call() {
        HttpUrlRequest request = new HttpUrlRequest(this.url);
        // A null type leaves the request at its default type.
        if (reqType != null) request.setType(reqType);
        request.setReqData((ArrayList) this.reqData);
        addHeader(request);
        try {
            Future<Response> result = httpManager.execute(request);
            // Blocks the calling thread until the response or a failure arrives.
            // RpcInvocationHandler refuses to run on the main thread for this reason.
            Response response = result.get();
            // The bytes are decoded with the platform default charset.
            String reqContent = new String(response.getResData());
            LogCatLog.v("HttpCaller", "ori response:  " + reqContent);
            return reqContent;
        } catch (InterruptedException e) {
            // Code 13 is shown by FrameworkExceptionHandler as the interrupted message.
            throw new RpcException(13, "" + e);
        } catch (ExecutionException e) {
            Throwable t = e.getCause();
            // Transport errors wrapped as HttpException keep their code after mapping. Any other
            // cause becomes code 9.
            if (t != null && t instanceof HttpException) {
                HttpException httpException = (HttpException) t;
                throw new RpcException(transferCode(httpException.getCode()), httpException.getMsg());
            } else {
                throw new RpcException(9, "" + e);
            }
        }
    }

    private void addHeader(HttpUrlRequest request){
        // The headers are added only when a token exists. Without one, the uuid, device and
        // version headers are not sent either.
        if(!StringUtils.isEmpty(App.getApp().getUserInfo().getToken())){
            Header header = new BasicHeader("X-Auth-Token", App.getApp().getUserInfo().getToken());
            request.addHeader(header);

            Header uuid = new BasicHeader("uuid", DeviceInfo.getInstance().getClientId());
            request.addHeader(uuid);
            Header h_plat = new BasicHeader("device", "android");
            request.addHeader(h_plat);

            Header h_version = new BasicHeader("version", VersionUtil.getVersionName());
            request.addHeader(h_version);
        }
    }

    // Maps HTTP layer error codes to RPC error codes
    private int transferCode(int rawCode){
        int newCode = rawCode;
        // Codes 1 to 7 move up by one. For example, HttpException code 3 becomes 4, which shows
        // the wait-and-retry toast. Other codes, such as 404, pass through unchanged and land in
        // the handler's 400 to 499 range.
        switch (rawCode) {
            case 1:
                newCode = 2;
                break;
            case 2:
                newCode = 3;
                break;
            case 3:
                newCode = 4;
                break;
            case 4:
                newCode = 5;
                break;
            case 5:
                newCode = 6;
                break;
            case 6:
                newCode = 7;
                break;
            case 7:
                newCode = 8;
                break;
            default:
                break;
        }
        return newCode;
    }
}
