/*
 * Exposes earbud state as LiveData and forwards commands to the device through a DeviceModel. Each
 * LiveData getter creates its LiveData lazily and, in the same step, installs a
 * DeviceStateCallback whose index names the field it posts to, so model updates reach only
 * LiveData a screen has asked for. Refresh methods read state from the RCSP controller or the
 * phone and pass it to the model's notify methods. Setters send commands whose results arrive on
 * callbacks. onCleared undoes the RCSP event registration, the volume receiver and the
 * DeviceManager callback.
 */
package app.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.media.AudioManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.data.BatteryInfo;

import java.util.HashMap;
import java.util.List;

import app.account.store.AudioControl;
import app.account.store.DeviceManager;
import bluetooth.device.DeviceModel;
import bluetooth.device.DeviceStateListener;
import bluetooth.util.BluetoothUtils;
import bluetooth.command.CommandCallback;
import handlers.SettingsCallback;
import device.DeviceType;
import logging.AppLog;
import options.AncMode;
import options.AudioMode;
import store.RcspCallbackRouter;

public final class DeviceModelViewModel extends ViewModel {

    /**
     * Each of these fields starts null and is created by its getter. DeviceStateCallback indices 0
     * to 5 post to voiceMode, battery, deviceName, volume, connectStatus and audioMode in that
     * order, and any other index posts to flag.
     */
    public MutableLiveData voiceMode; // 保存语音模式

    public MutableLiveData audioMode; // 保存音频模式
    public MutableLiveData battery; // 保存电量信息

    public MutableLiveData deviceName; // 保存设备名称
    public MutableLiveData volume; // 保存音量等级

    public MutableLiveData connectStatus;  //获取连接状态

    public MutableLiveData flag; // 保存开关信息

    /**
     * Shared by every getter, command and onCleared. The listeners set on it decide which LiveData
     * receives device updates.
     */
    public final DeviceModel model = new DeviceModel();

    // 获取电量信息 LiveData
    public final MutableLiveData getBatteryLiveData() {
        if (battery == null) {
            battery = new MutableLiveData<>();
            // Index 1 routes battery updates here. The listener is installed only on the first
            // call, so repeated calls keep a single listener.
            model.batteryListener = new DeviceStateCallback(this, 1);
        }
        return battery;
    }

// 获取连接状态
    public final MutableLiveData getConnectStatusLiveData() {
        if (connectStatus  == null) {
            connectStatus  = new MutableLiveData<>();
            // Index 4 sends connect-state Booleans to connectStatus.
            model.connectListener = new DeviceStateCallback(this, 4);
        }
        return connectStatus ;
    }

    public final MutableLiveData getAudioModeLiveData() {
        // Lazy like the battery getter; index 5 routes updates to audioMode.
        if (audioMode == null) {
            audioMode = new MutableLiveData<>();
            model.workModeListener = new DeviceStateCallback(this, 5);
        }
        return audioMode;
    }


