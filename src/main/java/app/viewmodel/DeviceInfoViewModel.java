package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalverio.audio.data.DeviceInfo;

import java.util.HashMap;

import app.account.store.DeviceManager;
import bluetooth.device.ResultCallback;

public final class DeviceInfoViewModel extends ViewModel {

    public MutableLiveData nameLiveData; // 保存设备名称

    public MutableLiveData imageLiveData; // 保存图片资源ID

    public final DeviceInfoSource source = new DeviceInfoSource();

    @Override
    public final void onCleared() {
    }



    /**
     * Does nothing when there is no current device or no name callback is set on source.
     */
    public final void updateName() {
        HashMap deviceMap = DeviceManager.deviceMap;
        DeviceInfo deviceInfo = DeviceManager.INSTANCE.getCurrentDevice();
        if (deviceInfo != null) {
            String name = deviceInfo.getDeviceName();
            ResultCallback nameCallback = this.source.nameCallback;
            if (nameCallback != null) {
                nameCallback.onResult(name);
            }
        }
    }


    /**
     * Same as updateName, but the resource id goes to the image callback.
     */
    public final void updateImage() {
        HashMap deviceMap = DeviceManager.deviceMap;
        DeviceInfo deviceInfo = DeviceManager.INSTANCE.getCurrentDevice();
        if (deviceInfo != null) {
            int resId = deviceInfo.getImageResId();
            ResultCallback imageCallback = this.source.imageCallback;
            if (imageCallback != null) {
                imageCallback.onResult(resId);
            }
        }
    }

}
