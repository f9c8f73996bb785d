// Stand-in for AMap search's coordinate (com.amap.api.services.core; the served search SDK has another
// listener API, so the whole search surface is stood in): a latitude and longitude.
package com.amap.api.services.core;

public class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
