/*
 * Builds the earbud pop-up as an AlertDialog around dialog_device, fills it from popInfo and
 * schedules its own close on a main-looper handler. popInfo must be set before the fragment
 * creates its dialog. Both the normal path and the path with no popInfo use the one
 * dismissRunnable, which closes the dialog only while the fragment is still added.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalverio.audio.R;
import com.zalverio.audio.data.BatteryInfo;
import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.data.DevicePopInfo;

import views.ViewFinder;

/**
 * Pop-up shown when the earbuds connect: image, name and the left, right and case battery of
 * popInfo. It closes itself after DISMISS_DELAY ms unless dismissed before, and at once when the
 * fragment manager restores it without its popInfo.
 */
public class DeviceDialogFragment extends DialogFragment {
    public static final long DISMISS_DELAY = 5000L;
    public DevicePopInfo popInfo;
    /**
     * Main-looper handler, so dismissRunnable always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable dismissRunnable = () -> {
        // isAdded stops a late run after the fragment has left its activity;
        // dismissAllowingStateLoss lets the close go through even after the activity has saved its
        // state.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    };

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Posting the dismiss rather than calling it lets onCreateDialog return a dialog first;
        // the base dialog returned here is closed on the next main-loop turn.
        if (popInfo == null) {
            handler.post(dismissRunnable);
            return super.onCreateDialog(savedInstanceState);
        }
        View root = requireActivity().getLayoutInflater().inflate(R.layout.dialog_device, null, false);
        ImageView deviceImage = ViewFinder.findChildViewById(root, R.id.iv_device_image);
        TextView nameText = ViewFinder.findChildViewById(root, R.id.tv_device_name);
        TextView leftText = ViewFinder.findChildViewById(root, R.id.tv_battery_left);
        TextView rightText = ViewFinder.findChildViewById(root, R.id.tv_battery_right);
        TextView caseText = ViewFinder.findChildViewById(root, R.id.tv_battery_case);
        // Fails fast if dialog_device lacks any of the five views, instead of failing later at a
        // setter call.
        if (deviceImage == null || nameText == null || leftText == null || rightText == null || caseText == null) {
            throw new NullPointerException("Missing required view in dialog_device");
        }
        DeviceInfo deviceInfo = popInfo.getDeviceInfo();
        BatteryInfo batteryInfo = popInfo.getBatteryInfo();
        deviceImage.setImageResource(deviceInfo.getImageResId());
        nameText.setText(deviceInfo.getDeviceName());
        // 0 means unknown and shows "-", as on the settings screen.
        leftText.setText(batteryInfo.getLeftBattery() == 0 ? "-" : batteryInfo.getLeftBattery() + "%");
        rightText.setText(batteryInfo.getRightBattery() == 0 ? "-" : batteryInfo.getRightBattery() + "%");
        caseText.setText(batteryInfo.getCaseBattery() == 0 ? "-" : batteryInfo.getCaseBattery() + "%");
        // Example: with DISMISS_DELAY at 5000 the dialog closes five seconds after creation. A
        // manual dismiss before then leaves the runnable queued, and isAdded then keeps it from
        // acting.
        handler.postDelayed(dismissRunnable, DISMISS_DELAY);
        return new AlertDialog.Builder(requireActivity()).setView(root).create();
    }
}
