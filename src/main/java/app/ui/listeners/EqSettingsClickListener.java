/*
 * Handles the taps on the EQ settings screen, with type choosing the action. The actions are
 * opening the EQ mode drop-down, sending one of two fixed device commands, or showing the reset or
 * confirm dialog. Commands use the saved address from DeviceManager and go out on a new thread
 * only when that address is valid. Any type other than 0 to 3 acts as the confirm tap.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.PickerBinding;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.EqSettingsActivity;

import app.account.store.DeviceManager;
import datasource.CallbackDispatcher;
import app.viewmodel.EqualizerViewModel;
import bluetooth.device.EqualizerModel;
import bluetooth.util.BluetoothUtils;
import callback.ActionCallback;
import task.DispatchRunnable;

public final class EqSettingsClickListener implements View.OnClickListener {
    public final int type;
    public final EqSettingsActivity activity;

    public EqSettingsClickListener(EqSettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EqSettingsActivity eqSettingsActivity = this.activity;
                // The popup holder is built once and kept on the activity, so later taps reuse it
                // and its callback.
                if (eqSettingsActivity.modeDialog == null) {
                    eqSettingsActivity.modeDialog = new PickerBinding(eqSettingsActivity);
                    eqSettingsActivity.modeDialog.g = new ActionCallback(24, eqSettingsActivity);
                }
                PickerBinding popupHolder = eqSettingsActivity.modeDialog;
                if (popupHolder != null) {
                    PopupWindow popupWindow = (PopupWindow) popupHolder.d;
                    // A tap while the popup is already showing is ignored.
                    if (!(popupWindow == null ? true : !popupWindow.isShowing())) {
                        return;
                    }
                }
                PickerBinding dropDownHolder = eqSettingsActivity.modeDialog;
                TextView textView = eqSettingsActivity.binding.tvEqMode;
                boolean isDIYMode = eqSettingsActivity.customMode;
                PopupWindow dropDownWindow = (PopupWindow) dropDownHolder.d;
                // Nothing shows if the holder has no popup window.
                if (dropDownWindow != null && !dropDownWindow.isShowing()) {
                    WindowManager.LayoutParams attributes = ((Activity) dropDownHolder.c).getWindow().getAttributes();
                    // Dims the activity window to 70% opacity. The popup then opens under the mode
                    // text, shifted 36 dp left and 5 dp down. Exactly one of its two text views is
                    // marked selected, depending on whether custom mode is on.
                    attributes.alpha = 0.7f;
                    ((Activity) dropDownHolder.c).getWindow().setAttributes(attributes);
                    ((PopupWindow) dropDownHolder.d).showAsDropDown(textView, -com.bumptech.glide.SizeUtils.dpToPx((Activity) dropDownHolder.c, 36.0f), com.bumptech.glide.SizeUtils.dpToPx((Activity) dropDownHolder.c, 5.0f));
                    ((TextView) dropDownHolder.f).setSelected(isDIYMode);
                    ((TextView) dropDownHolder.e).setSelected(true ^ isDIYMode);
                    return;
                }
                return;
            case 1: {
                this.activity.eqViewModel.model.getClass();
                // The model is told about the command first. The same number then goes to the
                // device on a separate thread, so the click thread does not wait.
                EqualizerModel.onCommand(6);
                EqualizerViewModel viewModel = this.activity.eqViewModel;
                CallbackDispatcher dispatcher = new CallbackDispatcher(25, viewModel);
                String address = DeviceManager.INSTANCE.deviceAddress;
                // With no valid saved address, the command is not sent to the device, although
                // onCommand has already run.
                if (BluetoothUtils.isValidAddress(address)) {
                    new Thread(new DispatchRunnable(address, 6, dispatcher, 6)).start();
                }
                return;
            }
            case 2: {
                this.activity.eqViewModel.model.getClass();
                // Same sequence as the previous case, with command 7.
                EqualizerModel.onCommand(7);
                EqualizerViewModel viewModel = this.activity.eqViewModel;
                CallbackDispatcher dispatcher = new CallbackDispatcher(25, viewModel);
                String address = DeviceManager.INSTANCE.deviceAddress;
                if (BluetoothUtils.isValidAddress(address)) {
                    new Thread(new DispatchRunnable(address, 7, dispatcher, 6)).start();
                }
                return;
            }
            case 3:
                EqSettingsActivity resetActivity = this.activity;
                // The two confirm dialogs differ only in the numeric kind passed and the message
                // shown.
                resetActivity.showConfirmDialog(2, resetActivity.getString(R.string.eq_reset_content));
                return;
            default:
                EqSettingsActivity confirmActivity = this.activity;
                confirmActivity.showConfirmDialog(1, confirmActivity.getString(R.string.eq_confirm_content));
                return;
        }
    }
}
