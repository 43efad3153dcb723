package app.viewmodel;

import com.zalverio.audio.data.response.UploadFileResponse;

import app.device.MultiModeWorker;
import app.device.Request;
import app.device.ResponseCallback;
import logging.AppLog;

public final class UploadAvatarCallback implements ResponseCallback {
    public final UserCallback callback;


    public UploadAvatarCallback(UserCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Request call, Throwable throwable) {
        AppLog.error("UserViewModel", "editAvatar " + throwable);
        this.callback.onFailure();
    }

    @Override
    public final void onResponse(Request call, MultiModeWorker response) {
        String message2 = "uploadPic ";
        AppLog.error("UserViewModel", message2 + response);
        // A missing payload and a nonzero error code both end in onFailure.
        UploadFileResponse data = (UploadFileResponse) response.payloadC;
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
                // The success result is the server's file path string, not the response object.
                this.callback.onSuccess(data4.getPath());
            }
        }
    }
}
