/*
 * One OnRcspActionCallback for several device commands, told apart by kind. Every result and error
 * is logged. Only a kind 21 success is decoded; then target must be the RcspHolder and result an
 * ADVInfoResponse. Its key settings become a UiInfo of left-earbud click functions, which is
 * pushed through holder.listener.
 */
package bluetooth.command;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.zalverio.audio.data.UiInfo;

import bluetooth.device.RcspHolder;
import options.KeyDeviceSide;
import options.KeyUiAction;
import options.KeyUiFunction;
import logging.AppLog;

/**
 * Result of a device command by kind: 0 next track, 1 voice mode, 2 play or pause (logged; the new
 * state arrives as an SDK event), 21 the key settings, handed to the holder's listener as a
 * UiInfo.
 */
public final class CommandCallback implements OnRcspActionCallback {
    public final int kind;
    /**
     * The RcspHolder for kind 21; null when the one-argument constructor is used.
     */
    public final Object target;

    public CommandCallback(int kind) {
        this(kind, null);
    }

    public CommandCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(BluetoothDevice device, Object result) {
        AppLog.debug("CommandCallback", "kind " + this.kind + " onSuccess " + result);
        if (this.kind != 21) {
            return;
        }
        RcspHolder holder = (RcspHolder) this.target;
        // With no listener or no result the reply is dropped without an update.
        if (holder.listener == null || result == null) {
            return;
        }
        UiInfo uiInfo = new UiInfo();
        for (ADVInfoResponse.KeySettings key : ((ADVInfoResponse) result).getKeySettingsList()) {
            // The screen shows the left earbud's keys; settings sent for both sides count too.
            if (key.getKeyNum() != KeyDeviceSide.LEFT.value && key.getKeyNum() != KeyDeviceSide.ALL.value) {
                continue;
            }
            // A function code with no matching KeyUiFunction stays NONE; if several constants
            // match, the last one wins because the loop does not stop early.
            KeyUiFunction function = KeyUiFunction.NONE;
            for (KeyUiFunction candidate : KeyUiFunction.values()) {
                if (candidate.value == key.getFunction()) {
                    function = candidate;
                }
            }
            // Each matching action sets its slot, and later keys overwrite earlier ones. Example:
            // a LEFT double-click entry followed by an ALL double-click entry leaves the ALL
            // entry's function. Actions outside the four cases set nothing.
            for (KeyUiAction action : KeyUiAction.values()) {
                if (action.value != key.getAction()) {
                    continue;
                }
                switch (action) {
                    case SINGLE_CLICK:
                        uiInfo.setLeftOneClickFunction(function);
                        break;
                    case DOUBLE_CLICK:
                        uiInfo.setLeftTwoClickFunction(function);
                        break;
                    case TRIPLE_CLICK:
                        uiInfo.setLeftThreeClickFunction(function);
                        break;
                    case LONG_PRESS:
                        uiInfo.setLeftLongClickFunction(function);
                        break;
                    default:
                        break;
                }
            }
        }
        // The UiInfo is pushed even when no key matched, with its slots as constructed.
        holder.listener.updateLiveData(uiInfo);
    }

    @Override
    public final void onError(BluetoothDevice device, BaseError error) {
        // Errors are only logged; no kind notifies its target.
        AppLog.error("CommandCallback", "kind " + this.kind + " onError " + error);
    }
}
