package app.account.store;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.zalverio.audio.data.DeviceInfo;

import java.util.ArrayList;

/**
 * The device store's SDK events (DeviceManager.rcspEventCallback): a stored device follows its
 * link state, and the store's callbacks hear each status.
 */
public final class DeviceStoreCallback extends BTRcspEventCallback {
    @Override
    public final void onConnection(BluetoothDevice device, int status) {
        DeviceInfo info = DeviceManager.findDevice(device.getAddress());
        if (info == null) {
            return;
        }
        info.setConnected(status == 1);
        if (status == 1) {
            DeviceAddrManager.getInstance().addHistoryBluetoothDevice(device.getAddress());
        }
        for (DeviceCallback callback : new ArrayList<DeviceCallback>(DeviceManager.callbacks)) {
            callback.onDeviceStatus(info, status);
        }
    }
}
