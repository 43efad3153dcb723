// Stand-in for the JieLi RCSP SDK (not served): answers as one simulated pair of earbuds, its state kept here.
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.music.ID3MusicInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.bean.scan.BleScanMessage;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the JieLi SDK, which exchanges RCSP commands with real earbuds over Bluetooth, this stub
 * never uses the radio. It answers as one pair of earbuds whose state is kept in its public
 * fields, and connection, scan and command results all come from that state.
 */
public class RCSPController {
    private static RCSPController instance;

    /** The simulated earbuds: classic (EDR) and BLE addresses, product and brand ids. */
    public String edrAddress = "00:11:22:33:44:55";
    public String bleAddress = "00:11:22:33:44:56";
    public int productId = Integer.getInteger("jieli.sim.pid", 1);
    public int brandId = 1;
    public String license = "";

    public String deviceName = "Earbuds";
    public String firmwareVersion = "V.1.0.0";
    public int leftBattery = 80;
    public int rightBattery = 75;
    public int caseBattery = 60;
    public int workModel = 1;
    public int phoneStatus = 0;
    public final List<VoiceMode> voiceModes = new ArrayList<>();
    public VoiceMode voiceMode;
    public final List<ADVInfoResponse.KeySettings> keySettings = new ArrayList<>();
    public EqInfo eqInfo = new EqInfo(0, new float[10]);
    public final List<EqInfo> eqPresets = new ArrayList<>();
    public final String[] tracks = {"Track 1", "Track 2", "Track 3"};
    public int track = 0;
    public boolean playing = false;
    public boolean ringing = false;
    public boolean connected = false;
    public boolean scanning = false;

    private final List<BTRcspEventCallback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RCSPController() {
        for (int mode = 0; mode < 3; mode++) {
            voiceModes.add(new VoiceMode(mode));
        }
        voiceMode = voiceModes.get(0);
        for (int mode = 0; mode < 7; mode++) {
            eqPresets.add(new EqInfo(mode, new float[10]));
        }
    }

    public static synchronized RCSPController getInstance() {
        if (instance == null) {
            instance = new RCSPController();
        }
        return instance;
    }

    public void addBTRcspEventCallback(BTRcspEventCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBTRcspEventCallback(BTRcspEventCallback callback) {
        callbacks.remove(callback);
    }

    private interface Event {
        void send(BTRcspEventCallback callback);
    }

    /** Events reach every registered callback later on the main thread, as from a radio. */
    private void fire(Event event) {
        handler.post(() -> {
            for (BTRcspEventCallback callback : new ArrayList<>(callbacks)) {
                event.send(callback);
            }
        });
    }

    private <T> void reply(OnRcspActionCallback<T> callback, BluetoothDevice device, T result) {
        if (callback == null) {
            return;
        }
        handler.post(() -> {
            if (isDeviceConnected(device)) {
                callback.onSuccess(device, result);
            } else {
                callback.onError(device, new BaseError(1, "device not connected"));
            }
        });
    }

    private BluetoothDevice remote(String address) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    private boolean isEarbuds(BluetoothDevice device) {
        return device != null && (edrAddress.equalsIgnoreCase(device.getAddress())
                || bleAddress.equalsIgnoreCase(device.getAddress()));
    }

    public void startBleScan(long timeoutMs) {
        scanning = true;
        BluetoothDevice ble = remote(bleAddress);
        BleScanMessage message = new BleScanMessage(productId, brandId, edrAddress, connected ? 1 : 0, license);
        handler.postDelayed(() -> {
            if (scanning) {
                for (BTRcspEventCallback callback : new ArrayList<>(callbacks)) {
                    callback.onDiscovery(ble, message);
                }
            }
        }, 300);
        handler.postDelayed(this::stopBleScan, timeoutMs);
    }

    public void stopBleScan() {
        scanning = false;
    }

    public BluetoothDevice getUsingDevice() {
        return connected ? remote(edrAddress) : null;
    }

    public boolean isDeviceConnected(BluetoothDevice device) {
        return connected && isEarbuds(device);
    }

    public void connectDevice(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        if (!isEarbuds(device)) {
            fire(callback -> callback.onConnection(device, 2));
            return;
        }
        connected = true;
        BluetoothDevice edr = remote(edrAddress);
        fire(callback -> callback.onConnection(edr, 1));
    }

    public void disconnectDevice(BluetoothDevice device) {
        if (!isDeviceConnected(device)) {
            return;
        }
        connected = false;
        playing = false;
        ringing = false;
        BluetoothDevice edr = remote(edrAddress);
        fire(callback -> callback.onConnection(edr, 0));
    }

    public DeviceInfo getDeviceInfo() {
        return connected ? new DeviceInfo(firmwareVersion, phoneStatus) : null;
    }

    public ADVInfoResponse getADVInfo(BluetoothDevice device) {
        if (!isDeviceConnected(device)) {
            return null;
        }
        ADVInfoResponse info = new ADVInfoResponse();
        info.setLeftDeviceQuantity(leftBattery);
        info.setRightDeviceQuantity(rightBattery);
        info.setChargingBinQuantity(caseBattery);
        info.setWorkModel(workModel);
        List<ADVInfoResponse.KeySettings> keys = new ArrayList<>();
        for (ADVInfoResponse.KeySettings key : keySettings) {
            ADVInfoResponse.KeySettings copy = new ADVInfoResponse.KeySettings();
            copy.setKeyNum(key.getKeyNum());
            copy.setAction(key.getAction());
            copy.setFunction(key.getFunction());
            keys.add(copy);
        }
        info.setKeySettingsList(keys);
        return info;
    }

    /** mask: one bit per attribute; every attribute is answered in one response. */
    public void getDeviceSettingsInfo(BluetoothDevice device, int mask, OnRcspActionCallback<ADVInfoResponse> callback) {
        reply(callback, device, getADVInfo(device));
    }

    /** attr 5 is the work mode, data[0] its value. */
    public void modifyDeviceSettingsInfo(BluetoothDevice device, int attr, byte[] data, OnRcspActionCallback<Integer> callback) {
        if (isDeviceConnected(device) && attr == 5 && data != null && data.length > 0) {
            workModel = data[0];
            ADVInfoResponse info = getADVInfo(device);
            fire(cb -> cb.onAdvInfoChange(device, info));
        }
        reply(callback, device, 0);
    }

    public void configKeySettings(BluetoothDevice device, List<ADVInfoResponse.KeySettings> list, OnRcspActionCallback<Integer> callback) {
        if (isDeviceConnected(device)) {
            for (ADVInfoResponse.KeySettings key : list) {
                keySettings.removeIf(old -> old.getKeyNum() == key.getKeyNum() && old.getAction() == key.getAction());
                keySettings.add(key);
            }
        }
        reply(callback, device, 0);
    }

    public void configDeviceName(BluetoothDevice device, String name, OnRcspActionCallback<Integer> callback) {
        if (isDeviceConnected(device)) {
            deviceName = name;
        }
        reply(callback, device, 0);
    }

    public void getEqInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        reply(callback, device, Boolean.TRUE);
        if (isDeviceConnected(device)) {
            EqInfo info = eqInfo;
            EqPresetInfo presets = new EqPresetInfo(new ArrayList<>(eqPresets));
            fire(cb -> {
                cb.onEqPresetChange(device, presets);
                cb.onEqChange(device, info);
            });
        }
    }

