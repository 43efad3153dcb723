/*
 * A Retrofit callback serves two register-screen requests, chosen by position: 0 for the
 * verification-code request and any other value for registration. Network failure and non-2xx
 * responses show a fixed failure message. A 2xx response with a null body also shows that fixed
 * message, and a nonzero error code shows the text that ResponseCode maps it to. Only errorCode 0
 * counts as success. On success, position 0 disables the get-code control and starts codeTimer.
 * The registration path passes a follow-up task to the success dialog.
 */
package app.account.listener;

import com.zalverio.audio.R;
import com.zalverio.audio.data.response.CommonResponse;
import com.zalverio.audio.data.response.ResponseCode;
import com.zalverio.audio.ui.account.RegisterActivity;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import logging.AppLog;

import common.TaskWrapper;

public final class RegisterCallback implements Callback {
   public final int position;
   public final RegisterActivity activity;

   public RegisterCallback(RegisterActivity registerActivity, int position) {
      this.position = position;
      this.activity = registerActivity;
   }

   @Override
   public final void onFailure(Call call, Throwable throwable) {
      RegisterActivity activity = this.activity;
      switch (this.position) {
         case 0:
            // Only the verification-code path logs the throwable's message; the registration
            // failure shows its dialog without logging.
            AppLog.error(this.activity.tag, "error = " + throwable.getMessage());
            activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
            return;
         default:
            String message = activity.getString(R.string.register_fail);
            activity.showResultDialog(false, message, null);
            return;
      }
   }

   @Override
   public final void onResponse(Call call, Response response) {
      RegisterActivity activity = this.activity;
      switch (this.position) {
         case 0:
            // Retrofit's isSuccessful is true only for HTTP status codes 200 to 299; anything else
            // goes to the generic failure at the bottom.
            if (response.isSuccessful()) {
               CommonResponse body = (CommonResponse) response.body();
               AppLog.debug(activity.tag, "sendVerifyCode = " + body);
               if (body != null && body.getErrorCode() == 0) {
                  // The get-code control is disabled before codeTimer starts, and nothing in this
                  // method turns it back on.
                  activity.binding.tvGetVcode.setEnabled(false);
                  activity.codeTimer.start();
                  activity.showResultDialog(true, activity.getString(R.string.get_vcode_success), null);
                  return;
               } else if (body == null) {
                  activity.showResultDialog(false, activity.getString(R.string.get_vcode_failed), null);
                  return;
               } else {
                  // A body with a nonzero error code shows the message ResponseCode maps for that
                  // code, not the generic failure text.
                  activity.showResultDialog(false, ResponseCode.getCodeString(activity, body.getErrorCode()), null);
                  return;
               }
            } else {
               String message = activity.getString(R.string.get_vcode_failed);
               activity.showResultDialog(false, message, null);
               return;
            }
         default:
            if (response.isSuccessful()) {
               CommonResponse commonResponse = (CommonResponse) response.body();
               AppLog.debug(activity.tag, "registerUser commonResponse = " + commonResponse);
               if (commonResponse != null && commonResponse.getErrorCode() == 0) {
                  // Only a successful registration gets a follow-up action. TaskWrapper selector
                  // 25 holds this callback and is handed to the result dialog, while failures pass
                  // null.
                  TaskWrapper taskWrapper = new TaskWrapper(25, this);
                  activity.showResultDialog(true, activity.getString(R.string.register_success), taskWrapper);
                  return;
               } else if (commonResponse == null) {
                  activity.showResultDialog(false, activity.getString(R.string.register_fail), null);
                  return;
               } else {
                  activity.showResultDialog(false, ResponseCode.getCodeString(activity, commonResponse.getErrorCode()), null);
                  return;
               }
            } else {
               // Non-2xx registration responses reuse the register_fail text, the same as a
               // network failure.
               String string = activity.getString(R.string.register_fail);
               activity.showResultDialog(false, string, null);
               return;
            }
      }
   }
}
