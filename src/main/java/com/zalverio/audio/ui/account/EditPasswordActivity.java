/*
 * onClick checks the three password fields in a fixed order and shows the first failure through
 * showResultDialog. Only when all checks pass does it send the old and new passwords, each through
 * AppLog.encrypt, and enqueue the reply handler. The confirm field only guards the match and is
 * never sent.
 */
package com.zalverio.audio.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;
import com.zalverio.audio.view.PasswordCustomLayout;

import app.databinding.ActivityEditPasswordBinding;
import app.dialog.CommonDialogCallback;
import app.dialog.CommonDialogFragment;
import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.UserActionCallback;

import logging.AppLog;

import n4.PasswordChangeCallback;

import views.ViewFinder;

/**
 * 修改密码: the old password, the new one twice; the reply goes through UserActionCallback's
 * editPassword branch to n4.PasswordChangeCallback.
 */
public class EditPasswordActivity extends BaseActivity<ActivityEditPasswordBinding> implements View.OnClickListener {
    public static final int REQUEST_CODE = 0;
    public CommonDialogFragment resultDialog;
    public ImageUploadViewModel accountViewModel;

    @Override
    public final void initViews() {
        accountViewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void setListeners() {
        binding.submitButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Each PasswordCustomLayout hands back its text as a String.
        String oldPassword = binding.oldPasswordEdit.getText();
        String password = binding.passwordEdit.getText();
        String confirmPassword = binding.confirmPasswordEdit.getText();
        // Same rule as registration: 6 to 16 ASCII letters or digits.
        if (!ViewFinder.matches(oldPassword, "^[0-9a-zA-Z]{6,16}$") || !ViewFinder.matches(password, "^[0-9a-zA-Z]{6,16}$")) {
            // Old and new passwords share one message: "abc12" (5 characters) or "abc_123"
            // (underscore) fails, while "abc123" passes.
            showResultDialog(false, getString(R.string.password_format_error), null);
        } else if (!ViewFinder.matches(confirmPassword, "^[0-9a-zA-Z]{6,16}$")) {
            // Reached only when both old and new passwords match the format, so this message is
            // about the confirm field alone.
            showResultDialog(false, getString(R.string.confirm_password_format_error), null);
        } else if (!password.equals(confirmPassword)) {
            // Exact, case-sensitive compare: "abc123" and "ABC123" both pass the format but differ
            // here.
            showResultDialog(false, getString(R.string.two_password_format_error), null);
        } else {
            // Only the format is checked locally; whether the old password is right is not decided
            // in this class.
            accountViewModel.apiClient.editPassword(AppLog.encrypt(oldPassword), AppLog.encrypt(password))
                    .enqueue(new UserActionCallback(new PasswordChangeCallback(this), 2));
        }
    }

    /**
     * Keeps one dialog for the screen. While it is shown, a new result is dropped, and a null
     * callback, as every validation error passes, leaves any earlier callback in place.
     */
    public final void showResultDialog(boolean success, String message, CommonDialogCallback callback) {
        if (resultDialog == null) {
            resultDialog = new CommonDialogFragment();
        }
        if (resultDialog.isAdded()) {
            return;
        }
        // Icon, hidden cancel button and message are reset each time; only the callback can carry
        // over.
        resultDialog.iconRes = success ? R.drawable.ic_ok : R.drawable.ic_error;
        resultDialog.showCancel = false;
        resultDialog.message = message;
        if (callback != null) {
            resultDialog.callback = callback;
        }
        resultDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_edit_password, null, false);
        PasswordCustomLayout oldPasswordEdit = ViewFinder.findChildViewById(root, R.id.pcl_old_pswd);
        PasswordCustomLayout passwordEdit = ViewFinder.findChildViewById(root, R.id.pcl_pswd);
        PasswordCustomLayout confirmPasswordEdit = ViewFinder.findChildViewById(root, R.id.pcl_pswd_confirm);
        TextView submitButton = ViewFinder.findChildViewById(root, R.id.tv_submit);
        // A missing field or button fails the screen here.
        if (oldPasswordEdit == null || passwordEdit == null || confirmPasswordEdit == null || submitButton == null) {
            throw new NullPointerException("Missing required view in activity_edit_password");
        }
        // The layout's root must be a ConstraintLayout, or the cast throws.
        return new ActivityEditPasswordBinding((ConstraintLayout) root, oldPasswordEdit, passwordEdit,
                confirmPasswordEdit, submitButton);
    }
}
