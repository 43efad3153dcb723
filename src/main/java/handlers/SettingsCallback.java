/*
 * Receives the device's reply to a work-mode change. It passes the requested value to the model's
 * listener only after the device accepts it; a failure is only logged.
 */
package handlers;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import bluetooth.device.DeviceModel;
import logging.AppLog;

/**
 * Result of a device settings change (kind 29: the work mode); on success the new value goes to
 * the model's work-mode listener.
 */
public final class SettingsCallback implements OnRcspActionCallback {
    public final DeviceModel model;
    public final int kind;
    /**
     * This is the value that was requested, not anything read from the reply; the listener
     * receives it on success.
     */
    public final Object value;

    public SettingsCallback(DeviceModel model, int kind, Object value) {
        this.model = model;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onSuccess(BluetoothDevice device, Object result) {
        AppLog.debug("DeviceModelImpl", "setWorkMode onSuccess " + this.value);
        // With no listener registered, a success is only logged.
        if (this.model.workModeListener != null) {
            this.model.workModeListener.dispatch(this.value);
        }
    }

    @Override
    public final void onError(BluetoothDevice device, BaseError error) {
        // The listener is not called on error, so listeners keep the previous mode.
        AppLog.error("DeviceModelImpl", "setWorkMode onError " + error);
    }
}
