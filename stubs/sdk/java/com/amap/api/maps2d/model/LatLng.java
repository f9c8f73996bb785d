// Stand-in for AMap 2D map's coordinate (com.amap.api.maps2d.model; the real map SDK fetches its
// tiles and key check from AMap's servers): a latitude and longitude in degrees.
package com.amap.api.maps2d.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
