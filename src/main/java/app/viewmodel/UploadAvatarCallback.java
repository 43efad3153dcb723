/*
 * Reduces a file upload reply to one result for a UserCallback. On success the caller gets only
 * the path string from the response's file data. A network failure, a missing body, a nonzero
 * error code or missing file data all end in onFailure with no detail, logged under the editAvatar
 * or uploadPic labels.
 */
package app.viewmodel;

import com.zalverio.audio.data.response.UploadFileResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import logging.AppLog;

public final class UploadAvatarCallback implements Callback {
    public final UserCallback callback;


    public UploadAvatarCallback(UserCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        AppLog.error("UserViewModel", "editAvatar " + throwable);
        this.callback.onFailure();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String message2 = "uploadPic ";
        AppLog.error("UserViewModel", message2 + response);
        // A missing payload or file data and a nonzero error code all end in onFailure.
        UploadFileResponse data = (UploadFileResponse) response.body();
        if (data == null) {
            this.callback.onFailure();
            return;
        }
        AppLog.error("UserViewModel", message2 + "response " + data);
        if (data.getErrorCode() != 0) {
            this.callback.onFailure();
        } else {
            UploadFileResponse.UploadFileData data4 = data.getData();
            if (data4 != null) {
                // Only the path is passed on; the rest of the upload response is dropped.
                this.callback.onSuccess(data4.getPath());
            } else {
                this.callback.onFailure();
            }
        }
    }
}
