/*
 * Routes a value from the device model to one LiveData of DeviceModelViewModel, chosen by the
 * index fixed at construction. Each case casts the value to that field's type and posts it.
 */
package app.viewmodel;

import com.zalverio.audio.data.BatteryInfo;

import bluetooth.device.ValueListener;
import options.AncMode;
import options.AudioMode;

public final class DeviceStateCallback implements ValueListener {

    /**
     * 0 is the voice mode (AncMode), 1 battery, 2 name, 3 volume, 4 connect state and 5 audio
     * mode; any other index posts to the flag Boolean. A value of the wrong type fails its cast.
     */
    public final int index;
    public final DeviceModelViewModel viewModel;

    public DeviceStateCallback(DeviceModelViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    /**
     * 设备信息发生变化
     * @param value 实例数据
     */
    public final void dispatch(Object value) {
        // The getters shown create their LiveData before installing a callback with the matching
        // index, so those targets already exist when this runs.
        switch (this.index) {
            case 0:
                final AncMode voiceMode = (AncMode) value;
                viewModel.voiceMode.postValue(voiceMode);
                break;
            case 1:
                final BatteryInfo batteryInfo = (BatteryInfo) value;
                viewModel.battery.postValue(batteryInfo);
                break;
            case 2:
                final String name = (String) value;
                viewModel.deviceName.postValue(name);
                break;
            case 3:
                final Integer volumeLevel = (Integer) value;
                viewModel.volume.postValue(volumeLevel);
                break;
            case 4:
                final Boolean connectState = (Boolean) value;
                viewModel.connectStatus.postValue(connectState);
                break;
            case 5:
                final AudioMode audioMode = (AudioMode) value;
                viewModel.audioMode.postValue(audioMode);
                break;
            default:
                final Boolean ringState = (Boolean) value;
                viewModel.flag.postValue(ringState);
        }

    }
}
