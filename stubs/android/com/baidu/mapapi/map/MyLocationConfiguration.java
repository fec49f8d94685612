// Stand-in for the Baidu map SDK's MyLocationConfiguration: Baidu's map SDK is not served by any registry.
package com.baidu.mapapi.map;

/**
 * How the location layer is drawn: follow mode, direction on or off, the marker icon.
 */
public class MyLocationConfiguration {

    public enum LocationMode {
        FOLLOWING
    }

    final LocationMode mode;
    final boolean enableDirection;
    final BitmapDescriptor marker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor marker) {
        this.mode = mode;
        this.enableDirection = enableDirection;
        this.marker = marker;
    }
}
