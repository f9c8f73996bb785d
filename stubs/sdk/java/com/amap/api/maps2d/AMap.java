// Stand-in for AMap 2D map's controller (com.amap.api.maps2d; the real SDK fetches tiles and checks its
// key on AMap's servers): it keeps the camera and the markers that its MapView draws, and passes the
// view's taps and first layout to the listeners.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final MapView view;
    /** Until the first camera move the view looks at 0,0. */
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10F, 0F, 0F);
    final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    private OnMapClickListener clickListener;
    private OnMapLoadedListener loadedListener;

    AMap(MapView view) {
        this.view = view;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        this.clickListener = listener;
    }

    public final void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.loadedListener = listener;
    }

    public final void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.invalidate();
    }

    public final void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public final void clear() {
        markers.clear();
        view.invalidate();
    }

    void mapClicked(LatLng latLng) {
        if (clickListener != null) {
            clickListener.onMapClick(latLng);
        }
    }

    void mapLoaded() {
        if (loadedListener != null) {
            loadedListener.onMapLoaded();
        }
    }
}
