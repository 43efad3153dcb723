/*
 * Registers itself with the RCSP controller on construction and turns two SDK events into a
 * DevicePopInfo for callback. A successful connection reuses onAdvInfoChange with the controller's
 * current advertising info, so both events build the popup the same way.
 */
package app.viewmodel;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.zalverio.audio.data.BatteryInfo;
import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.data.DevicePopInfo;

import app.account.store.DeviceManager;
import app.scheduler.ActionRouter;

/**
 * Tells callback what the battery popup shows whenever a stored device connects or reports new
 * battery levels.
 */
public final class DevicePopSource extends BTRcspEventCallback {
    /**
     * May be set after construction; events that arrive while it is null are dropped.
     */
    public ActionRouter callback;

    public DevicePopSource() {
        RCSPController.getInstance().addBTRcspEventCallback(this);
    }

    @Override
    public final void onConnection(BluetoothDevice device, int status) {
        if (status == 1) {
            // Only status 1 goes on to the popup; other statuses are ignored.
            onAdvInfoChange(device, RCSPController.getInstance().getADVInfo(device));
        }
    }

    @Override
    public final void onAdvInfoChange(BluetoothDevice device, ADVInfoResponse info) {
        // A device that DeviceManager does not find for this address gets no popup.
        DeviceInfo deviceInfo = DeviceManager.findDevice(device.getAddress());
        if (this.callback == null || deviceInfo == null || info == null) {
            return;
        }
        BatteryInfo batteryInfo = new BatteryInfo();
        // The SDK's quantities are copied as they are; the popup shows 0 as "-".
        batteryInfo.setLeftBattery(info.getLeftDeviceQuantity());
        batteryInfo.setRightBattery(info.getRightDeviceQuantity());
        batteryInfo.setCaseBattery(info.getChargingBinQuantity());
        this.callback.updateLiveData(new DevicePopInfo(deviceInfo, batteryInfo));
    }
}
