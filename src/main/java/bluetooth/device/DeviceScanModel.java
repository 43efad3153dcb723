/*
 * Builds the list of scanned devices that match a known DeviceType and posts it to a
 * RcspStatusViewModel. onDiscovered turns each accepted advertisement into a DeviceInfo stored in
 * an insertion-ordered map keyed by the classic MAC, so a repeated advertisement replaces the
 * earlier entry. Every call, accepted or not, then runs updateList, which applies productFilter
 * and posts fresh DeviceListItem objects. Nothing is posted until listener is set.
 */
package bluetooth.device;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.data.BleAdvMsg;
import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.data.DeviceListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

import device.DeviceType;

import app.scheduler.ActionRouter;

import store.DeviceRegistry;
import store.DeviceScanner;
import store.RcspCallbackRouter;

import logging.AppLog;

import app.viewmodel.RcspStatusViewModel;

import views.ViewFinder;

public final class DeviceScanModel extends DeviceScanner {
    /**
     * Keyed by the MAC from the advertisement; a LinkedHashMap keeps first-seen order, and
     * re-putting an existing key keeps its position.
     */
    public final LinkedHashMap devices;
    public final HashMap cache;
    public ActionRouter listener;
    /**
     * 0 shows every device; any other value shows only devices whose product id equals it.
     */
    public int productFilter;
    public final RcspCallbackRouter rcspCallback;
    public final DeviceRegistry registry;

    public DeviceScanModel() {
        HashSet hashSet = DeviceRegistry.listeners;
        this.registry = DeviceRegistry.registry;
        this.productFilter = 0;
        this.devices = new LinkedHashMap();
        this.cache = new HashMap();
        this.rcspCallback = new RcspCallbackRouter(3, this);
        RCSPController.getInstance().addBTRcspEventCallback(this.rcspCallback);
    }

    @Override // store.DeviceScanner
    public final void onDiscovered(BluetoothDevice bluetoothDevice, BleAdvMsg bleAdvMsg) {
        int supported;
        boolean connected = false;
        // A null device skips the entry, but the list is still refreshed. When the device is
        // non-null, bleAdvMsg must be non-null too, since it is read without a check.
        if (bluetoothDevice != null) {
            int pid = bleAdvMsg.getPid();
            supported = 0;
            // Linear scan over every DeviceType: supported becomes 1 on the first product id equal
            // to the advertised pid, otherwise it stays 0 and the advertisement is ignored.
            for (DeviceType deviceType : DeviceType.values()) {
                if (deviceType.getProductId() == pid) {
                    supported = 1;
                    break;
                }
            }
            if (supported != 0) {
                DeviceType fromProductId = DeviceType.fromProductId(bleAdvMsg.getPid());
                if (fromProductId != null) {
                    AppLog.debug("DeviceScanModelImpl", "dealDiscoveryDevice = " + bleAdvMsg);
                    String name = bluetoothDevice.getName();
                    // An empty or null device name falls back to the product name of the matched
                    // type.
                    if (ViewFinder.isEmpty(name)) {
                        name = fromProductId.getProductName();
                    }
                    String deviceName = name;
                    DeviceInfo deviceInfo = new DeviceInfo();
                    // The entry is keyed by this MAC, not by the BLE address, so two BLE addresses
                    // that report the same MAC collapse into one entry.
                    deviceInfo.setMac(bleAdvMsg.getEdrMac());
                    deviceInfo.setBleMac(bluetoothDevice.getAddress());
                    deviceInfo.setDeviceName(deviceName);
                    deviceInfo.setBrandId(bleAdvMsg.getBid());
                    deviceInfo.setLicense(bleAdvMsg.getLicense());
                    deviceInfo.setProductId(fromProductId.getProductId());
                    deviceInfo.setIconResId(fromProductId.getIconResId());
                    deviceInfo.setImageResId(fromProductId.getImageResId());
                    deviceInfo.setProductName(fromProductId.getProductName());
                    // Only an advertised state of exactly 1 marks the device connected; any other
                    // value leaves it false.
                    if (bleAdvMsg.getEdrConnectState() == 1) {
                        connected = true;
                    }
                    deviceInfo.setConnected(connected);
                    this.devices.put(deviceInfo.getMac(), deviceInfo);
                }
            }
        }
        updateList();
    }

    public final void updateList() {
        if (this.listener == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        // Example: with productFilter 0, all entries pass; with a nonzero filter, entries of other
        // products are skipped but keep their place in the map.
        if (this.productFilter == 0) {
            arrayList.addAll(this.devices.values());
        } else {
            for (DeviceInfo deviceInfo : (Collection<DeviceInfo>) this.devices.values()) {
                if (deviceInfo.getProductId() == this.productFilter) {
                    arrayList.add(deviceInfo);
                }
            }
        }
        // The listener's target must be a RcspStatusViewModel. A new item list is built and posted
        // on every call, so observers receive a new list object each time.
        RcspStatusViewModel viewModel = (RcspStatusViewModel) this.listener.target;
        viewModel.getClass();
        ArrayList items = new ArrayList();
        for (DeviceInfo deviceInfo : (ArrayList<DeviceInfo>) arrayList) {
            DeviceListItem item = new DeviceListItem(deviceInfo);
            item.setProductImageResId(deviceInfo.getImageResId());
            items.add(item);
        }
        viewModel.deviceItems.postValue(items);
    }
}
