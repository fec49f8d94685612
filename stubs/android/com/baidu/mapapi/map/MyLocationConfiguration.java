// Stand-in for the Baidu map SDK's MyLocationConfiguration: Baidu's map SDK is not served by any registry.
package com.baidu.mapapi.map;

/**
 * How the location layer is drawn: the stand-in uses its marker icon (it neither follows nor turns).
 */
public class MyLocationConfiguration {

    public enum LocationMode {
        FOLLOWING
    }

    final BitmapDescriptor marker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor marker) {
        this.marker = marker;
    }
}
