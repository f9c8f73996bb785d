package com.nornelio.common.rpc.transport;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * One HTTP request for HttpManager: URL, method, headers and body. The body list holds the body
 * text as JsonSerializer builds it; it is sent only for POST and PUT.
 */
public class HttpUrlRequest extends Request {

    public enum RequestType {
        GET, POST, PUT, DELETE
    }

    private String url;
    private RequestType type = RequestType.POST;
    private ArrayList reqData;
    private List<Header> headers = new ArrayList<Header>();

    public HttpUrlRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public RequestType getType() {
        return type;
    }

    public void setType(RequestType type) {
        this.type = type;
    }

    public ArrayList getReqData() {
        return reqData;
    }

    public void setReqData(ArrayList reqData) {
        this.reqData = reqData;
    }

    public void addHeader(Header header) {
        headers.add(header);
    }

    public List<Header> getHeaders() {
        return headers;
    }
}
