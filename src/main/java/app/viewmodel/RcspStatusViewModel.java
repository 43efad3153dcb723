package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.List;

import app.scheduler.ActionRouter;
import store.DeviceRegistry;
import bluetooth.device.DeviceScanModel;

/**
 * Holds the device scan model for this screen.
 */
public final class RcspStatusViewModel extends ViewModel {

    public final DeviceScanModel scanModel = new DeviceScanModel();
    public final MutableLiveData<List> deviceItems = new MutableLiveData<>();

    public RcspStatusViewModel() {
        // The scan model reaches deviceItems through the router's target.
        scanModel.listener = new ActionRouter(2, this);
    }

    @Override
    public final void onCleared() {
        // Teardown order: stop scanning, detach from DeviceRegistry, drop found devices, then
        // unregister the RCSP callback.
        DeviceScanModel callback = this.scanModel;
        callback.scanner.stop();
        DeviceRegistry.listeners.remove(callback);
        callback.devices.clear();
        RCSPController.getInstance().removeBTRcspEventCallback(callback.rcspCallback);
    }
}
