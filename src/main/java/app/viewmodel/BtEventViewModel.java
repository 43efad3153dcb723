package app.viewmodel;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.v0_2;

import java.util.HashMap;

import app.account.store.DeviceManager;
import bluetooth.device.DeviceConnectionCallback;

/**
 * Owns one connection callback for its whole lifetime.
 */
public final class BtEventViewModel extends v0_2 {

    public final DeviceConnectionCallback callback = new DeviceConnectionCallback();

    public c0_2 state;

    @Override
    public final void b() {
        // Unregisters the callback from both the RCSP controller and DeviceManager, so neither
        // keeps a reference to it.
        DeviceConnectionCallback callback = this.callback;
        callback.controller.removeBTRcspEventCallback(callback);
        HashMap deviceMap = DeviceManager.deviceMap;
        DeviceManager.callbacks.remove(callback);
    }
}
