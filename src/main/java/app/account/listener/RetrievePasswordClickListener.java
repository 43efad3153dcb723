/*
 * onClick validates the email first, whatever the position. Position 0 then requests a
 * verification code. Any other position checks the code, the password, the confirmation and their
 * match, in that order; it shows the dialog for the first failure and stops, and only when all
 * four pass does it submit the reset with the password encrypted.
 */
package app.account.listener;

import android.view.View;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.account.RetrievePasswordActivity;

import app.databinding.ActivityRetrievePasswordBinding;
import bluetooth.device.DeviceActionCallback;
import locale.LocaleUtil;
import logging.AppLog;
import n7.LanguageHelper;
import views.ViewFinder;

/**
 * Password retrieval: 0 sends a code (type "2") to the email, 1 sets the new password, with the
 * register screen's checks.
 */
public final class RetrievePasswordClickListener implements View.OnClickListener {
    public final RetrievePasswordActivity activity;
    public final int position;

    public RetrievePasswordClickListener(RetrievePasswordActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RetrievePasswordActivity activity = this.activity;
        ActivityRetrievePasswordBinding binding = activity.binding;
        String email = String.valueOf(binding.tvUserId.getText());
        if (ViewFinder.isEmpty(email) || !ViewFinder.matches(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
            activity.showResultDialog(false, activity.getString(R.string.email_format_error), null);
            return;
        }
        if (this.position == 0) {
            // The language code derived from the activity's locale travels as a string.
            String language = String.valueOf(LanguageHelper.getLanguageCode(LocaleUtil.getLocale(activity)));
            activity.accountViewModel.sendRequest("86", email, String.valueOf(2), language, new DeviceActionCallback(4, activity));
            return;
        }
        String vcode = String.valueOf(binding.tvVcode.getText());
        String password = binding.pclPswd.getText();
        String confirmPassword = binding.pclPswdConfirm.getText();
        // Codes shorter than four characters are rejected: "123" fails and "1234" passes.
        if (ViewFinder.isEmpty(vcode) || vcode.length() <= 3) {
            activity.showResultDialog(false, activity.getString(R.string.vcode_error), null);
        } else if (!ViewFinder.matches(password, "^[0-9a-zA-Z]{6,16}$")) {
            activity.showResultDialog(false, activity.getString(R.string.password_format_error), null);
        } else if (!ViewFinder.matches(confirmPassword, "^[0-9a-zA-Z]{6,16}$")) {
            activity.showResultDialog(false, activity.getString(R.string.confirm_password_format_error), null);
        } else if (!password.equals(confirmPassword)) {
            activity.showResultDialog(false, activity.getString(R.string.two_password_format_error), null);
        } else {
            // Only the password goes through AppLog.encrypt; the email and code are sent as typed,
            // and the reply goes to DeviceActionCallback kind 5.
            activity.accountViewModel.apiClient.retrievePassword("86", email, vcode, AppLog.encrypt(password)).enqueue(new DeviceActionCallback(5, activity));
        }
    }
}