    @Override
    public final void onCleared() {
        DeviceModel model = this.model;
        RcspCallbackRouter rcspCallback = model.connectionCallback;
        model.controller.removeBTRcspEventCallback(rcspCallback);
        AudioControl audioControl = model.volumeController;
        // The receiver is unregistered only when it is marked as registered. Any exception from
        // unregisterReceiver is printed, and the fields are then left unchanged.
        if (audioControl.registered) {
            try {
                audioControl.context.unregisterReceiver(audioControl.receiver);
                audioControl.listener = null;
                audioControl.registered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The listener is dropped even when no receiver was registered or unregistering failed.
        audioControl.listener = null;
        HashMap deviceMap = DeviceManager.deviceMap;
        DeviceStateListener stateListener = model.deviceCallback;
        // A model with no device callback has nothing to remove from DeviceManager.
        if (stateListener != null) {
            DeviceManager.callbacks.remove(stateListener);
        }
    }

    // 获取设备电量
    public final void refreshBattery() {
        DeviceModel model = this.model;
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        ADVInfoResponse advInfo = model.controller.getADVInfo(usingDevice);
        // When the controller has no advertising info for the using device, only a warning is
        // logged and no battery info is passed on.
        if (advInfo == null) {
            AppLog.warn("DeviceModelImpl", "advInfoResponse \u4e3a\u7a7a");
        } else {
            BatteryInfo batteryInfo = new BatteryInfo();
            // The left, right and charging-case levels come straight from the advertising info.
            batteryInfo.setLeftBattery(advInfo.getLeftDeviceQuantity());
            batteryInfo.setRightBattery(advInfo.getRightDeviceQuantity());
            batteryInfo.setCaseBattery(advInfo.getChargingBinQuantity());
            HashMap deviceMap = DeviceManager.deviceMap;
            DeviceType deviceType = DeviceManager.INSTANCE.getCurrentDeviceType();
            // For a device type whose kind is 3, the case level is replaced by the left-device
            // level.
            if (deviceType != null && deviceType.getKind() == 3) {
                batteryInfo.setCaseBattery(advInfo.getLeftDeviceQuantity());
            }
            model.notifyBatteryInfo(batteryInfo);
        }
    }

    // 调整音量
    public final void adjustVolume(int volumeLevel) {
        AudioControl audioControl = this.model.volumeController;
        AudioManager audioManager = audioControl.audioManager;
        // Does nothing when the volume control has no AudioManager.
        if (audioManager != null) {
            int currentVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
            // volumeLevel is passed as the adjust direction, for example
            // AudioManager.ADJUST_RAISE. With a current level of 15 and a maximum of 15,
            // FLAG_SHOW_UI is used; with a current level of 7, FLAG_PLAY_SOUND is used.
            AudioManager maxManager = audioControl.audioManager;
            // 已到最大音量时显示音量界面，否则播放提示音
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel,
                    currentVolume == (maxManager != null ? maxManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15) ? AudioManager.FLAG_SHOW_UI : AudioManager.FLAG_PLAY_SOUND);
        }
    }



    public final void setAudioMode( AudioMode audioMode) {
        DeviceModel model = this.model;
        RCSPController controller = model.controller;
        // Setting id 5 carries the audio mode value as a single byte. SettingsCallback receives
        // the outcome along with the requested mode.
        controller.modifyDeviceSettingsInfo(controller.getUsingDevice(), 5, new byte[]{(byte) audioMode.value},
                new SettingsCallback(model, 29, audioMode));
    }

    // 请求连接状态
    public final void refreshConnectStatus() {
        DeviceModel model = this.model;
        HashMap deviceMap = DeviceManager.deviceMap;
        // Connection is checked for the address stored in DeviceManager, not for the controller's
        // using device.
        BluetoothDevice device = BluetoothUtils.getRemoteDevice(DeviceManager.INSTANCE.deviceAddress);
        boolean deviceConnected = model.controller.isDeviceConnected(device);
        AppLog.info("DeviceModelImpl", "getConnectStatus = " + deviceConnected);
        // Both true and false are passed on, so observers always see the latest checked state.
        model.notifyConnectState(deviceConnected);
    }


    // 设置语音模式
    public final void setVoiceMode(AncMode mode) {
        DeviceModel model = this.model;
        VoiceMode voiceMode = null;
        // Scans every voice mode the model holds; if several share the mode value, the last match
        // wins. When nothing matches, no command is sent.
        for (VoiceMode candidate : (List<VoiceMode>) model.items) {
            if (candidate.getMode() == mode.value) {
                voiceMode = candidate;
            }
        }
        if (voiceMode != null) {
            RCSPController controller = model.controller;
            controller.setCurrentVoiceMode(controller.getUsingDevice(), voiceMode, new CommandCallback(1));
        }
    }

    /**
     * 判断手机蓝牙是否已经连接耳机
     * @return  true 是
     */
    public final boolean isPhoneConnected(){
        // Returns true only when the controller has device info reporting phone status 1. Null
        // device info gives false.
        RCSPController controller = model.controller;
        if (controller.getDeviceInfo() != null) {
            int phoneStatus = controller.getDeviceInfo().getPhoneStatus();
            if (phoneStatus == 1) {
                return true;
            }
        }
        return false;
    }
}
