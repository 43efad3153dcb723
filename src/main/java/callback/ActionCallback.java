package callback;

import android.content.Intent;
import android.provider.Settings;

import com.zalverio.audio.ui.DeviceSelectActivity;
import com.zalverio.audio.ui.EqSettingsActivity;

import app.dialog.CommonDialogCallback;
import app.dialog.OnPickerSelectListener;

/**
 * Kind 23: the product choice's prompt when location is off; confirm opens the location settings.
 * Kind 24: the EQ screen's mode drop-down; the choice shows the preset or the custom panel.
 */
public final class ActionCallback implements CommonDialogCallback, OnPickerSelectListener {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfirm() {
        ((DeviceSelectActivity) this.target).startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int position, String value) {
        ((EqSettingsActivity) this.target).updateModeView(position == 1);
    }
}
