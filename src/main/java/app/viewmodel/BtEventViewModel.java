/*
 * Owns one DeviceConnectionCallback. When the view model is cleared, it detaches that callback
 * from the RCSP controller's event callbacks and from DeviceManager's callback set, so a finished
 * screen receives no further device events.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import app.account.store.DeviceManager;
import bluetooth.device.DeviceConnectionCallback;

public final class BtEventViewModel extends ViewModel {

    public final DeviceConnectionCallback callback = new DeviceConnectionCallback();

    public MutableLiveData state;

    @Override
    public final void onCleared() {
        DeviceConnectionCallback callback = this.callback;
        callback.controller.removeBTRcspEventCallback(callback);
        HashMap deviceMap = DeviceManager.deviceMap;
        DeviceManager.callbacks.remove(callback);
    }
}
