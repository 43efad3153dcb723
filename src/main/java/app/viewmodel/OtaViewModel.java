/*
 * Drives firmware updates for the current device. checkFirmwareUpdate asks the server for an
 * update by product id, and getFirmwareVersion reads the installed version from the device status.
 * statusLiveData carries otaModel events once its getter has set the listener. onCleared releases
 * the updater held by otaModel.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.tool.DeviceStatusManager;

import java.util.HashMap;

import app.account.store.DeviceManager;
import app.account.store.OtaUpdater;
import app.scheduler.ActionRouter;
import bluetooth.device.FirmwareCheckCallback;
import binding.KeyFunctionItemBinding;
import device.DeviceType;
import logging.AppLog;
import network.ApiClient;

public final class OtaViewModel extends ViewModel  {

    public MutableLiveData statusLiveData;
	
    public final KeyFunctionItemBinding otaModel = new KeyFunctionItemBinding(20);

    public boolean upgrading = false;

    @Override
    public final void onCleared() {
        ((OtaUpdater) otaModel.otaUpdater).release();
        }

    public final void checkFirmwareUpdate(){
        KeyFunctionItemBinding otaModel = this.otaModel;
        HashMap deviceMap = DeviceManager.deviceMap;
        DeviceType deviceType = DeviceManager.INSTANCE.getCurrentDeviceType();
        // No request goes out when there is no current device type. The reply is handled by a
        // FirmwareCheckCallback over otaModel.
        if (deviceType != null) {
            ApiClient.getService().checkFirmwareUpdate(String.valueOf(deviceType.getProductId()))
                    .enqueue(new FirmwareCheckCallback(0, otaModel));
        }
    }

    public final String getFirmwareVersion(){
        String versionName = DeviceStatusManager.getInstance()
                .getDeviceInfo(((RCSPController) otaModel.controller).getUsingDevice())
                .getVersionName();
        AppLog.info("OtaModelImpl", "getFirmwareVersion = " + versionName);
        // 去掉第一个“.”之前的部分
        return versionName == null ? "" : versionName.substring(versionName.indexOf(".") + 1);
    }

    public final MutableLiveData getStatusLiveData(){
        if (statusLiveData == null) {
            statusLiveData = new MutableLiveData<>();
            // Index 24 routes model events to this view model. The listener is installed once, on
            // the first call.
            otaModel.listener = new ActionRouter(24, this);
        }
       return  statusLiveData;
    }
}
