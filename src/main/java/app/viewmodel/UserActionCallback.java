/*
 * Handles replies to three account requests, chosen by the operation code: 0 is logged as
 * submitFeedback, 1 as deleteUser, and any other value as editPassword. Each outcome is reported
 * through one UserCallback. On error code 0, the deleteUser branch resets the shared login state
 * in UserInfoHolder and the stored token preference. The editPassword branch passes the whole
 * CommonResponse on, whatever its error code.
 */
package app.viewmodel;

import com.zalverio.audio.data.response.CommonResponse;
import com.bumptech.glide.AppState;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import app.account.store.UserInfoHolder;
import app.device.ui.CallbackAdapter;
import logging.AppLog;

public final class UserActionCallback implements Callback {
    public final int operation;
    public final UserCallback callback;

    public UserActionCallback( UserCallback callback, int operation) {
        this.operation = operation;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // The default label comes first, but switch matching does not depend on order; any code
        // other than 0 and 1 logs as editPassword, and code 0 fails without logging.
        switch (this.operation) {
            default:
                AppLog.error("UserViewModel", "editPassword " + throwable);
                this.callback.onFailure();
                return;
            case 1:
                AppLog.error("UserViewModel", "deleteUser " + throwable);
                this.callback.onFailure();
                return;
            case 0:
                this.callback.onFailure();
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String message2 ;
        switch (this.operation) {
            // onSuccess gets the full CommonResponse whenever a body exists, even with a nonzero
            // error code, so the caller must read getErrorCode to know whether the password
            // changed.
            default:
                AppLog.error("UserViewModel", "editPassword " + response);
                CommonResponse data2 = (CommonResponse) response.body();
                if (data2 == null) {
                    this.callback.onFailure();
                } else {
                    this.callback.onSuccess(data2);
                    if (data2.getErrorCode() == 0) {
                        AppLog.error("UserViewModel", "editPassword SUCCESS " + data2.getMessage());
                    } else {
                        AppLog.warn("UserViewModel", "editPassword error " + data2.getMessage());
                    }
                }
                return;
            case 1:
                String message3 = "deleteUser response ";
                AppLog.error("UserViewModel", "deleteUser " + response);
                CommonResponse data = (CommonResponse) response.body();
                if (data == null) {
                    this.callback.onFailure();
                } else {
                    AppLog.error("UserViewModel", message3 + data);
                    if (data.getErrorCode() == 0) {
                        // Clear the logged-in state and the stored token
                        AppState state = UserInfoHolder.userState;
                        // Only the active flag and the token are reset, in memory and in the
                        // user_token preference; this happens before onSuccess, so the caller
                        // already sees the logged-out state.
                        state.active = false;
                        state.token = "";
                        CallbackAdapter.getInstance().putStringPref("user_token", "");
                        this.callback.onSuccess(Boolean.TRUE);
                    } else {
                        this.callback.onFailure();
                    }
                }
                return;
            case 0:
                message2 ="submitFeedback ";
                // Only this branch tests isSuccessful first; an HTTP error fails without a log
                // line, and a rejected submission logs its server message before failing.
                if (response.isSuccessful()) {
                    CommonResponse data3 = (CommonResponse) response.body();
                    if (data3 == null) {
                        this.callback.onFailure();
                    } else if (data3.getErrorCode() == 0) {
                        this.callback.onSuccess(Boolean.TRUE);
                    } else {
                        AppLog.warn("UserViewModel", message2 + "error " + data3.getMessage());
                        this.callback.onFailure();
                    }
                } else {
                    this.callback.onFailure();
                }
                return;
        }
    }
}
