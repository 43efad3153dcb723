package app.viewmodel;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.v0_2;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import store.DeviceRegistry;
import bluetooth.device.DeviceScanModel;

/**
 * Holds the device scan model for this screen.
 */
public final class RcspStatusViewModel extends v0_2 {

    public final DeviceScanModel scanModel = new DeviceScanModel();
    public c0_2 deviceItems;

    @Override
    public final void b() {
        // Teardown order: stop scanning, detach from DeviceRegistry, drop found devices, then
        // unregister the RCSP callback.
        DeviceScanModel callback = this.scanModel;
        callback.scanner.stop();
        DeviceRegistry.listeners.remove(callback);
        callback.devices.clear();
        RCSPController.getInstance().removeBTRcspEventCallback(callback.rcspCallback);
    }
}
