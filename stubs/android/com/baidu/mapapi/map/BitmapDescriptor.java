// Stand-in for the Baidu map SDK's BitmapDescriptor: Baidu's map SDK is not served by any registry.
package com.baidu.mapapi.map;

/**
 * An icon for the map, named by its drawable resource.
 */
public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
