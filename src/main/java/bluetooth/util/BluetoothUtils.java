package bluetooth.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Bluetooth address helpers.
 */
public final class BluetoothUtils {
    public static boolean isValidAddress(String address) {
        return BluetoothAdapter.checkBluetoothAddress(address);
    }

    /**
     * The device with this address, or null when the address is not valid.
     */
    public static BluetoothDevice getRemoteDevice(String address) {
        if (!isValidAddress(address)) {
            return null;
        }
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }
}
