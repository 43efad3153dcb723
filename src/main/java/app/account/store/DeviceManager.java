package app.account.store;

import android.content.Context;
import android.os.Handler;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.data.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

import bluetooth.util.BluetoothUtils;
import device.DeviceType;

/**
 * The store of known devices, keyed by MAC in the order they were first stored, with the address
 * of the device in use and the callbacks told of changes. Its work runs on handler's thread.
 */
public final class DeviceManager {
    public static final HashMap deviceMap = new LinkedHashMap();
    public static final HashSet callbacks = new HashSet();
    public static final DeviceManager INSTANCE = new DeviceManager();

    public String deviceAddress;
    public Handler handler;
    public final DeviceStoreCallback rcspEventCallback = new DeviceStoreCallback();

    /**
     * The stored device with this MAC, or null.
     */
    public static DeviceInfo findDevice(String mac) {
        return (DeviceInfo) deviceMap.get(mac);
    }

    /**
     * The stored devices, in the order they were first stored.
     */
    public static ArrayList<DeviceInfo> getDeviceList() {
        return new ArrayList<>(deviceMap.values());
    }

    /**
     * Hands the list to every callback.
     */
    public static void updateDeviceList(ArrayList<DeviceInfo> list) {
        for (DeviceCallback callback : new ArrayList<DeviceCallback>(callbacks)) {
            callback.onDevicesUpdated(list);
        }
    }

    /**
     * The stored device at deviceAddress, or null.
     */
    public DeviceInfo getCurrentDevice() {
        return findDevice(deviceAddress);
    }

    /**
     * The product of the device in use, or null when there is none or its product is unknown.
     */
    public DeviceType getCurrentDeviceType() {
        DeviceInfo device = getCurrentDevice();
        return device == null ? null : DeviceType.fromProductId(device.getProductId());
    }

    /**
     * Records the location of the device in use from now on (once it is stored, as one just
     * connected from the scan list soon is); nothing starts when none is in use and connected.
     */
    public void startLocation(Context context) {
        if (BluetoothUtils.isValidAddress(deviceAddress) && RCSPController.getInstance().getUsingDevice() != null) {
            LocationHolder.locationManager.startLocation(new DeviceLocationUpdater(this, deviceAddress));
        }
    }
}
