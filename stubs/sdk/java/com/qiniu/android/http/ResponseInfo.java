// Stand-in for Qiniu's upload status (com.qiniu.android.http; the served SDK uploads only to Qiniu's
// cloud): the HTTP status of the upload to the stub server, -1 when it could not be reached.
package com.qiniu.android.http;

public class ResponseInfo {

    public final int statusCode;

    public ResponseInfo(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isOK() {
        return statusCode == 200;
    }
}
