package callbacks;

import android.content.Intent;
import android.provider.Settings;

import com.zalverio.audio.ui.DeviceSelectActivity;
import com.zalverio.audio.ui.FirmwareUpgradeActivity;

import app.dialog.CommonDialogCallback;

/**
 * Dialog confirm: 19 opens the Bluetooth settings from the product choice, 25 leaves the firmware
 * screen during an upgrade. Cancel does nothing.
 */
public final class DialogAction implements CommonDialogCallback {
    public final int kind;
    public final Object target;

    public DialogAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfirm() {
        switch (this.kind) {
            case 19:
                ((DeviceSelectActivity) this.target).startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                return;
            default:
                ((FirmwareUpgradeActivity) this.target).finish();
                return;
        }
    }

    @Override
    public final void onCancel() {
    }
}
