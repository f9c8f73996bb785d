// Stand-in for AMap location's error (com.amap.api.location, old 1.x API that Maven Central does not
// serve). Every AMapLocation carries one; error code 0 means the fix is good.
package com.amap.api.location;

public class AMapLocException extends Exception {

    private final int errorCode;

    public AMapLocException() {
        this.errorCode = 0;
    }

    public AMapLocException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
