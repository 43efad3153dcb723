/*
 * Forwards DeviceManager events to a DeviceModel. A status of 0 for the device DeviceManager holds
 * as in use becomes a disconnected connect-state notification. A changed device passes its name to
 * the model's name listener. List updates are ignored.
 */
package bluetooth.device;

import com.zalverio.audio.data.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.account.store.DeviceCallback;
import app.account.store.DeviceManager;

import app.viewmodel.DeviceStateCallback;

public final class DeviceStateListener implements DeviceCallback {
    public final DeviceModel model;

    public DeviceStateListener(DeviceModel deviceModel) {
        this.model = deviceModel;
    }

    @Override // app.account.store.DeviceCallback
    public void onDevicesUpdated(ArrayList arrayList) {
    }

    @Override // app.account.store.DeviceCallback
    public void onDeviceStatus(DeviceInfo deviceInfo, int status) {
        HashMap hashMap = DeviceManager.deviceMap;
        String address = DeviceManager.INSTANCE.deviceAddress;
        // Acts only when an in-use address exists, it equals the reported MAC and the status is 0;
        // any other status or device returns without notifying.
        if (address == null || !address.equals(deviceInfo.getMac()) || status != 0) {
            return;
        }
        this.model.notifyConnectState(false);
    }

    @Override // app.account.store.DeviceCallback
    public void onDeviceChanged(DeviceInfo deviceInfo) {
        // The name is dispatched for any changed device, not just the in-use one, and only when a
        // name listener is set.
        String deviceName = deviceInfo.getDeviceName();
        ValueListener valueListener = this.model.nameListener;
        if (valueListener != null) {
            ((DeviceStateCallback) valueListener).dispatch(deviceName);
        }
    }
}
