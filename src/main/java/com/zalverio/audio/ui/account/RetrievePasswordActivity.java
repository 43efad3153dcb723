/*
 * Builds the password-retrieval screen in the same shape as registration. createBinding inflates
 * and verifies the layout, and initViews chooses the input mode. setListeners connects the
 * retrieve and code buttons to a click listener built over this activity. Because accountType is
 * final and set to EMAIL, the email inputs are the ones shown. One text watcher is shared by the
 * account and code inputs, so typing in either field triggers it, and results go through a single
 * reused dialog fragment.
 */
package com.zalverio.audio.ui.account;

import app.dialog.CommonDialogCallback;
import app.dialog.CommonDialogFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.FormTextWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;
import com.zalverio.audio.view.PasswordCustomLayout;

import timer.CodeCountDownTimer;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.databinding.ActivityRetrievePasswordBinding;

import app.viewmodel.ImageUploadViewModel;

import app.account.listener.RetrievePasswordClickListener;

import views.ViewFinder;

/**
 * 找回密码页面
 */
public class RetrievePasswordActivity extends BaseActivity<ActivityRetrievePasswordBinding> {
    public static final int DEFAULT_TYPE;
    /**
     * Final, so unlike registration it is not read from stored user state, and the switch in
     * initViews always takes the EMAIL case.
     */
    public final String accountType = "EMAIL";
    /**
     * Same construction as the registration timer except for the last argument, and cancelled in
     * onDestroy.
     */
    public final CodeCountDownTimer codeTimer = new CodeCountDownTimer(this, 60000L, 1000L, 4);
    /**
     * Created on the first showResultDialog call and kept for reuse, so a value set by one call
     * stays until a later call overwrites it.
     */
    public CommonDialogFragment resultDialog;
    public ImageUploadViewModel accountViewModel;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public final void initViews() {
        // A ViewModelProvider scoped to this activity returns the same ImageUploadViewModel across
        // configuration changes.
        accountViewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);

