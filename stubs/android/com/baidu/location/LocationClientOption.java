// Stand-in for the Baidu location SDK's LocationClientOption: Baidu's location SDK is not served by any registry.
package com.baidu.location;

/**
 * What the LocationClient is asked for.
 */
public class LocationClientOption {

    /** The real SDK's name, spelt so: GPS and network. */
    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;
    boolean isNeedAddress;

    /** The stand-in always takes the best fix there is (GPS, else network). */
    public void setLocationMode(LocationMode mode) {
    }

    /** The coordinate system asked for; the stand-in reports the device's own coordinates. */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between requests; below 1000 = locate once. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /** The stand-in reports no direction. */
    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }
}
