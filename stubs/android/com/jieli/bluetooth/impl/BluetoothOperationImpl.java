// Stand-in for the JieLi RCSP SDK (not served): raw data to the simulated earbuds, accepted while connected.
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

public class BluetoothOperationImpl {
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        return data != null && RCSPController.getInstance().isDeviceConnected(device);
    }
}
