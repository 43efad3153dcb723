/*
 * onConfirm switches on kind to decide how target is cast: kind 14 means the EQ settings activity
 * and any other kind means the profile activity, so a mismatched pair throws ClassCastException.
 * Within each branch, value picks the action. On the EQ path, value 2 resets the sliders before
 * the save. On the profile path, value 1 deletes the account and any other value logs out.
 */
package androidx.appcompat.app;

import com.zalverio.audio.ui.EqSettingsActivity;
import com.zalverio.audio.ui.HomeActivity;
import com.zalverio.audio.ui.account.LoginActivity;
import com.zalverio.audio.ui.setting.UserInfoActivity;

import app.account.store.ActivityStack;
import app.account.store.UserInfoHolder;
import app.device.ui.CallbackAdapter;
import app.dialog.CommonDialogCallback;
import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.UserActionCallback;
import eq.EqConstants;
import requests.ApiResultCallback;
import settings.UserInfoCallback;
import logging.AppLog;

/**
 * The app's confirm dialogs: 14 on the EQ screen (1 saves the sliders as the custom EQ, 2 resets
 * them first), 15 on the profile (1 deletes the account, 2 logs out). Cancel does nothing.
 */
public final class ConfirmDialogCallback implements CommonDialogCallback {
    /**
     * Selects the action within a kind; for example, 2 on the EQ screen resets the sliders before
     * saving.
     */
    public final int value;
    public final int kind;
    public final Object target;

    public ConfirmDialogCallback(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        switch (this.kind) {
            case 14: {
                EqSettingsActivity activity = (EqSettingsActivity) this.target;
                if (this.value == 2) {
                    // The reset must come first because the save below reads the gains back from
                    // the sliders.
                    activity.setEqView(EqConstants.DEFAULT_GAINS);
                }
                EqSettingsActivity.saveCustomEq(activity, EqSettingsActivity.getEqValues(activity));
                return;
            }
            default: {
                UserInfoActivity activity = (UserInfoActivity) this.target;
                ImageUploadViewModel viewModel = activity.viewModel;
                if (this.value == 1) {
                    // The delete's outcome is left to UserInfoCallback; nothing is cleared here.
                    viewModel.apiClient.deleteUser().enqueue(new UserActionCallback(new UserInfoCallback(activity), 1));
                    return;
                }
                // Logging out clears the session at once, as the settings screen does.
                viewModel.apiClient.logout().enqueue(new ApiResultCallback(5, viewModel));
                // The session is cleared without waiting for the logout response, so a failed
                // request still leaves the user logged out here.
                UserInfoHolder.userState.active = false;
                UserInfoHolder.userState.token = "";
                CallbackAdapter.getInstance().putStringPref("user_token", "");
                AppLog.startActivity(activity, LoginActivity.class);
                activity.finish();
                // Finishing every home screen too leaves the login screen as the only one of the
                // three still open.
                ActivityStack.instance.finishActivity(HomeActivity.class);
                return;
            }
        }
    }
}
