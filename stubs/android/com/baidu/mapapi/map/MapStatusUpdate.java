// Stand-in for the Baidu map SDK's MapStatusUpdate: Baidu's map SDK is not served by any registry.
package com.baidu.mapapi.map;

/**
 * One change of the map's status (made by MapStatusUpdateFactory). The stand-in draws no tiles, so
 * a zoom or a new centre changes nothing it shows.
 */
public class MapStatusUpdate {

    MapStatusUpdate() {
    }
}
