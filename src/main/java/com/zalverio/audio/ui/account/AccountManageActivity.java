/*
 * Three rows share AccountManageClickListener, told apart by the number passed with this activity:
 * 0 for the delete-account text, 1 for the phone row, 2 for the password row. The listener gets
 * this activity, whose public viewModel and deleteDialog fields it can use; deleteDialog is never
 * assigned in this class.
 */
package com.zalverio.audio.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

import app.account.listener.AccountManageClickListener;
import app.databinding.ActivityAccountManageBinding;
import app.dialog.CommonDialogFragment;
import app.viewmodel.ImageUploadViewModel;

import views.ViewFinder;

/**
 * 账号管理: change phone, change password, delete the account.
 */
public class AccountManageActivity extends BaseActivity<ActivityAccountManageBinding> {
    public CommonDialogFragment deleteDialog;
    public ImageUploadViewModel viewModel;

    @Override
    public final void initViews() {
        // Activity-scoped, so the same view model survives a configuration change.
        viewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void setListeners() {
        binding.deleteAccountText.setOnClickListener(new AccountManageClickListener(this, 0));
        binding.editPhoneLayout.setOnClickListener(new AccountManageClickListener(this, 1));
        binding.editPasswordLayout.setOnClickListener(new AccountManageClickListener(this, 2));
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_account_manage, null, false);
        LinearLayout editPhoneLayout = ViewFinder.findChildViewById(root, R.id.ll_edit_phone);
        LinearLayout editPasswordLayout = ViewFinder.findChildViewById(root, R.id.ll_edit_password);
        TextView deleteAccountText = ViewFinder.findChildViewById(root, R.id.tv_delete_account);
        // A missing row or text fails the screen here rather than at a later click.
        if (editPhoneLayout == null || editPasswordLayout == null || deleteAccountText == null) {
            throw new NullPointerException("Missing required view in activity_account_manage");
        }
        // The layout's root must be a ConstraintLayout, or the cast throws.
        return new ActivityAccountManageBinding((ConstraintLayout) root, editPhoneLayout, editPasswordLayout,
                deleteAccountText);
    }
}
