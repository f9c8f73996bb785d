// Stand-in for AMap 2D map's camera (com.amap.api.maps2d.model): the point at the centre of the view
// and the zoom level; tilt and bearing are kept but a 2D map draws neither.
package com.amap.api.maps2d.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
