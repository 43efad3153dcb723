package store;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.scan.BleScanMessage;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.zalverio.audio.data.BleAdvMsg;

import java.util.ArrayList;

/**
 * Hands each advertisement the scan finds, as a BleAdvMsg, to every scanner in
 * DeviceRegistry.listeners.
 */
public final class ScanCallback extends BTRcspEventCallback {
    @Override
    public final void onDiscovery(BluetoothDevice device, BleScanMessage message) {
        BleAdvMsg msg = new BleAdvMsg();
        msg.setPid(message.getPid());
        msg.setBid(message.getBid());
        msg.setEdrMac(message.getEdrAddr());
        msg.setEdrConnectState(message.getEdrStatus());
        msg.setLicense(message.getLicense());
        for (Object listener : new ArrayList<Object>(DeviceRegistry.listeners)) {
            // The device store listens too; only scanners take advertisements.
            if (listener instanceof DeviceScanner) {
                ((DeviceScanner) listener).onDiscovered(device, msg);
            }
        }
    }
}
