/*
 * Dispatches the user info screen's buttons by action code. Codes 0 to 4 open the avatar source,
 * nickname, gender, address and birthday dialogs or pickers. Codes 5 to 7 open the email, phone
 * and password edit screens. Code 8 and any other code ask for confirmation through
 * showConfirmDialog with 1 or 2. The shared dialogs are guarded by isAdded, so a second tap while
 * one is open does nothing.
 */
package settings;

import app.dialog.AvatarDialog;
import app.dialog.EditDialogFragment;
import app.dialog.OptionPickerFragment;
import app.dialog.SelectDialog;

import android.view.View;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.account.EditEmailActivity;
import com.zalverio.audio.ui.account.EditPasswordActivity;
import com.zalverio.audio.ui.account.EditPhoneActivity;
import com.zalverio.audio.ui.dialog.CustomAddressPicker;
import com.zalverio.audio.ui.setting.UserInfoActivity;

import logging.AppLog;


import app.scheduler.ActionRouter;

public final class UserInfoClickListener implements View.OnClickListener {
    public final int action;
    public final UserInfoActivity activity;

    public UserInfoClickListener(UserInfoActivity userInfoActivity, int action) {
        this.action = action;
        this.activity = userInfoActivity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserInfoActivity userInfoActivity = this.activity;
        switch (this.action) {
            case 0:
                SelectDialog selectDialog = userInfoActivity.avatarSourceDialog;
                // Here the listener is set after show. show only schedules the fragment
                // transaction, so the listener is in place before the dialog's views can be
                // tapped.
                if (!selectDialog.isAdded()) {
                    selectDialog.show(userInfoActivity.getSupportFragmentManager(), userInfoActivity.tag);
                    selectDialog.listener = new UserInfoCallback(userInfoActivity);
                    break;
                }
                break;
            case 1:
                EditDialogFragment editDialogFragment = userInfoActivity.nicknameDialog;
                if (!editDialogFragment.isAdded()) {
                    editDialogFragment.title = userInfoActivity.getString(R.string.nickname);
                    editDialogFragment.hint = userInfoActivity.getString(R.string.please_input_nickname);
                    // The entered text goes to UserInfoCallback.onConfirm, which checks its length
                    // before sending it.
                    editDialogFragment.listener = new UserInfoCallback(userInfoActivity);
                    editDialogFragment.show(userInfoActivity.getSupportFragmentManager(), userInfoActivity.tag);
                    break;
                }
                break;
            case 2:
                OptionPickerFragment optionPickerFragment = userInfoActivity.genderPicker;
                if (!optionPickerFragment.isAdded() && userInfoActivity.resumed) {
                    optionPickerFragment.setItems(userInfoActivity.genderOptions);
                    optionPickerFragment.callback = new ActionRouter(16, userInfoActivity);
                    // Preselects the option equal to the gender text now shown in the row. If that
                    // text is not in genderOptions, indexOf gives -1.
                    optionPickerFragment.defaultPosition = userInfoActivity.genderOptions.indexOf(userInfoActivity.binding.yslGender.getRightText().toString());
                    optionPickerFragment.show(userInfoActivity.getSupportFragmentManager(), userInfoActivity.tag);
                    break;
                }
                break;
            case 3:
                // A new address picker is built on each tap, so this case has no isAdded guard.
                CustomAddressPicker customAddressPicker = new CustomAddressPicker(userInfoActivity);
                customAddressPicker.callback = new UserInfoCallback(userInfoActivity);
                customAddressPicker.setTitle(R.string.select_address);
                customAddressPicker.show();
                break;
            case 4:
                AvatarDialog avatarDialog = userInfoActivity.birthdayDialog;
                if (!avatarDialog.isAdded()) {
                    // ActionClickListener 10 sends the picked date through this callback.
                    avatarDialog.callback = new AvatarUploadCallback(userInfoActivity);
                    avatarDialog.show(userInfoActivity.getSupportFragmentManager(), userInfoActivity.tag);
                    break;
                }
                break;
            case 5:
                AppLog.startActivity(userInfoActivity, EditEmailActivity.class);
                break;
            case 6:
                AppLog.startActivity(userInfoActivity, EditPhoneActivity.class);
                break;
            case 7:
                AppLog.startActivity(userInfoActivity, EditPasswordActivity.class);
                break;
            case 8:
                // The first argument tells showConfirmDialog which confirmation this is: 1 here
                // with the account deletion tip, and 2 below with the logout tip.
                userInfoActivity.showConfirmDialog(1, userInfoActivity.getString(R.string.account_deletion_tip));
                break;
            default:
                userInfoActivity.showConfirmDialog(2, userInfoActivity.getString(R.string.logout_tips));
                break;
        }
    }
}
