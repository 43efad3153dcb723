package app.account.store;

import com.baidu.location.BDLocation;
import com.zalverio.audio.data.DeviceInfo;

import manager.DeviceTask;

/**
 * Writes each received fix onto the device matching deviceId, then posts a DeviceTask on the
 * DeviceManager handler. If no device matches that id, the fix is dropped.
 */
public final class DeviceLocationUpdater extends LocationCallback {
    public final DeviceManager manager;
    public final String deviceId;

    public DeviceLocationUpdater(DeviceManager manager, String deviceId) {
        this.manager = manager;
        this.deviceId = deviceId;
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        manager.getClass();
        DeviceInfo device = DeviceManager.findDevice(deviceId);
        if (device != null) {
            device.setLocation(location.getAddrStr());
            device.setLongitude(String.valueOf(location.getLongitude()));
            device.setLatitude(String.valueOf(location.getLatitude()));
            // The record time is the phone's clock when the fix arrives, not a time carried by the
            // fix.
            device.setLastRecordTime(System.currentTimeMillis());
            DeviceManager deviceManager = DeviceManager.INSTANCE;
            deviceManager.handler.post(new DeviceTask(deviceManager, 12, device));
        }
    }
}
