package com.zalverio.audio.data;

/**
 * A row of a device list: the device's MAC, name, connection state and product art. The art
 * starts as the device's icon; the scan list sets the larger product image instead.
 */
public final class DeviceListItem {
    private final String mac;
    private String deviceName;
    private final boolean connected;
    private int productImageResId;

    public DeviceListItem(DeviceInfo deviceInfo) {
        this.mac = deviceInfo.getMac();
        this.deviceName = deviceInfo.getDeviceName();
        this.connected = deviceInfo.isConnected();
        this.productImageResId = deviceInfo.getIconResId();
    }

    public String getMac() {
        return mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isConnected() {
        return connected;
    }

    public int getProductImageResId() {
        return productImageResId;
    }

    public void setProductImageResId(int productImageResId) {
        this.productImageResId = productImageResId;
    }
}
