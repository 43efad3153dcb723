package store;

import android.bluetooth.BluetoothDevice;

import com.zalverio.audio.data.BleAdvMsg;

import app.account.store.ScanHolder;

/**
 * Receives the earbuds found by the BLE scan; registers itself in ScanHolder.listeners.
 */
public abstract class DeviceScanner {
    public final ScanHolder scanner = ScanHolder.INSTANCE;

    public DeviceScanner() {
        ScanHolder.listeners.add(this);
    }

    public abstract void onDiscovered(BluetoothDevice bluetoothDevice, BleAdvMsg bleAdvMsg);
}