    public void configEqInfo(BluetoothDevice device, EqInfo info, OnRcspActionCallback<Boolean> callback) {
        if (isDeviceConnected(device) && info != null) {
            eqInfo = new EqInfo(info.getMode(), info.getValue().clone());
            EqInfo changed = eqInfo;
            fire(cb -> cb.onEqChange(device, changed));
        }
        reply(callback, device, Boolean.TRUE);
    }

    public void getAllVoiceModes(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        reply(callback, device, Boolean.TRUE);
        if (isDeviceConnected(device)) {
            List<VoiceMode> modes = new ArrayList<>(voiceModes);
            fire(cb -> cb.onVoiceModeList(device, modes));
        }
    }

    public void getCurrentVoiceMode(BluetoothDevice device, OnRcspActionCallback<VoiceMode> callback) {
        reply(callback, device, voiceMode);
        if (isDeviceConnected(device)) {
            VoiceMode mode = voiceMode;
            fire(cb -> cb.onVoiceModeChange(device, mode));
        }
    }

    public void setCurrentVoiceMode(BluetoothDevice device, VoiceMode mode, OnRcspActionCallback<Boolean> callback) {
        if (isDeviceConnected(device) && mode != null) {
            voiceMode = mode;
            fire(cb -> cb.onVoiceModeChange(device, mode));
        }
        reply(callback, device, Boolean.TRUE);
    }

    /** op 0 stops ringing, any other value rings for timeoutSec seconds. */
    public void searchDev(BluetoothDevice device, int op, int timeoutSec, int priority, int way, OnRcspActionCallback<Boolean> callback) {
        if (isDeviceConnected(device)) {
            ringing = op != 0;
            if (ringing) {
                handler.postDelayed(() -> ringing = false, timeoutSec * 1000L);
            }
        }
        reply(callback, device, Boolean.TRUE);
    }

    public void getID3MusicInfo(BluetoothDevice device, OnRcspActionCallback<ID3MusicInfo> callback) {
        ID3MusicInfo info = new ID3MusicInfo(tracks[track], playing);
        reply(callback, device, info);
        if (isDeviceConnected(device)) {
            fire(cb -> cb.onID3MusicInfo(device, info));
        }
    }

    private void music(BluetoothDevice device, int step, boolean toggle, OnRcspActionCallback<Boolean> callback) {
        if (isDeviceConnected(device)) {
            track = (track + step + tracks.length) % tracks.length;
            playing = toggle ? !playing : true;
            ID3MusicInfo info = new ID3MusicInfo(tracks[track], playing);
            fire(cb -> cb.onID3MusicInfo(device, info));
        }
        reply(callback, device, Boolean.TRUE);
    }

    public void iD3MusicPlayOrPause(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        music(device, 0, true, callback);
    }

    public void iD3MusicPlayPrev(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        music(device, -1, false, callback);
    }

    public void iD3MusicPlayNext(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        music(device, 1, false, callback);
    }
}
