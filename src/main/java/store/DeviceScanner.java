package store;

import android.bluetooth.BluetoothDevice;

import com.zalverio.audio.data.BleAdvMsg;

/**
 * Receives the earbuds found by the BLE scan; registers itself in DeviceRegistry.listeners.
 */
public abstract class DeviceScanner {
    public final DeviceRegistry scanner = DeviceRegistry.registry;

    public DeviceScanner() {
        DeviceRegistry.listeners.add(this);
    }

    public abstract void onDiscovered(BluetoothDevice bluetoothDevice, BleAdvMsg bleAdvMsg);
}
