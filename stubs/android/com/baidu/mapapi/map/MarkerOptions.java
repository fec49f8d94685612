// Stand-in for the Baidu map SDK's MarkerOptions: Baidu's map SDK is not served by any registry.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A marker to add to the map: where and with which icon.
 */
public class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The stand-in map takes no touches, so a marker is never dragged. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
