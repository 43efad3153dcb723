package app.ui.listeners;

import android.bluetooth.BluetoothDevice;
import android.widget.Toast;

import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.DeviceAddActivity;

/**
 * The result of connecting a device picked on the scan screen: success closes the add flow with
 * result 1, failure reports device_connect_fail.
 */
public final class PopupConfig extends BTRcspEventCallback {
    public final DeviceAddActivity activity;

    public PopupConfig(DeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnection(BluetoothDevice device, int status) {
        if (this.activity.isDestroyed()) {
            return;
        }
        this.activity.loadingDialog.dismiss();
        if (status == 1) {
            this.activity.setResult(1);
            this.activity.finish();
            return;
        }
        Toast.makeText(this.activity, R.string.device_connect_fail, Toast.LENGTH_SHORT).show();
    }
}
