// Stand-in for the Baidu map SDK's MapStatusUpdateFactory: Baidu's map SDK is not served by any registry.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

    /** Zooms by amount levels from the current level. */
    public static MapStatusUpdate zoomBy(float amount) {
        return new MapStatusUpdate(amount, null);
    }

    /** Centres the map on latLng. */
    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(0, latLng);
    }
}
