/*
 * The login screen uses this handler for its buttons, picked by position. Position 0 opens
 * password retrieval, and position 1 and every position above 2 open registration. Position 2
 * checks the account for the current login type, then the password format, then the agreement
 * checkbox, in that order. Only then does it show the loading dialog and enqueue an
 * encrypted-password login. The login result reaches the activity asynchronously via LoginCallback
 * wrapping DeviceActionCallback selector 3.
 */
package app.account.listener;

import android.view.View;

import app.dialog.LoadingDialogFragment;
import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.LoginCallback;

import bluetooth.device.DeviceActionCallback;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.account.LoginActivity;
import com.zalverio.audio.ui.account.RegisterActivity;
import com.zalverio.audio.ui.account.RetrievePasswordActivity;

import logging.AppLog;

import views.ViewFinder;

public final class LoginClickListener implements View.OnClickListener {
   public final int position;
   public final LoginActivity activity;

   public LoginClickListener(LoginActivity activity, int position) {
      this.position = position;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      LoginActivity loginActivity = this.activity;
      switch (this.position) {
         case 0:
            loginActivity.getClass();
            Class<RetrievePasswordActivity> cls = RetrievePasswordActivity.class;
            AppLog.startActivity(loginActivity, cls);
            return;
         case 1:
            loginActivity.getClass();
            Class<RegisterActivity> cls2 = RegisterActivity.class;
            AppLog.startActivity(loginActivity, cls2);
            return;
         case 2:
            String password = String.valueOf((loginActivity.binding.passwordEdit.getText()));
            String loginType = loginActivity.loginType;
            // getClass() on a null loginType throws NullPointerException here, so the type must be
            // set before this button can be used.
            loginType.getClass();
            String account = "";
            switch (loginType) {
               case "PHONE":
                  account = String.valueOf((loginActivity.binding.phoneEdit.getText()));
                  // The phone must be 11 digits starting with 1: "13800000000" passes, while
                  // "23800000000" or a 10-digit number fails.
                  if (!ViewFinder.isEmpty(account) && ViewFinder.matches(account, "^[1]\\d{10}$")) {
                     break;
                  }
                  loginActivity.showTip(loginActivity.getString(R.string.phone_format_error), false);
                  return;
               case "EMAIL":
                  account = String.valueOf((loginActivity.binding.emailEdit.getText()));
                  if (!ViewFinder.isEmpty(account) && ViewFinder.matches(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                     break;
                  }
                  loginActivity.showTip(loginActivity.getString(R.string.email_format_error), false);
                  return;
            }
            // The password must be 6 to 16 ASCII letters or digits: "abc123" passes, "abc12" is
            // too short and "abc_123" has a disallowed character.
            if (!ViewFinder.matches(password, "^[0-9a-zA-Z]{6,16}$")) {
               loginActivity.showTip(loginActivity.getString(R.string.password_format_error), false);
               return;
            } else if (!loginActivity.binding.agreement.checkIcon.isSelected()) {
               ViewFinder.shake(loginActivity.binding.agreement);
               com.bumptech.glide.AppContext.toast(loginActivity, loginActivity.getString(R.string.agree_policy_tip));
               return;
            } else {
               // The account type string sent to login is "1" in both the phone and email cases.
               String accountType = String.valueOf(1);
               LoadingDialogFragment loadingDialogFragment = loginActivity.loadingDialog;
               // Checking isAdded stops a second show of the same fragment when the button is
               // tapped again while a login is pending.
               if (!loadingDialogFragment.isAdded())
                  loadingDialogFragment.show(loginActivity.getSupportFragmentManager(), loginActivity.tag);

               ImageUploadViewModel accountViewModel = loginActivity.accountViewModel;

               DeviceActionCallback callback = new DeviceActionCallback(3, loginActivity);
               accountViewModel.getClass();
               final String countryCode = "86".replace("+", "");
               // Only the encrypted form of the password is passed to the login call.
               final String encryptedPassword = AppLog.encrypt(password);
               // LoginCallback flag 1 handles the response and forwards it to the activity through
               // DeviceActionCallback selector 3.
               accountViewModel.apiClient.login(accountType, countryCode, account, encryptedPassword).enqueue(new LoginCallback(callback, 1));
               return;
            }
         // Any position other than 0, 1 or 2 opens registration, the same as position 1.
         default:
            loginActivity.getClass();
            Class<RegisterActivity> cls3 = RegisterActivity.class;
            AppLog.startActivity(loginActivity, cls3);
      }
   }
}
