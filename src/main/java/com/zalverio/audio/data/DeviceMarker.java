/*
 * Plain mutable holder for one map pin, filled through setters after the no-argument constructor.
 * Until a setter runs, each field keeps its Java default, so name and MAC stay null, the art id is
 * 0 and an unset position reads as latitude 0, longitude 0.
 */
package com.zalverio.audio.data;

/**
 * A device shown on the map: its name, MAC, art and position.
 */
public final class DeviceMarker {
    private String deviceName;
    private String mac;
    private int imageResId;
    private double latitude;
    private double longitude;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