        // Each branch sets all four views, so the layout's initial visibilities never decide what
        // is shown.
        switch (this.accountType) {
            case "EMAIL":
                binding.clUserEmail.setVisibility(View.VISIBLE);
                binding.tvUserId.setVisibility(View.VISIBLE);


                binding.llUserPhone.setVisibility(View.GONE);
                binding.tvUserPhoneNumber.setVisibility(View.GONE);
                break;

            case "PHONE":
                binding.clUserEmail.setVisibility(View.GONE);
                binding.tvUserId.setVisibility(View.GONE);

                binding.llUserPhone.setVisibility(View.VISIBLE);
                binding.tvUserPhoneNumber.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void setListeners() {
        // The int chooses what the shared listener does: 1 for the retrieve button, 0 for the code
        // button. Keep these values in step with RetrievePasswordClickListener.
        binding.tvRetrievePassword.setOnClickListener(new RetrievePasswordClickListener(this, 1));
        binding.tvGetVcode.setOnClickListener(new RetrievePasswordClickListener(this, 0));
        // A single watcher instance is attached to both inputs, so an edit in either field reaches
        // the same object. This activity and 3 are simply passed to it.
        FormTextWatcher textWatcher = new FormTextWatcher(this, 3);
        binding.tvUserId.addTextChangedListener(textWatcher);
        binding.tvVcode.addTextChangedListener(textWatcher);
    }


    /**
     * 显示结果弹窗
     */
    public final void showResultDialog(boolean iconSuccess, String charSequence,
                                       CommonDialogCallback callback) {
        if (null == resultDialog) {
            resultDialog = new CommonDialogFragment();
        }
        // A result that arrives while the dialog is still attached is dropped, not shown after the
        // current one closes.
        if (resultDialog.isAdded()) {
            return;
        }

        resultDialog.iconRes = iconSuccess ? R.drawable.ic_ok : R.drawable.ic_error;
        resultDialog.showCancel = false;
        resultDialog.message = charSequence;
        // A null callback keeps whatever callback an earlier call left on the reused fragment.
        if (null != callback) {
            resultDialog.callback = callback;
        }
        // Adding the fragment here is what makes isAdded true for the next call until the dialog
        // is removed.
        resultDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the root is returned unattached.
        View root = getLayoutInflater().inflate(R.layout.activity_retrieve_password, null, false);
        // Holds the ID under test, so the thrown message names the first view found missing.
        int missingId;
        // 依次查找必需的视图，缺少任何一个时报告第一个缺失的 ID
        found:
        {
            // The checks run in a fixed order, and the first null stops them. For example, if
            // cl_code and tv_title are both missing, the error names cl_code.
            missingId = R.id.cl_code;
            if (ViewFinder.findChildViewById(root, missingId) == null) {
                break found;
            }
            missingId = R.id.cl_user_code;
            if (ViewFinder.findChildViewById(root, missingId) == null) {
                break found;
            }
            missingId = R.id.cl_user_email;
            LinearLayout clUserEmail = ViewFinder.findChildViewById(root, missingId);
            if (clUserEmail == null) {
                break found;
            }
            missingId = R.id.cl_user_pswd;
            if (ViewFinder.findChildViewById(root, missingId) == null) {
                break found;
            }
            missingId = R.id.ll_title_confirm_pswd;
            if (ViewFinder.findChildViewById(root, missingId) == null) {
                break found;
            }
            missingId = R.id.ll_user_account;
            if (ViewFinder.findChildViewById(root, missingId) == null) {
                break found;
            }
            missingId = R.id.ll_user_phone;
            LinearLayout llUserPhone = ViewFinder.findChildViewById(root, missingId);
            if (llUserPhone == null) {
                break found;
            }
            missingId = R.id.pcl_pswd;
            PasswordCustomLayout pclPswd = ViewFinder.findChildViewById(root, missingId);
            if (pclPswd == null) {
                break found;
            }
            missingId = R.id.pcl_pswd_confirm;
            PasswordCustomLayout pclPswdConfirm = ViewFinder.findChildViewById(root, missingId);
            if (pclPswdConfirm == null) {
                break found;
            }
            // title_bar, like cl_code and tv_title, must exist in the layout but is not passed to
            // the binding.
            missingId = R.id.title_bar;
            if (ViewFinder.findChildViewById(root, missingId) == null) {
                break found;
            }
            missingId = R.id.tv_get_vcode;
            TextView tvGetVcode = ViewFinder.findChildViewById(root, missingId);
            if (tvGetVcode == null) {
                break found;
            }
            missingId = R.id.tv_retrieve_password;
            TextView tvRetrievePassword = ViewFinder.findChildViewById(root, missingId);
            if (tvRetrievePassword == null) {
                break found;
            }
            missingId = R.id.tv_title;
            if (ViewFinder.findChildViewById(root, missingId) == null) {
                break found;
            }
            missingId = R.id.tv_user_id;
            EditText tvUserId = ViewFinder.findChildViewById(root, missingId);
            if (tvUserId == null) {
                break found;
            }
            missingId = R.id.tv_user_phone_number;
            EditText tvUserPhoneNumber = ViewFinder.findChildViewById(root, missingId);
            if (tvUserPhoneNumber == null) {
                break found;
            }
            missingId = R.id.tv_vcode;
            EditText tvVcode = ViewFinder.findChildViewById(root, missingId);
            if (tvVcode == null) {
                break found;
            }
            missingId = R.id.view_confirm_pswd_cut;
            View viewConfirmPswdCut = ViewFinder.findChildViewById(root, missingId);
            if (viewConfirmPswdCut == null) {
                break found;
            }
            missingId = R.id.view_email_cut;
            View viewEmailCut = ViewFinder.findChildViewById(root, missingId);
            if (viewEmailCut == null) {
                break found;
            }
            missingId = R.id.view_pswd_cut;
            View viewPswdCut = ViewFinder.findChildViewById(root, missingId);
            if (viewPswdCut == null) {
                break found;
            }
            missingId = R.id.view_vcode_cut;
            View viewVcodeCut = ViewFinder.findChildViewById(root, missingId);
            if (viewVcodeCut == null) {
                break found;
            }
            // The arguments are positional and must match the binding constructor's order. The
            // root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ActivityRetrievePasswordBinding((ConstraintLayout) root, clUserEmail,
                    llUserPhone, pclPswd, pclPswdConfirm, tvGetVcode, tvRetrievePassword,
                    tvUserId, tvUserPhoneNumber, tvVcode, viewConfirmPswdCut, viewEmailCut, viewPswdCut,
                    viewVcodeCut);
        }
        // Reached only after a break on a null lookup. getResourceName gives the package:type/name
        // form used in the NullPointerException message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The code button's countdown stops with the screen. */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        codeTimer.cancel();
    }
}
