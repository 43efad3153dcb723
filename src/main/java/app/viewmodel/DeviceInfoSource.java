package app.viewmodel;

import bluetooth.device.ResultCallback;

/**
 * Where DeviceInfoViewModel hands the current device's name and image.
 */
public final class DeviceInfoSource {
    public ResultCallback nameCallback;
    public ResultCallback imageCallback;
}
