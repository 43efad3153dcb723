package bluetooth.music;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import logging.AppLog;

/**
 * Result of a music command (kind 0: track info, 2: previous). The track and play state arrive as
 * an SDK event, so the result is only logged.
 */
public final class MusicInfoCallback implements OnRcspActionCallback {
    public final int kind;

    public MusicInfoCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(BluetoothDevice device, Object result) {
        AppLog.debug("MusicInfoCallback", (this.kind == 0 ? "getID3MusicInfo" : "iD3MusicPlayPrev") + " onSuccess " + result);
    }

    @Override
    public final void onError(BluetoothDevice device, BaseError error) {
        AppLog.error("MusicInfoCallback", (this.kind == 0 ? "getID3MusicInfo" : "iD3MusicPlayPrev") + " onError " + error);
    }
}
