// Stand-in for Baidu Location SDK's LocationClientOption (not served by Maven): the request settings.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public boolean needAddress;
    public boolean openGnss;
    public String coorType = "gcj02";
    public int scanSpan;
    public LocationMode locationMode = LocationMode.Hight_Accuracy;

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    /**
     * Both this setter and setNeedDeviceDirect drop their flag in this stub, whereas Baidu's
     * option keeps it.
     */
    public void setNeedNewVersionRgc(boolean need) {
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setOpenGnss(boolean open) {
        openGnss = open;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }

    public void setNeedDeviceDirect(boolean need) {
    }
}
