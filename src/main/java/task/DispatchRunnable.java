package task;

import com.zalverio.audio.database.entity.EqInfoEntity;

import bluetooth.device.EqSettingsListener;
import store.EqStore;

/**
 * Kind 6: reads the custom EQ saved for the device under "custom" plus the mode and hands it to
 * the listener, or tells it none is saved.
 */
public final class DispatchRunnable implements Runnable {
    public final String address;
    public final int mode;
    public final EqSettingsListener listener;
    public final int kind;

    public DispatchRunnable(String address, int mode, EqSettingsListener listener, int kind) {
        this.address = address;
        this.mode = mode;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EqInfoEntity entity = EqStore.load(address, "custom" + mode);
        if (entity != null) {
            listener.onEqInfo(entity);
        } else {
            listener.onFailure();
        }
    }
}
