// Stand-in for AMap's location listener (old 1.x API that Maven Central does not serve): Android's
// LocationListener plus the callback that gets AMap's fix.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}
