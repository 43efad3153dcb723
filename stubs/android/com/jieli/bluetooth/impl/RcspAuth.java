// Stand-in for the JieLi RCSP SDK (not served): the device authentication hook.
package com.jieli.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

public class RcspAuth {
    public interface IRcspAuthOp {
        boolean sendAuthDataToDevice(BluetoothDevice device, byte[] data);
    }
}
