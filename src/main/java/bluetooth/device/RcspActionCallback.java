/*
 * Serves two RCSP action results through one class, chosen by type. Type 0 only logs the outcome
 * of a voice-mode request. Any other type reads the work mode from an ADVInfoResponse, maps it to
 * an AudioMode and dispatches it to the model's workModeListener. Errors are logged for type 0 and
 * ignored for all other types.
 */
package bluetooth.device;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import options.AudioMode;

import logging.AppLog;

import app.viewmodel.DeviceStateCallback;

public final class RcspActionCallback implements OnRcspActionCallback {
    public final DeviceModel model;
    /**
     * 0 handles the voice-mode request; every other value handles the work-mode read.
     */
    public final int type;

    public RcspActionCallback(DeviceModel deviceModel, int type) {
        this.type = type;
        this.model = deviceModel;
    }

    @Override // com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback
    public final void onError(BluetoothDevice bluetoothDevice, BaseError baseError) {
        switch (this.type) {
            case 0:
                AppLog.error("DeviceModelImpl", "getAllVoiceModes onError " + baseError);
                return;
            default:
                return;
        }
    }

    @Override // com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback
    public final void onSuccess(BluetoothDevice bluetoothDevice, Object obj) {
        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) obj;
                AppLog.debug("DeviceModelImpl", "getAllVoiceModes onSuccess");
                return;
            default:
                // For non-zero types the result must be an ADVInfoResponse, or the cast throws.
                int workModel = ((ADVInfoResponse) obj).getWorkModel();
                AppLog.debug("DeviceModelImpl", "getWorkMode = " + workModel);
                AudioMode[] values = AudioMode.values();
                int length = values.length;
                int index = 0;
                AudioMode audioMode;
                // Falls back to NORMAL when no mode matches the reported value
                while (true) {
                    if (index >= length) {
                        audioMode = AudioMode.NORMAL;
                        break;
                    }
                    audioMode = values[index];
                    if (audioMode.value == workModel) {
                        break;
                    }
                    index++;
                }
                // With no work-mode listener set, the mapped mode is discarded.
                ValueListener valueListener = this.model.workModeListener;
                if (valueListener != null) {
                    ((DeviceStateCallback) valueListener).dispatch(audioMode);
                    return;
                }
                return;
        }
    }
}
