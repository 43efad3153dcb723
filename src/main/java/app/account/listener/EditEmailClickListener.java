/*
 * The email-edit screen uses this handler for two buttons, chosen by position. Position 0 checks
 * the code and email fields and then enqueues verifyAccount. Any other position checks only the
 * email and calls sendRequest. Every failed check shows a failure dialog and returns before any
 * network call, so a request is made only for well-formed input. Results come back asynchronously
 * through callbacks bound to the activity, not through this method.
 */
package app.account.listener;

import android.view.View;

import app.viewmodel.EditUserCallback;
import app.viewmodel.ImageUploadViewModel;

import bluetooth.device.DeviceActionCallback;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.account.EditEmailActivity;

import datasource.CallbackDispatcher;

import locale.LocaleUtil;

import views.ViewFinder;

import n7.LanguageHelper;

public final class EditEmailClickListener implements View.OnClickListener {
   public final int position;
   public final EditEmailActivity activity;

   public EditEmailClickListener(EditEmailActivity editEmailActivity, int position) {
      this.position = position;
      this.activity = editEmailActivity;
   }

   @Override
   public final void onClick(View view) {
      EditEmailActivity editEmailActivity = this.activity;
      switch (this.position) {
         case 0:
            String email = String.valueOf((editEmailActivity.binding.emailEdit.getText()));
            String vcode = String.valueOf((editEmailActivity.binding.codeEdit.getText()));
            // The code is checked before the email, so with both fields blank the user sees the
            // code error rather than the email error.
            if (ViewFinder.isEmpty(vcode)) {
               editEmailActivity.showResultDialog(false, editEmailActivity.getString(R.string.vcode_error), null);
               return;
            }
            if (!ViewFinder.isEmpty(email)) {
               if (ViewFinder.matches(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                  ImageUploadViewModel accountViewModel = editEmailActivity.accountViewModel;

                  CallbackDispatcher callback = new CallbackDispatcher(27, editEmailActivity);
                  accountViewModel.getClass();
                  // Stripping '+' leaves only the digits of the country code; the fixed "86" has
                  // none, so it stays "86".
                  final String finalCountryCode = "86".replace("+", "");
                  // The request only starts here. Its outcome reaches CallbackDispatcher 27 through
                  // EditUserCallback, so nothing after this line sees the result.
                  accountViewModel.apiClient.verifyAccount(finalCountryCode, email, vcode).enqueue(new EditUserCallback(accountViewModel, callback, email, 5));
                  return;
               } else {
                  editEmailActivity.showResultDialog(false, editEmailActivity.getString(R.string.email_format_error), null);
                  return;
               }
            } else {
               // An empty email and a malformed one give the same email_format_error message.
               editEmailActivity.showResultDialog(false, editEmailActivity.getString(R.string.email_format_error), null);
               return;
            }
         // This branch never reads the code field. It passes country "86", the email, the type
         // string "3" and the locale's language code to sendRequest, with DeviceActionCallback
         // selector 1 reporting back to the activity.
         default:
            String emailToVerify = String.valueOf((editEmailActivity.binding.emailEdit.getText()));
            if (!ViewFinder.isEmpty(emailToVerify)) {
               if (ViewFinder.matches(emailToVerify, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                  editEmailActivity.accountViewModel.sendRequest("86", emailToVerify, String.valueOf(3), String.valueOf(LanguageHelper.getLanguageCode(LocaleUtil.getLocale(editEmailActivity))), new DeviceActionCallback(1, editEmailActivity));
                  return;
               } else {
                  editEmailActivity.showResultDialog(false, editEmailActivity.getString(R.string.email_format_error), null);
                  return;
               }
            } else {
               // As in position 0, an empty field and a bad format both map to email_format_error.
               editEmailActivity.showResultDialog(false, editEmailActivity.getString(R.string.email_format_error), null);
               return;
            }
      }
   }
}
