/*
 * One click listener class serves every row of the device settings screen, and the kind chosen
 * when each row's listener is built picks what a tap does. Most kinds just start another screen.
 * Kind 2 toggles the audio mode through the view model. Kind 3 fills and shows the activity's
 * shared tip dialog.
 */
package listeners;

import android.view.View;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.DeviceNameActivity;
import com.zalverio.audio.ui.DeviceSettingsActivity;
import com.zalverio.audio.ui.EqSettingsActivity;
import com.zalverio.audio.ui.FirmwareUpgradeActivity;
import com.zalverio.audio.ui.KeyRealTimeSettingActivity;
import com.zalverio.audio.ui.KeySettingActivity;

import app.dialog.CommonDialogFragment;
import datasource.CallbackDispatcher;
import options.AudioMode;
import logging.AppLog;

/**
 * Rows of the device settings screen: 0 keys, 1 name, 2 game mode, 3 find device (location
 * prompt, then CallbackDispatcher 14), 4 firmware upgrade, 5 and 6 EQ, 7 real-time control.
 */
public final class DeviceSettingsClickListener implements View.OnClickListener {
    public final DeviceSettingsActivity activity;
    public final int kind;

    public DeviceSettingsClickListener(DeviceSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DeviceSettingsActivity activity = this.activity;
        // Kinds 5 and 6, and any value that is not matched, fall to the default branch and open
        // the EQ screen.
        switch (this.kind) {
            case 0:
                AppLog.startActivity(activity, KeySettingActivity.class);
                return;
            case 1:
                AppLog.startActivity(activity, DeviceNameActivity.class);
                return;
            case 2:
                // The icon shows the current mode; a tap asks the device for the other one.
                activity.deviceViewModel.setAudioMode(activity.binding.gameModeView.isSelected() ? AudioMode.NORMAL : AudioMode.GAME);
                return;
            case 3: {
                // This is one dialog instance held by the activity and reused for each tap.
                CommonDialogFragment dialog = activity.tipDialog;
                // A repeated tap while the dialog is shown returns here, because showing an
                // already added DialogFragment again throws IllegalStateException.
                if (dialog.isAdded()) {
                    return;
                }
                dialog.title = activity.getString(R.string.tips);
                dialog.message = activity.getString(R.string.find_device_location_tip);
                dialog.showCancel = true;
                // A new dispatcher is set on each use, replacing any callback left on the shared
                // dialog by an earlier use.
                dialog.callback = new CallbackDispatcher(14, activity);
                dialog.show(activity.getSupportFragmentManager(), "find_device");
                return;
            }
            case 4:
                AppLog.startActivity(activity, FirmwareUpgradeActivity.class);
                return;
            case 7:
                AppLog.startActivity(activity, KeyRealTimeSettingActivity.class);
                return;
            default:
                AppLog.startActivity(activity, EqSettingsActivity.class);
                return;
        }
    }
}
