package n4;

import com.zalverio.audio.R;
import com.zalverio.audio.data.response.CommonResponse;
import com.zalverio.audio.data.response.ResponseCode;
import com.zalverio.audio.ui.account.EditPasswordActivity;

import app.viewmodel.UserCallback;

import datasource.CallbackDispatcher;

/**
 * Holds the screen or callback target. As the password-change reply it shows the result on the
 * EditPasswordActivity in target; the success dialog's buttons (CallbackDispatcher 18) close it.
 */
public final class PasswordChangeCallback implements UserCallback {
    public final Object target;

    public PasswordChangeCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        EditPasswordActivity activity = (EditPasswordActivity) this.target;
        int errorCode = ((CommonResponse) result).getErrorCode();
        if (errorCode == 0) {
            activity.showResultDialog(true, activity.getString(R.string.modification_successful), new CallbackDispatcher(18, this));
        } else {
            activity.showResultDialog(false, ResponseCode.getCodeString(activity, errorCode), null);
        }
    }

    @Override
    public final void onFailure() {
        EditPasswordActivity activity = (EditPasswordActivity) this.target;
        activity.showResultDialog(false, activity.getString(R.string.modification_failed), null);
    }
}
