/*
 * Turns a switch change into either an immediate stop request or a confirmation dialog. The
 * dialog's CallbackDispatcher, bound to the activity, decides what follows, and the dialog
 * instance itself is kept on the activity and reused.
 */
package toggle;

import android.widget.CompoundButton;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.DeviceFindGoogleActivity;

import app.dialog.CommonDialogFragment;
import datasource.CallbackDispatcher;
import options.RingState;

/**
 * Switch handler; kind 1 is the find screen's ring switch: on asks first (CallbackDispatcher 13
 * rings or stops), off stops ringing.
 */
public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        DeviceFindGoogleActivity activity = (DeviceFindGoogleActivity) this.target;
        if (!checked) {
            activity.viewModel.ringDevice(RingState.NORMAL);
            return;
        }
        CommonDialogFragment dialog = activity.ringConfirmDialog;
        // Returns when the dialog is already added, so toggling again while it shows never shows
        // the same fragment twice, which FragmentManager rejects.
        if (dialog.isAdded()) {
            return;
        }
        dialog.title = activity.getString(R.string.tips);
        dialog.message = activity.getString(R.string.ring_device_tip);
        dialog.showCancel = true;
        dialog.callback = new CallbackDispatcher(13, activity);
        dialog.show(activity.getSupportFragmentManager(), "ring");
    }
}
