// Stand-in for AMap's reverse-geocoding query (com.amap.api.services.geocoder): the point and the
// radius in metres within which POIs are answered. The coordinate type ("autonavi" or "gps") is taken
// as given: the stand-in's place list has one coordinate system.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;
    private final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }
}
