/*
 * initViews takes the account type from UserInfoHolder.userState and shows the phone or the email
 * field to match. LoginClickListener handles the forgot-password, register and login taps, told
 * apart by 0, 1 and 2, and gets this activity with its public fields. Messages go through showTip,
 * which reuses one CommonDialogFragment.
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
import com.zalverio.audio.view.AgreementCheckLayout;
import com.zalverio.audio.view.PasswordCustomLayout;

import app.account.listener.LoginClickListener;
import app.account.store.UserInfoHolder;
import app.databinding.ActivityLoginBinding;
import app.dialog.CommonDialogFragment;
import app.dialog.LoadingDialogFragment;
import app.viewmodel.ImageUploadViewModel;

import views.ViewFinder;

/**
 * 登录页面: email or phone by the account type, password and the agreement tick.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * "EMAIL" or "PHONE"; picks the account field that is shown and checked.
     */
    public String loginType = "EMAIL";
    /**
     * Created with the activity object and never shown from this class.
     */
    public final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
    public CommonDialogFragment tipDialog;
    public ImageUploadViewModel accountViewModel;

    @Override
    public final void initViews() {
        // Activity-scoped, so the same view model survives a configuration change.
        accountViewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
        // Replaces the "EMAIL" default with whatever type the holder returns.
        loginType = UserInfoHolder.userState.getAccountType();
        // Only the exact string "PHONE" picks the phone field; null, "EMAIL" or "phone" all fall
        // to email.
        boolean phone = "PHONE".equals(loginType);
        // GONE rather than INVISIBLE, so the hidden field takes no space in the layout.
        binding.phoneEdit.setVisibility(phone ? View.VISIBLE : View.GONE);
        binding.emailEdit.setVisibility(phone ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void setListeners() {
        binding.forgetPasswordText.setOnClickListener(new LoginClickListener(this, 0));
        binding.registerText.setOnClickListener(new LoginClickListener(this, 1));
        binding.loginButton.setOnClickListener(new LoginClickListener(this, 2));
    }

    /**
     * Shows a message with the ok or the error icon; a tip still shown keeps its message.
     */
    public final void showTip(String message, boolean success) {
        // showTip sets no callback, so the fragment keeps whatever callback it had, and none comes
        // from this class.
        if (tipDialog == null) {
            tipDialog = new CommonDialogFragment();
        }
        if (tipDialog.isAdded()) {
            return;
        }
        // Icon, hidden cancel button and message are reset on each show.
        tipDialog.iconRes = success ? R.drawable.ic_ok : R.drawable.ic_error;
        tipDialog.showCancel = false;
        tipDialog.message = message;
        tipDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        EditText emailEdit = ViewFinder.findChildViewById(root, R.id.et_email);
        EditText phoneEdit = ViewFinder.findChildViewById(root, R.id.et_phone);
        PasswordCustomLayout passwordEdit = ViewFinder.findChildViewById(root, R.id.pcl_password);
        AgreementCheckLayout agreement = ViewFinder.findChildViewById(root, R.id.cb_agree);
        TextView loginButton = ViewFinder.findChildViewById(root, R.id.tv_login);
        TextView registerText = ViewFinder.findChildViewById(root, R.id.tv_register);
        TextView forgetPasswordText = ViewFinder.findChildViewById(root, R.id.tv_forget_password);
        // Any of the seven views missing fails the screen here.
        if (emailEdit == null || phoneEdit == null || passwordEdit == null || agreement == null
                || loginButton == null || registerText == null || forgetPasswordText == null) {
            throw new NullPointerException("Missing required view in activity_login");
        }
        // The layout's root must be a ConstraintLayout, or the cast throws.
        return new ActivityLoginBinding((ConstraintLayout) root, emailEdit, phoneEdit, passwordEdit,
                agreement, loginButton, registerText, forgetPasswordText);
    }
}
