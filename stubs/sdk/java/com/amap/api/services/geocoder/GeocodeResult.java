// Stand-in for AMap's forward-geocoding answer (com.amap.api.services.geocoder). The app never runs a
// forward search; the type is only named by GeocodeSearch.OnGeocodeSearchListener.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
