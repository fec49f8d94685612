// Stand-in for the Baidu map SDK's MapStatusUpdate: Baidu's map SDK is not served by any registry.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * One change of the map's status: a zoom level or a new centre (made by MapStatusUpdateFactory).
 */
public class MapStatusUpdate {

    final float zoom;
    final LatLng target;

    MapStatusUpdate(float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }
}
