/*
 * Connects RCSP connection events with the app's device list and settings screen. The constructor
 * registers the object with both the RCSPController and DeviceManager.callbacks, so creating it is
 * enough to start receiving events. DeviceManager updates are forwarded as a full device list to
 * uiCallback. For connection events, a caller first sets targetAddress and pendingDevice; when
 * that address reports state 1 or 4 the settings screen opens, and on state 0 or 2 the pending
 * request fails. Separately, state 1 and state 0/2 for the device DeviceManager holds as in use
 * start or stop location recording.
 */
package bluetooth.device;

import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;

import views.ViewFinder;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.data.DeviceListItem;
import com.zalverio.audio.ui.DeviceSettingsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.scheduler.ActionRouter;

import app.account.store.DeviceCallback;
import app.account.store.DeviceLocationUpdater;
import app.account.store.DeviceManager;
import app.account.store.LocationHolder;

import app.device.ui.CallbackAdapter;
import app.device.ui.DeviceListFragment;

import logging.AppLog;

public final class DeviceConnectionCallback extends BTRcspEventCallback implements DeviceCallback {
    public final RCSPController controller;
    /**
     * Request waiting for targetAddress to connect; it is set to null after any success or failure
     * event for that address, so it fires at most once.
     */
    public CallbackAdapter pendingDevice;
    /**
     * Empty until a caller sets it; the pending request is completed or failed only for events
     * whose address equals this value.
     */
    public String targetAddress;
    /**
     * Optional UI sink; every forwarding method checks it for null, so updates arriving before it
     * is set are dropped rather than queued.
     */
    public ActionRouter uiCallback;

    public DeviceConnectionCallback() {
        RCSPController rcspController = RCSPController.getInstance();
        this.controller = rcspController;
        this.targetAddress = "";
        rcspController.addBTRcspEventCallback(this);
        HashMap hashMap = DeviceManager.deviceMap;
        DeviceManager.INSTANCE.getClass();
        DeviceManager.callbacks.add(this);
    }

    @Override // app.account.store.DeviceCallback
    public final void onDevicesUpdated(ArrayList arrayList) {
        ActionRouter actionRouter = this.uiCallback;
        if (actionRouter != null) {
            actionRouter.onDevicesLoaded(arrayList);
        }
    }

    @Override // app.account.store.DeviceCallback
    public final void onDeviceStatus(DeviceInfo deviceInfo, int status) {
        ActionRouter actionRouter = this.uiCallback;
        if (actionRouter != null) {
            HashMap hashMap = DeviceManager.deviceMap;
            DeviceManager.INSTANCE.getClass();
            actionRouter.onDevicesLoaded(DeviceManager.getDeviceList());
        }
    }

    @Override // app.account.store.DeviceCallback
    public final void onDeviceChanged(DeviceInfo deviceInfo) {
        ActionRouter actionRouter = this.uiCallback;
        if (actionRouter != null) {
            HashMap hashMap = DeviceManager.deviceMap;
            DeviceManager.INSTANCE.getClass();
            actionRouter.onDevicesLoaded(DeviceManager.getDeviceList());
        }
    }

    /**
     * Completes the pending request for the target address by dismissing the list fragment's
     * progress dialog and opening DeviceSettingsActivity. pendingDevice is cleared even when it
     * was already null, so a repeated event for the same address does nothing.
     */
    public final void openSettingsIfPending(BluetoothDevice bluetoothDevice) {
        if (!bluetoothDevice.getAddress().equals(this.targetAddress)) {
            return;
        }
        CallbackAdapter callbackAdapter = this.pendingDevice;
        if (callbackAdapter != null) {
            ((DeviceListFragment) callbackAdapter.source).progressDialog.dismiss();
            ((DeviceListItem) callbackAdapter.target).getMac();
            AppLog.startActivity(((DeviceListFragment) callbackAdapter.source).getActivity(), DeviceSettingsActivity.class);
        }
        this.pendingDevice = null;
    }

    @Override // com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback
    public final void onConnection(BluetoothDevice bluetoothDevice, int state) {
        super.onConnection(bluetoothDevice, state);
        // States 1 and 4 complete the pending request, and states 0 and 2 fail it; for example,
        // state 3 leaves pendingDevice untouched.
        if (state != 0 && state != 2) {
            if (state != 1) {
                if (state == 4) {
                    openSettingsIfPending(bluetoothDevice);
                }
            } else {
                openSettingsIfPending(bluetoothDevice);
            }
        } else if (bluetoothDevice.getAddress().equals(this.targetAddress)) {
            CallbackAdapter callbackAdapter = this.pendingDevice;
            if (callbackAdapter != null) {
                callbackAdapter.onFailure();
            }
            this.pendingDevice = null;
        }
        // Location handling depends only on the state, not on targetAddress, so it also runs for
        // connections no caller requested.
        if (state == 0 || state == 2) {
            String address = bluetoothDevice.getAddress();
            HashMap hashMap = DeviceManager.deviceMap;
            // The device in use is gone: its location is no longer recorded, and its recorder is
            // removed so that a later location start doesn't move its place.
            if (address.equals(DeviceManager.INSTANCE.deviceAddress)) {
                LocationHolder.locationManager.listeners.removeIf(listener -> listener instanceof DeviceLocationUpdater);
                LocationHolder.locationManager.handler.post(LocationHolder.locationManager.stopRunnable);
            }
        } else if (state == 1) {
            HashMap hashMap = DeviceManager.deviceMap;
            DeviceManager manager = DeviceManager.INSTANCE;
            String newAddress = bluetoothDevice.getAddress();
            manager.getClass();
            // An empty address does not overwrite the stored one, so DeviceManager keeps the
            // previous in-use device.
            if (!ViewFinder.isEmpty(newAddress)) {
                manager.deviceAddress = newAddress;
            }
            // The device in use, connected, has its location recorded while the setting is on.
            if (bluetoothDevice.getAddress().equals(manager.deviceAddress)
                    && ((SharedPreferences) CallbackAdapter.getInstance().target).getBoolean("is_record_location", true)) {
                manager.startLocation(com.bumptech.glide.AppContext.context);
            }
        }
    }
}
