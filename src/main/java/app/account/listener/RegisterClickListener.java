/*
 * The register screen uses this handler for three kinds of button, selected by position. Position
 * 0 checks the phone or email for the chosen account type and requests a verification code through
 * sendRequest. Position 1 runs the full registration checks and then enqueues register with an
 * encrypted password. Any other position opens the login screen. Both network paths report through
 * RegisterCallback, using position 0 for the code request and position 1 for registration.
 */
package app.account.listener;

import android.view.View;

import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.LoginCallback;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.account.LoginActivity;
import com.zalverio.audio.ui.account.RegisterActivity;

import locale.LocaleUtil;

import logging.AppLog;

import views.ViewFinder;

import n7.LanguageHelper;

public final class RegisterClickListener implements View.OnClickListener {
   public final int position;
   public final RegisterActivity activity;

   public RegisterClickListener(RegisterActivity activity, int position) {
      this.position = position;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Assigned only in the registration branch, just before the network call.
      String countryCodeDigits;

      switch (this.position) {
         case 0:
            this.activity.getClass();
            // The send type here is "1", while the phone and email edit screens pass "3" to the
            // same sendRequest.
            String sendType = String.valueOf(1);
            String language = String.valueOf(LanguageHelper.getLanguageCode(LocaleUtil.getLocale(this.activity)));
            // Passed to sendRequest as "86" with no '+' stripping, unlike the registration branch.
            String countryCode = String.valueOf(86);
            String registerType = this.activity.accountType;
            // A null accountType throws NullPointerException here, before the switch.
            registerType.getClass();
            String target = "";
            switch (registerType) {
               case "PHONE":
                  // The phone number comes from tvUserPhoneNumber and the email from tvUserId,
                  // chosen by accountType.
                  target = String.valueOf(this.activity.binding.tvUserPhoneNumber.getText());
                  // Same rule as login: 11 digits with a leading 1, so "13800000000" passes and
                  // "03800000000" fails.
                  if (!ViewFinder.isEmpty(target) && ViewFinder.matches(target, "^[1]\\d{10}$")) {
                     break;
                  }
                  this.activity.showResultDialog(false, this.activity.getString(R.string.phone_format_error), null);
                  return;
               case "EMAIL":
                  target = String.valueOf(this.activity.binding.tvUserId.getText());
                  if (!ViewFinder.isEmpty(target) && ViewFinder.matches(target, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                     break;
                  }
                  this.activity.showResultDialog(false, this.activity.getString(R.string.email_format_error), null);
                  return;
            }
            // The request result is shown by RegisterCallback position 0, which also starts the
            // code countdown on success.
            this.activity.accountViewModel.sendRequest(countryCode, target, sendType, language, new RegisterCallback(this.activity, 0));
            return;
         case 1:
            RegisterActivity registerActivity = this.activity;

            // Unlike login, the agreement is checked before any field, so an unchecked box blocks
            // even a well-formed form.
            if (!registerActivity.binding.cbUserAgreeCheck.checkIcon.isSelected()) {
               ViewFinder.shake(this.activity.binding.cbUserAgreeCheck);
               com.bumptech.glide.AppContext.toast(this.activity, this.activity.getString(R.string.agree_policy_tip));
               return;
            }
            String countryCodeText = String.valueOf(86);
            String vCode = String.valueOf(registerActivity.binding.tvVcode.getText());
            String password = String.valueOf(registerActivity.binding.pclPswd.getText());
            String confirmPassword = String.valueOf(registerActivity.binding.pclPswdConfirm.getText());
            String accountType = registerActivity.accountType;
            accountType.getClass();
            String account = "";
            switch (accountType) {
               case "PHONE":
                  account = String.valueOf(registerActivity.binding.tvUserPhoneNumber.getText());
                  if (!ViewFinder.isEmpty(account) && ViewFinder.matches(account, "^[1]\\d{10}$")) {
                     break;
                  }
                  registerActivity.showResultDialog(false, registerActivity.getString(R.string.phone_format_error), null);
                  return;
               case "EMAIL":
                  account = String.valueOf(registerActivity.binding.tvUserId.getText());
                  if (!ViewFinder.isEmpty(account) && ViewFinder.matches(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                     break;
                  }
                  registerActivity.showResultDialog(false, registerActivity.getString(R.string.email_format_error), null);
                  return;
            }
            // After the account passes, checks run in this order: code present, code longer than 3
            // characters, password format, confirmation format, then equality. The first failure
            // decides the message.
            if (!ViewFinder.isEmpty(vCode)) {
               // "123" is rejected as a code error, while "1234" or longer moves on to the
               // password checks.
               if (vCode.length() > 3) {
                  // The password must be 6 to 16 letters or digits, so "pass12" passes and "pass1"
                  // is too short.
                  if (!ViewFinder.matches(password, "^[0-9a-zA-Z]{6,16}$")) {
                     registerActivity.showResultDialog(false, registerActivity.getString(R.string.password_format_error), null);
                     return;
                  } else if (!ViewFinder.matches(confirmPassword, "^[0-9a-zA-Z]{6,16}$")) {
                     registerActivity.showResultDialog(false, registerActivity.getString(R.string.confirm_password_format_error), null);
                     return;
                  } else if (!password.equals(confirmPassword)) {
                     registerActivity.showResultDialog(false, registerActivity.getString(R.string.two_password_format_error), null);
                     return;
                  } else {
                     ImageUploadViewModel accountViewModel = registerActivity.accountViewModel;

                     RegisterCallback callback = new RegisterCallback(registerActivity, 1);
                     accountViewModel.getClass();
                     // Only the first password is encrypted and sent; the confirmation is used
                     // only for the equality check.
                     final String encryptedPassword = AppLog.encrypt(password);
                     // "86" has no '+', so the digits passed to register stay "86".
                     countryCodeDigits = countryCodeText.replace("+", "");
                     // LoginCallback flag 0 handles the HTTP call and passes the outcome to
                     // RegisterCallback position 1, which shows the registration result.
                     accountViewModel.apiClient.register(countryCodeDigits, account, vCode, encryptedPassword).enqueue(new LoginCallback(callback, 0));
                     return;
                  }
               } else {
                  registerActivity.showResultDialog(false, registerActivity.getString(R.string.vcode_error), null);
                  return;
               }
            } else {
               registerActivity.showResultDialog(false, registerActivity.getString(R.string.vcode_error), null);
               return;
            }
         // Position 2 and any other value outside 0 and 1 open the login screen.
         default:
            this.activity.getClass();
            AppLog.startActivity(this.activity, LoginActivity.class);
            return;
      }
   }
}
