/*
 * Holds the state listeners for the current device (battery, connection, name, work mode and
 * others) and routes device events to them. The constructor wires three sources: an
 * RcspCallbackRouter on the RCSP controller, a system volume-change broadcast receiver whose
 * events go to an ActionRouter, and a DeviceStateListener added to DeviceManager.callbacks. Every
 * listener field starts null. Each notify method returns early until its listener is assigned, so
 * values reported before then are lost.
 */
package bluetooth.device;

import android.content.Context;
import android.content.IntentFilter;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.data.BatteryInfo;

import java.util.HashMap;
import java.util.List;

import app.scheduler.ActionRouter;

import app.account.store.AudioControl;
import app.account.store.DeviceManager;
import app.account.store.VolumeReceiver;
import store.RcspCallbackRouter;

import logging.AppLog;

import app.viewmodel.DeviceStateCallback;

public final class DeviceModel {
    public final DeviceStateListener deviceCallback;
    public ValueListener batteryListener;
    public ValueListener connectListener;
    public final RCSPController controller;
    /**
     * Router registered on the shared RCSPController in the constructor; the value 1 passed with
     * it selects how it handles events.
     */
    public final RcspCallbackRouter connectionCallback;
    public ValueListener eqListener;
    public List items;
    public ValueListener nameListener;
    public ValueListener statusListener;
    public ValueListener voiceModeListener;
    public ValueListener volumeListener;
    public final AudioControl volumeController;
    public ValueListener workModeListener;

    public DeviceModel() {
        RCSPController rcspController = RCSPController.getInstance();
        this.controller = rcspController;
        this.connectionCallback = new RcspCallbackRouter(1, this);
        ActionRouter actionRouter = new ActionRouter(4, this);
        this.deviceCallback = new DeviceStateListener(this);
        rcspController.addBTRcspEventCallback(this.connectionCallback);
        Context context = com.bumptech.glide.AppContext.context;
        AudioControl audioControl = new AudioControl(context);
        this.volumeController = audioControl;
        // The receiver is built before registration and stored on audioControl, so the same
        // instance can be referenced later; registered records that the context now holds it.
        audioControl.receiver = new VolumeReceiver(audioControl);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        context.registerReceiver(audioControl.receiver, intentFilter);
        audioControl.registered = true;
        // Volume changes picked up by the receiver are handed to this ActionRouter, which also
        // holds a reference back to the model.
        audioControl.listener = actionRouter;
        HashMap hashMap = DeviceManager.deviceMap;
        DeviceManager.INSTANCE.getClass();
        DeviceManager.callbacks.add(deviceCallback);
    }

    public final void notifyBatteryInfo(BatteryInfo batteryInfo) {
        String state;
        StringBuilder sb = new StringBuilder("notifyBatteryInfo = ");
        sb.append(batteryInfo);
        sb.append(",batteryCallback:");
        // The log line records whether a battery listener exists; the info itself is dispatched
        // only when it does.
        if (this.batteryListener == null) {
            state = "\u4e3a\u7a7a";
        } else {
            state = "\u6709\u8bbe\u7f6e";
        }
        sb.append(state);
        AppLog.debug("DeviceModelImpl", sb.toString());
        ValueListener valueListener = this.batteryListener;
        if (valueListener == null) {
            return;
        }
        ((DeviceStateCallback) valueListener).dispatch(batteryInfo);
    }

    /**
     * Unlike notifyBatteryInfo, this logs nothing when no listener is set.
     */
    public final void notifyConnectState(boolean connected) {
        if (this.connectListener == null) {
            return;
        }
        AppLog.debug("DeviceModelImpl", "notifyConnectState ".concat(String.valueOf(connected)));
        ((DeviceStateCallback) this.connectListener).dispatch(Boolean.valueOf(connected));
    }
}
