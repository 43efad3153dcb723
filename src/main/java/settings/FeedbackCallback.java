/*
 * Serves the feedback screen in two roles. As a UserCallback, it closes the loading dialog and
 * shows a success or failure message for the submit request. As a picker listener, it records the
 * chosen device type from its display name.
 */
package settings;

import app.dialog.LoadingDialogFragment;
import app.dialog.OnPickerSelectListener;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.setting.FeedbackActivity;

import app.viewmodel.UserCallback;


import device.DeviceType;

public final class FeedbackCallback implements UserCallback, OnPickerSelectListener {
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onFailure() {
        FeedbackActivity feedbackActivity = this.activity;
        LoadingDialogFragment loadingDialogFragment = feedbackActivity.loadingDialog;
        // The isAdded check keeps dismiss from running on a loading dialog that is not showing.
        // The success path uses the same guard.
        if (loadingDialogFragment.isAdded()) {
            loadingDialogFragment.dismiss();
        }
        feedbackActivity.showResultDialog(feedbackActivity.getString(R.string.feedback_fail), false);
    }

    @Override
    public final void onSelected(int position, String name) {
        FeedbackActivity feedbackActivity = this.activity;
        feedbackActivity.binding.tvDeviceType.setText(name);
        // Finds the device type whose product name equals the picked name, and the first match
        // wins. With no match, deviceType is reset to null while the label still shows the picked
        // name.
        for (DeviceType deviceType : DeviceType.values()) {
            if (deviceType.getProductName().equals(name)) {
                feedbackActivity.deviceType = deviceType;
                return;
            }
        }
        feedbackActivity.deviceType = null;
    }

    @Override
    public final void onSuccess(Object obj) {
        FeedbackActivity feedbackActivity = this.activity;
        LoadingDialogFragment loadingDialogFragment = feedbackActivity.loadingDialog;
        if (loadingDialogFragment.isAdded()) {
            loadingDialogFragment.dismiss();
        }
        feedbackActivity.showResultDialog(feedbackActivity.getString(R.string.feedback_success), true);
    }
}
