// Stand-in for AMap 2D map's marker description (com.amap.api.maps2d.model): where the marker stands,
// its title, and which point of the marker (fractions of its width and height) sits on the position.
package com.amap.api.maps2d.model;

public final class MarkerOptions {

    private LatLng position;
    private String title;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
