package store;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.scan.BleScanMessage;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.zalverio.audio.data.BleAdvMsg;

import java.util.ArrayList;

import app.account.store.ScanHolder;

/**
 * Hands each advertisement the scan finds, as a BleAdvMsg, to every scanner in
 * ScanHolder.listeners.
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
        for (DeviceScanner scanner : new ArrayList<DeviceScanner>(ScanHolder.listeners)) {
            scanner.onDiscovered(device, msg);
        }
    }
}
