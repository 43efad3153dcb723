/*
 * Handles the server's reply to one request, choosing the branch by an operation code fixed at
 * construction. Codes 0 to 5 are profile edits: on error code 0 they write the value they carry
 * into the shared user info in UserInfoHolder, and they report to a UserCallback. Any other code,
 * including the 6 set by the second constructor, is a file download: the reply and the value are
 * handed to a DownloadTask on a new thread, and errors go to an IUpgradeCallback. The stored user
 * info changes only when the server returns error code 0.
 */
package app.viewmodel;

import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.zalverio.audio.data.response.CommonResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import app.account.store.UserInfoHolder;
import app.databinding.TaggedCallback;
import binding.KeyFunctionItemBinding;
import common.TaskWrapper;
import logging.AppLog;
import task.DownloadTask;

public final class EditUserCallback implements Callback {
    /**
     * Selects the branch in both onFailure and onResponse, and also decides which interface the
     * callback field is cast to.
     */
    public final int operation;
    public final Object owner;
    /**
     * Typed as Object because its real type depends on operation: UserCallback for codes 0 to 5,
     * IUpgradeCallback for any other code; a mismatch throws ClassCastException at the cast.
     */
    public final Object callback;
    /**
     * For codes 0 to 5 this is the new field value written into the user info on success; for
     * other codes it is the first argument to DownloadTask.
     */
    public final String value;

