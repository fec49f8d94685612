// Stand-in for the Baidu map SDK's BaiduMap: Baidu's map SDK is not served by any registry.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's state: it keeps what it is given (status changes, overlays, the location layer) and
 * has its MapView redrawn.
 */
public class BaiduMap {

    private final View view;
    private final List<MapStatusUpdate> statusUpdates = new ArrayList<MapStatusUpdate>();
    private final List<MarkerOptions> overlays = new ArrayList<MarkerOptions>();
    private MyLocationConfiguration locationConfiguration;
    private boolean myLocationEnabled;
    private MyLocationData locationData;

    BaiduMap(View view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        statusUpdates.add(update);
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
        view.postInvalidate();
    }

    /** The real SDK's name, spelt so. */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.postInvalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.postInvalidate();
    }

    /** Removes the overlays and the location data. */
    public void clear() {
        overlays.clear();
        locationData = null;
        view.postInvalidate();
    }

    /** Where the map shows a spot: the shown location layer's position, else the last marker's. */
    LatLng spot() {
        if (myLocationEnabled && locationData != null) {
            return new LatLng(locationData.latitude, locationData.longitude);
        }
        return overlays.isEmpty() ? null : overlays.get(overlays.size() - 1).position;
    }

    BitmapDescriptor spotIcon() {
        if (myLocationEnabled && locationData != null) {
            return locationConfiguration == null ? null : locationConfiguration.marker;
        }
        return overlays.isEmpty() ? null : overlays.get(overlays.size() - 1).icon;
    }
}
