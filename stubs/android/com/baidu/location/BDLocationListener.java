// Stand-in for the Baidu location SDK's BDLocationListener: Baidu's location SDK is not served by any registry.
package com.baidu.location;

/**
 * Gets each location result on the main thread; null when no fix could be had.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
