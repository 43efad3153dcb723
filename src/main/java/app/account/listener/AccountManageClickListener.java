/*
 * Three controls on the account-management screen share this click handler, and the position fixed
 * at construction picks the action. Position 0 shows a confirmation dialog with the
 * account-deletion tip. Position 1 opens the phone-edit screen, and every other value opens the
 * password-edit screen. The only state it reads or changes is on the activity it holds.
 */
package app.account.listener;

import android.view.View;

import app.dialog.CommonDialogFragment;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.account.AccountManageActivity;
import com.zalverio.audio.ui.account.EditPasswordActivity;
import com.zalverio.audio.ui.account.EditPhoneActivity;

import datasource.CallbackDispatcher;

import logging.AppLog;

public final class AccountManageClickListener implements View.OnClickListener {
   public final int position;
   public final AccountManageActivity activity;

   public AccountManageClickListener(AccountManageActivity accountManageActivity, int position) {
      this.position = position;
      this.activity = accountManageActivity;
   }

   @Override
   public final void onClick(View view) {
      AccountManageActivity accountmanageactivity = this.activity;
      switch (this.position) {
         case 0:
            // The dialog is created once and kept on the activity, so repeated taps reuse one
            // fragment and only refresh its title, message and callback.
            if (accountmanageactivity.deleteDialog == null) {
               accountmanageactivity.deleteDialog = new CommonDialogFragment();
            }

            accountmanageactivity.deleteDialog.title = accountmanageactivity.getString(R.string.tips);
            accountmanageactivity.deleteDialog.message = accountmanageactivity.getString(R.string.account_deletion_tip);
            CommonDialogFragment commonDialogFragment = accountmanageactivity.deleteDialog;
            // The callback is replaced on every show. It is bound to this activity with selector
            // 17, so the dialog's result goes back through CallbackDispatcher.
            commonDialogFragment.callback = new CallbackDispatcher(17, accountmanageactivity);
            commonDialogFragment.show(accountmanageactivity.getSupportFragmentManager(), accountmanageactivity.tag);
            return;
         case 1:
            accountmanageactivity.getClass();
            Class<EditPhoneActivity> cls = EditPhoneActivity.class;
            AppLog.startActivity(accountmanageactivity, cls);
            return;
         // Any position other than 0 or 1, including negative values, lands here.
         default:
            accountmanageactivity.getClass();
            Class<EditPasswordActivity> cls2 = EditPasswordActivity.class;
            AppLog.startActivity(accountmanageactivity, cls2);
            return;
      }
   }
}
