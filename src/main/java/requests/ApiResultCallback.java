package requests;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import logging.AppLog;

/**
 * Kind 5: the logout reply. The session is already cleared when the request is sent, so the
 * reply is only logged.
 */
public final class ApiResultCallback implements Callback {
    public final int kind;
    public final Object target;

    public ApiResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        AppLog.debug("UserViewModel", "logout response " + response.body());
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        AppLog.debug("UserViewModel", "logout " + throwable);
    }
}
