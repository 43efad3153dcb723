/*
 * Wraps another Retrofit callback and always forwards both failures and responses to it unchanged.
 * Operation 0 only logs a registration reply before forwarding. Any other code treats the reply as
 * a login: on a successful HTTP status with error code 0, it marks the shared user state in
 * UserInfoHolder active. It then saves the token and user info both in that state and as string
 * preferences before forwarding.
 */
package app.viewmodel;

import com.zalverio.audio.data.response.LoginResponse;
import com.zalverio.audio.data.response.UserInfo;
import com.bumptech.glide.AppState;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import app.account.store.UserInfoHolder;
import app.device.ui.CallbackAdapter;
import json.JsonHelper;
import logging.AppLog;

/**
 * 登录回调
 */
public final class LoginCallback implements Callback {
    public final int operation;
    public final Callback delegate;

    public LoginCallback(Callback delegate, int operation) {
        this.operation = operation;
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Both branches forward the same way, so the operation code makes no difference on
        // failure.
        switch (this.operation) {
            case 0:
                this.delegate.onFailure(call, throwable);
                return;
            default:
                this.delegate.onFailure(call, throwable);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.operation) {
            case 0:
                AppLog.error("UserViewModel", "registerUser response = " + response);
                this.delegate.onResponse(call, response);
                return;
            default:
                AppLog.error("UserViewModel", "login = " + response);
                if (response.isSuccessful()) {
                    LoginResponse data = (LoginResponse) response.body();
                    AppLog.error("UserViewModel", "login data = " + data);
                    if (data != null && data.getErrorCode() == 0) {
                        AppState state = UserInfoHolder.userState;
                        state.active = true;
                        String token = data.getData().getToken();
                        // A null token or null user info leaves the earlier stored value in place,
                        // while active is still set to true.
                        if (token != null) {
                            state.token = token;
                            CallbackAdapter.getInstance().putStringPref("user_token", token);
                        }
                        UserInfo userInfo = data.getData().getUserInfo();
                        if (userInfo != null) {
                            state.userInfo = userInfo;
                            CallbackAdapter.getInstance().putStringPref("user_info", JsonHelper.instance.toJson(userInfo));
                        }
                    }
                }
                // Runs after the state writes, so the delegate sees the updated user state; it
                // runs even when the login was rejected, so the delegate must check the reply
                // itself.
                this.delegate.onResponse(call, response);
        }
    }
}
