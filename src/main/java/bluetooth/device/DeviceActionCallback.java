/*
 * Retrofit callback for account requests and, for kind 5, also the listener of the success dialog
 * it opens. kind picks both the reply's type and the target's class: kinds 1, 2, 4 and 5 read a
 * CommonResponse, and any other kind reads a LoginResponse on a LoginActivity. An errorCode of 0
 * is success. A non-zero code becomes text through ResponseCode, while a missing body or a network
 * failure shows the kind's generic failure text.
 */
package bluetooth.device;

import com.zalverio.audio.R;
import com.zalverio.audio.data.response.CommonResponse;
import com.zalverio.audio.data.response.LoginResponse;
import com.zalverio.audio.data.response.ResponseCode;
import com.zalverio.audio.ui.HomeActivity;
import com.zalverio.audio.ui.account.EditEmailActivity;
import com.zalverio.audio.ui.account.EditPhoneActivity;
import com.zalverio.audio.ui.account.LoginActivity;
import com.zalverio.audio.ui.account.RetrievePasswordActivity;

import app.account.store.ActivityStack;
import app.dialog.CommonDialogCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import logging.AppLog;

/**
 * Account replies: 1, 2 and 4 the verification code sent for the email or phone change or the
 * password retrieval (the code timer starts), 3 the login (home opens, or the error is shown), 5
 * the new password (the screen closes after the success dialog).
 */
public final class DeviceActionCallback implements Callback, CommonDialogCallback {
    public final int kind;
    /**
     * Cast on each call according to kind, so it must be the activity class that the kind expects.
     */
    public final Object target;

    public DeviceActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 1: {
                EditEmailActivity activity = (EditEmailActivity) this.target;
                CommonResponse body = (CommonResponse) response.body();
                // A null body, as on an HTTP error reply, counts as failure. Example: errorCode 0
                // starts codeTimer and shows get_vcode_success; any other code shows
                // ResponseCode's text for that code and leaves the timer alone.
                if (body != null && body.getErrorCode() == 0) {
                    activity.codeTimer.start();
                    activity.showResultDialog(true, activity.getString(R.string.get_vcode_success), null);
                } else {
                    // The dialog gets no callback here, so closing it keeps the screen open.
                    activity.showResultDialog(false, body == null ? activity.getString(R.string.get_vcode_failed) : ResponseCode.getCodeString(activity, body.getErrorCode()), null);
                }
                return;
            }
            // Same steps as kind 1, for the phone change screen.
            case 2: {
                EditPhoneActivity activity = (EditPhoneActivity) this.target;
                CommonResponse body = (CommonResponse) response.body();
                if (body != null && body.getErrorCode() == 0) {
                    activity.codeTimer.start();
                    activity.showResultDialog(true, activity.getString(R.string.get_vcode_success), null);
                } else {
                    activity.showResultDialog(false, body == null ? activity.getString(R.string.get_vcode_failed) : ResponseCode.getCodeString(activity, body.getErrorCode()), null);
                }
                return;
            }
            // Same steps as kind 1, for the password retrieval screen.
            case 4: {
                RetrievePasswordActivity activity = (RetrievePasswordActivity) this.target;
                CommonResponse body = (CommonResponse) response.body();
                if (body != null && body.getErrorCode() == 0) {
                    activity.codeTimer.start();
                    activity.showResultDialog(true, activity.getString(R.string.get_vcode_success), null);
                } else {
                    activity.showResultDialog(false, body == null ? activity.getString(R.string.get_vcode_failed) : ResponseCode.getCodeString(activity, body.getErrorCode()), null);
                }
                return;
            }
            case 5: {
                // After the success dialog the screen closes (onConfirm, onCancel).
                RetrievePasswordActivity activity = (RetrievePasswordActivity) this.target;
                CommonResponse body = (CommonResponse) response.body();
                if (body != null && body.getErrorCode() == 0) {
                    // Only success passes this as the dialog callback; a failure passes null, so
                    // the user stays on the screen and can try again.
                    activity.showResultDialog(true, activity.getString(R.string.modification_successful), this);
                } else {
                    activity.showResultDialog(false, body == null ? activity.getString(R.string.modification_failed) : ResponseCode.getCodeString(activity, body.getErrorCode()), null);
                }
                return;
            }
            // Any kind not listed above, 3 included, is handled as the login reply.
            default: {
                LoginActivity activity = (LoginActivity) this.target;
                // The loading dialog closes before either outcome; dismissAllowingStateLoss avoids
                // a failure if the activity has already saved its state.
                activity.loadingDialog.dismissAllowingStateLoss();
                LoginResponse body = (LoginResponse) response.body();
                if (body != null && body.getErrorCode() == 0) {
                    // The home below the login screen closes, as on logout, for the new one.
                    AppLog.startActivity(activity, HomeActivity.class);
                    activity.finish();
                    ActivityStack.instance.finishActivity(HomeActivity.class);
                } else {
                    activity.showTip(body == null ? activity.getString(R.string.login_failed) : ResponseCode.getCodeString(activity, body.getErrorCode()), false);
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // A network failure has no server code, so only the kind's generic text is shown.
        switch (this.kind) {
            case 1:
                ((EditEmailActivity) this.target).showResultDialog(false, ((EditEmailActivity) this.target).getString(R.string.get_vcode_failed), null);
                return;
            case 2:
                ((EditPhoneActivity) this.target).showResultDialog(false, ((EditPhoneActivity) this.target).getString(R.string.get_vcode_failed), null);
                return;
            case 4:
                ((RetrievePasswordActivity) this.target).showResultDialog(false, ((RetrievePasswordActivity) this.target).getString(R.string.get_vcode_failed), null);
                return;
            case 5:
                ((RetrievePasswordActivity) this.target).showResultDialog(false, ((RetrievePasswordActivity) this.target).getString(R.string.modification_failed), null);
                return;
            default:
                LoginActivity activity = (LoginActivity) this.target;
                // The loading dialog must close on failure too, or it would stay over the login
                // screen.
                activity.loadingDialog.dismissAllowingStateLoss();
                activity.showTip(activity.getString(R.string.login_failed), false);
        }
    }

    /**
     * Reached from the kind 5 success dialog, whose target is a RetrievePasswordActivity; any
     * other target fails the cast.
     */
    @Override
    public final void onConfirm() {
        ((RetrievePasswordActivity) this.target).finish();
    }

    /**
     * Closing the dialog without confirming also leaves the screen, just as confirming does.
     */
    @Override
    public final void onCancel() {
        ((RetrievePasswordActivity) this.target).finish();
    }
}
