// Stand-in for AMap's reverse-geocoding answer (com.amap.api.services.geocoder): the address found.
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private final RegeocodeAddress regeocodeAddress;

    RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