    public EditUserCallback(ImageUploadViewModel owner, UserCallback callback, String value, int operation) {
        this.operation = operation;
        this.owner = owner;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Every profile code ends in UserCallback.onFailure with no detail, so the caller cannot
        // tell a network error from any other failure; code 4 is the only one that logs nothing
        // first.
        switch (this.operation) {
            case 3:
                AppLog.error("UserViewModel", "editUserBirth " + throwable);
                ((UserCallback)this.callback).onFailure();
                return;
            case 2:
                AppLog.error("UserViewModel", "editNickname " + throwable);
                ((UserCallback)this.callback).onFailure();
                return;
            case 1:
                AppLog.error("UserViewModel", "editNickname " + throwable);
                ((UserCallback)this.callback).onFailure();
                return;
            case 0:
                AppLog.error("UserViewModel", "editNickname " + throwable);
                ((UserCallback)this.callback).onFailure();
                return;
            case 4:
                ((UserCallback)this.callback).onFailure();
                return;
            case 5:
                AppLog.error("UserViewModel", "editPhone " + throwable);
                ((UserCallback)this.callback).onFailure();
                return;
            // Reached by any code outside 0 to 5, such as 6 from the second constructor, which
            // reports a fresh BaseError.
            default:
                ((IUpgradeCallback)this.callback).onError(new BaseError());
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String message;
        // Retrofit's body() is null for a non-2xx reply, so in the profile branches an HTTP error
        // takes the same onFailure path as a missing payload.
        switch (this.operation) {
            case 5:
                AppLog.error("UserViewModel", "editPhone " + response );
                CommonResponse data5 = (CommonResponse) response.body();
                if (data5 == null ) {
                    ((UserCallback)this.callback).onFailure();
                } else {
                    ((UserCallback)this.callback).onSuccess(data5);
                    // onSuccess has already received the whole CommonResponse, even when the error
                    // code is nonzero, so the caller must check the code itself; the user name is
                    // stored only for code 0.
                    if (data5.getErrorCode() == 0) {
                        AppLog.error("UserViewModel", "editPhone SUCCESS " + data5.getMessage());
                        UserInfoHolder.userState.getUserInfo().setUserName(this.value);
                    } else {
                        AppLog.warn("UserViewModel", "editPhone error " + data5.getMessage());
                    }
                }
                return;
            case 4:
                String message3 = "editAvatar response ";
                AppLog.error("UserViewModel", "editAvatar " + response );
                CommonResponse data4 = (CommonResponse) response.body();
                if (data4 == null ) {
                    ((UserCallback)this.callback).onFailure();
                } else {
                    AppLog.error("UserViewModel", message3 + response );
                    // Unlike code 5, this branch reports Boolean.TRUE only for error code 0 and
                    // calls onFailure otherwise, after storing value as the icon URL.
                    if (data4.getErrorCode() == 0) {
                        UserInfoHolder.userState.getUserInfo().setIconUrl(this.value);
                        ((UserCallback)this.callback).onSuccess(Boolean.TRUE);
                    } else {
                        ((UserCallback)this.callback).onFailure();
                    }
                }
                return;
            // Codes 3, 2, 1 and 0 share one pattern: a null body fails, error code 0 stores value
            // into one user info field (birth, location, sex, nickname) and then reports
            // Boolean.TRUE, and any other code logs a warning and fails.
            case 3:
                AppLog.error("UserViewModel", "editUserBirth " + response);
                CommonResponse data3 = (CommonResponse) response.body();
                if (data3 == null) {
                    ((UserCallback)this.callback).onFailure();
                } else if (data3.getErrorCode() == 0) {
                    AppLog.error("UserViewModel", "editUserBirth SUCCESS " + data3.getMessage());
                    UserInfoHolder.userState.getUserInfo().setBirth(this.value);
                    ((UserCallback)this.callback).onSuccess(Boolean.TRUE);
                } else {
                    AppLog.warn("UserViewModel", "editUserBirth error " + data3.getMessage());
                    ((UserCallback)this.callback).onFailure();
                }
                return;
            case 2:
                AppLog.error("UserViewModel", "editUserLocation " + response);
                CommonResponse data2 = (CommonResponse) response.body();
                if (data2 == null) {
                    ((UserCallback)this.callback).onFailure();
                } else if (data2.getErrorCode() == 0) {
                    AppLog.error("UserViewModel", "editUserLocation SUCCESS " + data2.getMessage());
                    UserInfoHolder.userState.getUserInfo().setLocation(this.value);
                    ((UserCallback)this.callback).onSuccess(Boolean.TRUE);
                } else {
                    AppLog.warn("UserViewModel", "editUserLocation error " + data2.getMessage());
                    ((UserCallback)this.callback).onFailure();
                }
                return;
            case 1:
                message = "editUserGender ";
                AppLog.error("UserViewModel", message + response);
                CommonResponse data1 = (CommonResponse) response.body();
                if (data1 == null) {
                    ((UserCallback)this.callback).onFailure();
                } else if (data1.getErrorCode() == 0) {
                    AppLog.error("UserViewModel", message + "SUCCESS " + data1.getMessage());
                    UserInfoHolder.userState.getUserInfo().setSex(this.value);
                    ((UserCallback)this.callback).onSuccess(Boolean.TRUE);
                } else {
                    AppLog.warn("UserViewModel", message + "error " + data1.getMessage());
                    ((UserCallback)this.callback).onFailure();
                }
                return;
            case 0:
                AppLog.error("UserViewModel", "editNickname " + response);
                CommonResponse data = (CommonResponse) response.body();
                if (data == null) {
                    ((UserCallback)this.callback).onFailure();
                } else if (data.getErrorCode() == 0) {
                    AppLog.error("UserViewModel", "editNickname SUCCESS " + data.getMessage());
                    UserInfoHolder.userState.getUserInfo().setNickName(this.value);
                    ((UserCallback)this.callback).onSuccess(Boolean.TRUE);
                } else {
                    AppLog.warn("UserViewModel", "editNickname error " + data.getMessage());
                    ((UserCallback)this.callback).onFailure();
                }
                return;
            default:
                AppLog.error("OtaModelImpl", "downloadUpgradeFile code = " + response.code());
                // The download starts only when the response is ready and has a body. Otherwise
                // the callback hears an error, as for a failed call.
                if (response.isSuccessful() && response.body() != null) {
                    TaskWrapper task = new TaskWrapper(18, this);
                    // The download runs on its own thread, so this callback returns without
                    // waiting for it; the task receives the Response itself, not only its body.
                    new Thread(new DownloadTask(this.value, task, response, 16)).start();
                } else {
                    ((IUpgradeCallback)this.callback).onError(new BaseError());
                }
        }
    }

    /**
     * Fixes operation at 6, which no case names, so both methods take their default branch; the
     * TaggedCallback is cast to IUpgradeCallback there.
     */
    public EditUserCallback(KeyFunctionItemBinding owner, String userSetting, TaggedCallback callback) {
        this.operation = 6;
        this.owner = owner;
        this.value = userSetting;
        this.callback = callback;
    }
}
