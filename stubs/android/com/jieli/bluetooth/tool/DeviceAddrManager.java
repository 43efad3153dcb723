// Stand-in for the JieLi RCSP SDK (not served): the addresses of devices connected before.
package com.jieli.bluetooth.tool;

import java.util.LinkedHashSet;
import java.util.Set;

public class DeviceAddrManager {
    private static final DeviceAddrManager INSTANCE = new DeviceAddrManager();
    private final Set<String> history = new LinkedHashSet<>();

    public static DeviceAddrManager getInstance() {
        return INSTANCE;
    }

    public void addHistoryBluetoothDevice(String address) {
        history.add(address);
    }

    public void removeHistoryBluetoothDevice(String address) {
        history.remove(address);
    }
}
