// Stand-in for the JieLi RCSP SDK (not served): the state of a connected device, read from the simulated earbuds.
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

public class DeviceStatusManager {
    private static final DeviceStatusManager INSTANCE = new DeviceStatusManager();

    public static DeviceStatusManager getInstance() {
        return INSTANCE;
    }

    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        RCSPController controller = RCSPController.getInstance();
        return controller.isDeviceConnected(device) ? controller.getDeviceInfo() : null;
    }
}
