// Stand-in for the Baidu map SDK's BaiduMap: Baidu's map SDK is not served by any registry.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's state: it keeps what it is given (status changes, overlays, the location layer).
 */
public class BaiduMap {

    private final List<MapStatusUpdate> statusUpdates = new ArrayList<MapStatusUpdate>();
    private final List<MarkerOptions> overlays = new ArrayList<MarkerOptions>();
    private MyLocationConfiguration locationConfiguration;
    private boolean myLocationEnabled;
    private MyLocationData locationData;

    public void setMapStatus(MapStatusUpdate update) {
        statusUpdates.add(update);
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }

    /** The real SDK's name, spelt so. */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    /** Removes the overlays and the location data. */
    public void clear() {
        overlays.clear();
        locationData = null;
    }
}
