package callback;

import android.content.Intent;

import com.zalverio.audio.ui.DeviceSelectActivity;

import app.dialog.CommonDialogCallback;

/**
 * Kind 23: the product choice's prompt when location is off; confirm opens the location settings.
 */
public final class ActionCallback implements CommonDialogCallback {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfirm() {
        ((DeviceSelectActivity) this.target).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    @Override
    public final void onCancel() {
    }
}
