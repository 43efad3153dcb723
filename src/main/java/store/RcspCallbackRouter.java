/*
 * Adapts the Bluetooth SDK's event callback to the app's models. Each router is bound to an owner
 * and a kind, and each overridden event casts owner to match that kind and forwards the event's
 * data. Kind 1 turns connection, advertisement, voice-mode and music events into DeviceModel
 * notifications or state. Kind 3 completes pending connect requests held by a DeviceScanModel and
 * records the newly connected device in DeviceManager. For any other kind the events do nothing.
 */
package store;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.zalverio.audio.data.BatteryInfo;
import com.zalverio.audio.data.DeviceInfo;

import java.util.List;

import app.account.store.DeviceManager;
import bluetooth.device.DeviceModel;
import bluetooth.device.DeviceScanModel;
import manager.DeviceTask;
import options.AncMode;
import options.AudioMode;
import logging.AppLog;

/**
 * SDK events routed by kind: 1 a DeviceModel's listeners, 3 a DeviceScanModel's connect
 * requests.
 */
public final class RcspCallbackRouter extends BTRcspEventCallback {
    public final int kind;
    /**
     * Cast on each event to DeviceModel or DeviceScanModel according to kind.
     */
    public final Object owner;

    public RcspCallbackRouter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onConnection(BluetoothDevice device, int status) {
        AppLog.debug("RcspCallbackRouter", "onConnection " + device.getAddress() + " " + status);
        switch (this.kind) {
            case 1:
                ((DeviceModel) this.owner).notifyConnectState(status == 1);
                return;
            case 3: {
                // A device connected from the scan list joins the store before its requester hears
                // the result.
                DeviceScanModel scanModel = (DeviceScanModel) this.owner;
                String mac = device.getAddress();
                // remove both fetches and clears the pending request, so a repeated event for the
                // same address is not forwarded twice. Addresses with no pending request are
                // ignored.
                BTRcspEventCallback request = (BTRcspEventCallback) scanModel.cache.remove(mac);
                if (request == null) {
                    return;
                }
                DeviceInfo info = (DeviceInfo) scanModel.devices.get(mac);
                // On a failed status, or a device missing from the scan list, the store is left as
                // it is, but the requester still hears the status.
                if (status == 1 && info != null) {
                    info.setConnected(true);
                    DeviceManager.deviceMap.put(mac, info);
                    DeviceManager.updateDeviceList(DeviceManager.getDeviceList());
                    DeviceManager manager = DeviceManager.INSTANCE;
                    // The map and list change at once; the kind 12 DeviceTask posted here then
                    // writes the device to preferences on the manager's thread.
                    manager.handler.post(new DeviceTask(manager, 12, info));
                }
                request.onConnection(device, status);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onAdvInfoChange(BluetoothDevice device, ADVInfoResponse info) {
        if (this.kind != 1) {
            return;
        }
        DeviceModel model = (DeviceModel) this.owner;
        BatteryInfo batteryInfo = new BatteryInfo();
        batteryInfo.setLeftBattery(info.getLeftDeviceQuantity());
        batteryInfo.setRightBattery(info.getRightDeviceQuantity());
        batteryInfo.setCaseBattery(info.getChargingBinQuantity());
        // Battery levels are always forwarded; only the work mode depends on a listener being set.
        model.notifyBatteryInfo(batteryInfo);
        if (model.workModeListener != null) {
            // Falls back to NORMAL when the reported work model matches no AudioMode value: 2
            // gives GAME, while 3 stays NORMAL.
            AudioMode mode = AudioMode.NORMAL;
            for (AudioMode candidate : AudioMode.values()) {
                if (candidate.value == info.getWorkModel()) {
                    mode = candidate;
                }
            }
            model.workModeListener.dispatch(mode);
        }
    }

    @Override
    public final void onVoiceModeList(BluetoothDevice device, List<VoiceMode> modes) {
        if (this.kind == 1) {
            ((DeviceModel) this.owner).items = modes;
        }
    }

    @Override
    public final void onVoiceModeChange(BluetoothDevice device, VoiceMode voiceMode) {
        if (this.kind != 1 || ((DeviceModel) this.owner).voiceModeListener == null) {
            return;
        }
        // A mode number outside 0 to 2 dispatches nothing.
        for (AncMode mode : AncMode.values()) {
            if (mode.value == voiceMode.getMode()) {
                ((DeviceModel) this.owner).voiceModeListener.dispatch(mode);
            }
        }
    }

    @Override
    public final void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo info) {
        // Only the play status is forwarded; the other ID3 fields are dropped.
        if (this.kind == 1 && ((DeviceModel) this.owner).statusListener != null) {
            ((DeviceModel) this.owner).statusListener.dispatch(info.isPlayStatus());
        }
    }
}
