package app.account.store;

import com.bumptech.glide.AppState;
import com.zalverio.audio.data.response.UserInfo;
import com.zalverio.audio.data.response.UserInfoResponse;

import json.JsonHelper;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import app.device.ui.CallbackAdapter;
import logging.AppLog;

/**
 * On success, stores the user on the shared AppState and caches it as JSON under "user_info".
 */
public final class UserInfoCallback implements Callback {
    public final AppState userState;

    public UserInfoCallback(AppState userState) {
        this.userState = userState;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        AppLog.error("LoginManager", "getUserInfoFromNet error");
        // Only a transport failure clears active. An unsuccessful response or a null body returns
        // without touching it.
        userState.active = false;
    }

    @Override
    public void onResponse(Call call, Response response) {
        AppLog.debug("LoginManager", "getUserInfoFromNet response = " + response);
        if (!response.isSuccessful()) {
            return;
        }
        UserInfoResponse infoReponse = (UserInfoResponse) response.body();
        if (infoReponse == null) {
            AppLog.error("LoginManager", "getUserInfoFromNet error");
            return;
        }
        AppLog.debug("LoginManager", "getUserInfoFromNet info  " + infoReponse);
        // A non-zero error code leaves active and the cached user unchanged.
        if (infoReponse.getErrorCode() == 0) {
            userState.active = true;
            UserInfo userinfo = infoReponse.getData().getUserInfo();
            // A null user info still sets active but keeps the previous user and the cached JSON.
            if (userinfo != null) {
                userState.userInfo = userinfo;
                CallbackAdapter.getInstance().putStringPref("user_info", JsonHelper.instance.toJson(userinfo));
            }
        }
    }
}
