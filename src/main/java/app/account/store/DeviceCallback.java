/*
 * Receives device events: one device changed, the whole list refreshed, or a status code for one
 * device.
 */
package app.account.store;

import com.zalverio.audio.data.DeviceInfo;

import java.util.ArrayList;

public interface DeviceCallback {
    void onDeviceChanged(DeviceInfo device);

    void onDevicesUpdated(ArrayList<DeviceInfo> infoList);

    void onDeviceStatus(DeviceInfo device, int status);
}
