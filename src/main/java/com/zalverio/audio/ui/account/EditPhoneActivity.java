/*
 * Submit and get-code taps go to EditPhoneClickListener with 0 and 1, and outcomes reach the user
 * through showResultDialog, which keeps one CommonDialogFragment for the screen's life. codeTimer
 * is made with the activity and passes 2 as its last argument where the email screen passes 1;
 * onDestroy cancels it.
 */
package com.zalverio.audio.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

import app.account.listener.EditPhoneClickListener;
import app.databinding.ActivityEditPhoneBinding;
import app.dialog.CommonDialogCallback;
import app.dialog.CommonDialogFragment;
import app.viewmodel.ImageUploadViewModel;
import timer.CodeCountDownTimer;

import views.ViewFinder;

/**
 * 修改手机号: a new phone number and the code sent to it.
 */
public class EditPhoneActivity extends BaseActivity<ActivityEditPhoneBinding> {
    public CommonDialogFragment resultDialog;
    public ImageUploadViewModel accountViewModel;
    /**
     * Final and created with the activity object, so it exists before any listener is set.
     */
    public final CodeCountDownTimer codeTimer = new CodeCountDownTimer(this, 60000L, 1000L, 2);

    @Override
    public final void initViews() {
        // Activity-scoped, so the same view model survives a configuration change.
        accountViewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void setListeners() {
        binding.submitButton.setOnClickListener(new EditPhoneClickListener(this, 0));
        binding.getCodeButton.setOnClickListener(new EditPhoneClickListener(this, 1));
    }

    /**
     * The dialog is made once; a new result while it is shown is dropped. A null callback keeps
     * the one set before.
     */
    public final void showResultDialog(boolean success, String message, CommonDialogCallback callback) {
        if (resultDialog == null) {
            resultDialog = new CommonDialogFragment();
        }
        if (resultDialog.isAdded()) {
            return;
        }
        // Icon, hidden cancel button and message are set afresh on each show; only the callback
        // can carry over from an earlier call.
        resultDialog.iconRes = success ? R.drawable.ic_ok : R.drawable.ic_error;
        resultDialog.showCancel = false;
        resultDialog.message = message;
        if (callback != null) {
            resultDialog.callback = callback;
        }
        // Shown through the support fragment manager under BaseActivity's tag.
        resultDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_edit_phone, null, false);
        EditText phoneEdit = ViewFinder.findChildViewById(root, R.id.et_phone);
        EditText codeEdit = ViewFinder.findChildViewById(root, R.id.et_code);
        TextView getCodeButton = ViewFinder.findChildViewById(root, R.id.tv_get_vcode);
        TextView submitButton = ViewFinder.findChildViewById(root, R.id.tv_submit);
        // A layout missing any of the four views fails here instead of at a click.
        if (phoneEdit == null || codeEdit == null || getCodeButton == null || submitButton == null) {
            throw new NullPointerException("Missing required view in activity_edit_phone");
        }
        // The layout's root must be a ConstraintLayout, or the cast throws.
        return new ActivityEditPhoneBinding((ConstraintLayout) root, phoneEdit, codeEdit, getCodeButton, submitButton);
    }

    /** The code button's countdown stops with the screen. */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        codeTimer.cancel();
    }
}
