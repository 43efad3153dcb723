/*
 * Mutable record of one device, filled and read through setters and getters with no checks. Any
 * field stays null, zero or false until it is set. productName, brandId and license have setters
 * but no getters here. toString lists only the addresses, name, product id and connection state,
 * leaving out location, coordinates and record time.
 */
package com.zalverio.audio.data;

/**
 * One known device: its classic (EDR) MAC and BLE address, name, product, art, connection state
 * and the last location recorded for it (latitude and longitude as decimal strings).
 */
public final class DeviceInfo {
    /**
     * If this address is passed to BluetoothUtils.getRemoteDevice and is not a valid Bluetooth
     * address, the result is null.
     */
    private String mac;
    private String bleMac;
    private String deviceName;
    private int productId;
    private String productName;
    private int brandId;
    private String license;
    /**
     * Android resource id. It stays 0 until set, and 0 is not a valid resource id.
     */
    private int iconResId;
    private int imageResId;
    private boolean connected;
    /**
     * A free-form location text, separate from the latitude and longitude strings below; nothing
     * here keeps the two in step.
     */
    private String location;
    /**
     * Kept as text, so readers must parse it. The find screen gets numbers from
     * DeviceFindViewModel.parseLocation and skips moving the map when that returns null.
     */
    private String latitude;
    private String longitude;
    /**
     * Stored exactly as set; this class fixes no unit or epoch.
     */
    private long lastRecordTime;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public long getLastRecordTime() {
        return lastRecordTime;
    }

    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }

    @Override
    public String toString() {
        // Only a subset of fields is included, so two devices that print the same may still differ
        // in location or art.
        return "DeviceInfo{mac=" + mac + ", bleMac=" + bleMac + ", deviceName=" + deviceName + ", productId=" + productId + ", connected=" + connected + "}";
    }
}
