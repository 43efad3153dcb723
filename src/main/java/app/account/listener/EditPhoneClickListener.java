/*
 * The phone-edit screen uses this handler for two buttons, chosen by position. Position 0 needs a
 * non-empty code and an 11-digit phone number, then enqueues verifyAccount with country code "86".
 * Any other position checks only the phone number and calls sendRequest. Each failed check shows a
 * failure dialog and stops before the network call. Outcomes reach the activity later through
 * CallbackDispatcher selector 19 or DeviceActionCallback selector 2.
 */
package app.account.listener;

import android.view.View;

import app.viewmodel.EditUserCallback;
import app.viewmodel.ImageUploadViewModel;

import bluetooth.device.DeviceActionCallback;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.account.EditPhoneActivity;

import datasource.CallbackDispatcher;

import locale.LocaleUtil;

import views.ViewFinder;

import n7.LanguageHelper;

public final class EditPhoneClickListener implements View.OnClickListener {
   public final int position;
   public final EditPhoneActivity activity;

   public EditPhoneClickListener(EditPhoneActivity activity, int position) {
      this.position = position;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EditPhoneActivity editPhoneActivity = this.activity;
      switch (this.position) {
         case 0:
            String phone = String.valueOf((editPhoneActivity.binding.phoneEdit.getText()));
            String vcode = String.valueOf((editPhoneActivity.binding.codeEdit.getText()));
            // The code is validated first, so a blank code hides any phone-format problem until
            // the code is filled in.
            if (ViewFinder.isEmpty(vcode)) {
               editPhoneActivity.showResultDialog(false, editPhoneActivity.getString(R.string.vcode_error), null);
               return;
            }
            if (!ViewFinder.isEmpty(phone)) {
               // Exactly eleven digits and nothing else: "13800000000" passes, while "1380000000"
               // (ten digits) or "+8613800000000" fails. Unlike login and register, the first
               // digit is not required to be 1.
               if (ViewFinder.matches(phone, "^\\d{11}$")) {
                  ImageUploadViewModel accountViewModel = editPhoneActivity.accountViewModel;

                  CallbackDispatcher callback = new CallbackDispatcher(19, editPhoneActivity);
                  accountViewModel.getClass();
                  final String finalCountryCode = "86".replace("+", "");
                  // The same EditUserCallback class and flag 5 serve the email screen; only the
                  // dispatcher selector and the value passed differ.
                  accountViewModel.apiClient.verifyAccount(finalCountryCode, phone, vcode).enqueue(new EditUserCallback(accountViewModel, callback, phone, 5));
                  return;
               } else {
                  editPhoneActivity.showResultDialog(false, editPhoneActivity.getString(R.string.phone_format_error), null);
                  return;
               }
            } else {
               editPhoneActivity.showResultDialog(false, editPhoneActivity.getString(R.string.phone_format_error), null);
               return;
            }
         // No code field is read here. The phone number goes to sendRequest with type "3" and the
         // locale's language code.
         default:
            String phoneToVerify = String.valueOf((editPhoneActivity.binding.phoneEdit.getText()));
            if (!ViewFinder.isEmpty(phoneToVerify)) {
               if (ViewFinder.matches(phoneToVerify, "^\\d{11}$")) {
                  editPhoneActivity.accountViewModel.sendRequest("86", phoneToVerify, String.valueOf(3), String.valueOf(LanguageHelper.getLanguageCode(LocaleUtil.getLocale(editPhoneActivity))), new DeviceActionCallback(2, editPhoneActivity));
                  return;
               } else {
                  editPhoneActivity.showResultDialog(false, editPhoneActivity.getString(R.string.phone_format_error), null);
                  return;
               }
            } else {
               // Empty input and a wrong format produce the same phone_format_error dialog.
               editPhoneActivity.showResultDialog(false, editPhoneActivity.getString(R.string.phone_format_error), null);
               return;
            }
      }
   }
}
