// Stand-in for the JieLi RCSP SDK (not served): events the earbuds push; subclasses override what they need.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.bean.scan.BleScanMessage;

import java.util.List;

public abstract class BTRcspEventCallback {
    /** status: 0 disconnected, 1 connected, 2 connection failed. */
    public void onConnection(BluetoothDevice device, int status) {
    }

    public void onDiscovery(BluetoothDevice device, BleScanMessage message) {
    }

    public void onAdvInfoChange(BluetoothDevice device, ADVInfoResponse info) {
    }

    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> modes) {
    }

    public void onVoiceModeChange(BluetoothDevice device, VoiceMode mode) {
    }

    public void onEqChange(BluetoothDevice device, EqInfo info) {
    }

    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo info) {
    }

    public void onID3MusicInfo(BluetoothDevice device, ID3MusicInfo info) {
    }
}
