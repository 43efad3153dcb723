/*
 * Tracks the earbuds' equalizer through the shared RCSP controller. The constructor registers the
 * object for SDK events. onEqChange and updateCustomEq both pass a mode and gains to listener
 * through notifyEq. applyEq and updateCustomEq send gains to the device in use. customSlot is
 * static, so onCommand changes how custom modes are labelled for every instance.
 */
package bluetooth.device;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

import app.model.ModeState;
import app.scheduler.ActionRouter;
import datasource.CallbackDispatcher;
import eq.EqConstants;
import logging.AppLog;

/**
 * The earbuds' EQ: the presets they offer and the current mode, handed to listener as a
 * ModeState. Modes below 6 are presets; the device's custom mode shows as the custom slot chosen
 * last (6 or 7).
 */
public final class EqualizerModel extends BTRcspEventCallback {
    /**
     * Static, so it is shared by all instances. It stays 6 until onCommand sets another slot.
     */
    public static int customSlot = 6;
    public final RCSPController controller;
    public ActionRouter listener;
    public EqPresetInfo presetInfo;

    public EqualizerModel() {
        this.controller = RCSPController.getInstance();
        // Events can arrive as soon as this runs, possibly before listener is set; notifyEq drops
        // them until then.
        this.controller.addBTRcspEventCallback(this);
    }

    public static void onCommand(int slot) {
        customSlot = slot;
    }

    public final void applyEq(int mode, float[] gains) {
        EqInfo eqInfo = new EqInfo(mode, gains);
        AppLog.debug("EqModelImpl", "setEqDataToDevice = " + eqInfo);
        // The device's answer goes to CallbackDispatcher kind 11 along with this model.
        this.controller.configEqInfo(this.controller.getUsingDevice(), eqInfo, new CallbackDispatcher(11, this));
    }

    public final void updateCustomEq(int[] bands, float[] gains) {
        // The listener sees the new gains under customSlot before the device has confirmed them.
        // Only gains is read here; bands is ignored.
        notifyEq(customSlot, gains);
        applyEq(EqConstants.EQ_MODE, gains);
    }

    private void notifyEq(int mode, float[] gains) {
        if (this.listener == null) {
            return;
        }
        this.listener.updateLiveData(new ModeState(mode, gains));
    }

    @Override
    public final void onEqPresetChange(BluetoothDevice device, EqPresetInfo info) {
        this.presetInfo = info;
    }

    @Override
    public final void onEqChange(BluetoothDevice device, EqInfo info) {
        int mode = info.getMode();
        // Modes 0 to 5 pass through unchanged, for example 3 stays 3. Any mode of 6 or more is
        // shown as customSlot, so mode 6 becomes 7 after onCommand(7).
        notifyEq(mode < 6 ? mode : customSlot, info.getValue());
    }
}
