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

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType;
    int scanSpan;
    boolean isNeedAddress;
    boolean needDeviceDirect;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    /** The coordinate system asked for; the stand-in reports the device's own coordinates. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between requests; below 1000 = locate once. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }
}
