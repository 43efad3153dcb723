package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalverio.audio.data.DeviceInfo;

import java.util.HashMap;

import app.account.store.DeviceManager;
import app.device.MultiModeWorker;
import bluetooth.device.ResultCallback;

public final class DeviceInfoViewModel extends ViewModel {

    public MutableLiveData deviceName; // 保存设备名称

    public MutableLiveData imageResId; // 保存图片资源ID

    public final MultiModeWorker holder = new MultiModeWorker(22);

    @Override
    public final void onCleared() {
    }



    /**
     * Does nothing when there is no current device or no callback is stored in holder.payloadC.
     */
    public final void updateName() {
        MultiModeWorker holder = this.holder;
        HashMap deviceMap = DeviceManager.deviceMap;
        DeviceInfo deviceInfo = DeviceManager.INSTANCE.getCurrentDevice();
        if (deviceInfo != null) {
            String name = deviceInfo.getDeviceName();
            ResultCallback nameCallback = (ResultCallback) holder.payloadC;
            if (nameCallback != null) {
                nameCallback.onResult(name);
            }
        }
    }


    /**
     * Same as updateName, but the resource id goes to the callback stored in holder.payloadD.
     */
    public final void updateImage() {
        MultiModeWorker holder = this.holder;
        HashMap deviceMap = DeviceManager.deviceMap;
        DeviceInfo deviceInfo = DeviceManager.INSTANCE.getCurrentDevice();
        if (deviceInfo != null) {
            int resId = deviceInfo.getImageResId();
            ResultCallback imageCallback = (ResultCallback) holder.payloadD;
            if (imageCallback != null) {
                imageCallback.onResult(resId);
            }
        }
    }

}
