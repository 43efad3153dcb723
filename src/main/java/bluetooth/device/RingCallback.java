/*
 * RCSP action callback for a ring or silence command. onSuccess first calls the adapter's
 * checkDispatch. If the holder still has a target, it then posts a DeviceFindInfo built from the
 * stored RingState. Errors are only logged.
 */
package bluetooth.device;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.zalverio.audio.data.DeviceFindInfo;

import app.device.ui.EventAdapter;
import app.scheduler.ActionRouter;
import common.TaskWrapper;
import logging.AppLog;
import options.RingState;

/**
 * Result of ringing or silencing the earbuds: on success the holder's target hears the new ring
 * state, for both earbuds.
 */
public final class RingCallback implements OnRcspActionCallback {
    public final TaskWrapper holder;
    public final EventAdapter adapter;
    public final RingState ringState;

    public RingCallback(TaskWrapper holder, EventAdapter adapter, RingState ringState) {
        this.holder = holder;
        this.adapter = adapter;
        this.ringState = ringState;
    }

    @Override
    public final void onSuccess(BluetoothDevice device, Object result) {
        // This runs even when the holder has no target.
        this.adapter.checkDispatch();
        ActionRouter target = (ActionRouter) this.holder.target;
        if (target != null) {
            // The same byte fills both slots, so both earbuds report the same state. A non-zero
            // value makes isRinging true; zero makes it false.
            byte value = (byte) this.ringState.value;
            target.updateLiveData(new DeviceFindInfo(new byte[]{value, value}));
        }
    }

    @Override
    public final void onError(BluetoothDevice device, BaseError error) {
        AppLog.error("DeviceFindModelImpl", "searchDev onError " + error);
    }
}
