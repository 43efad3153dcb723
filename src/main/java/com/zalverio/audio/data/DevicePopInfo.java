package com.zalverio.audio.data;

/**
 * What the battery popup shows: the device and its battery levels.
 */
public final class DevicePopInfo {
    private final DeviceInfo deviceInfo;
    private final BatteryInfo batteryInfo;

    public DevicePopInfo(DeviceInfo deviceInfo, BatteryInfo batteryInfo) {
        this.deviceInfo = deviceInfo;
        this.batteryInfo = batteryInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public BatteryInfo getBatteryInfo() {
        return batteryInfo;
    }
}
