/*
 * Handles the avatar flow in two roles. As a picker result listener, it takes the real path of the
 * first picked file and asks the view model to upload it. As a UserCallback, it receives that
 * upload's result. On success, the returned url is sent as the new avatar through
 * apiClient.updateAvatar, with an EditUserCallback wrapping a TaskWrapper built on this object. On
 * failure, a modification-failed dialog is shown.
 */
package settings;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.setting.UserInfoActivity;

import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.EditUserCallback;
import app.viewmodel.UserCallback;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import logging.AppLog;

import common.TaskWrapper;

public final class AvatarUploadCallback implements OnResultCallbackListener, UserCallback {
    public final UserInfoActivity activity;

    public AvatarUploadCallback(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onResult(ArrayList arrayList) {
        // Only the first picked item is used. A null or empty list, or a first item with no real
        // path, returns here and nothing is uploaded.
        if (arrayList == null || arrayList.size() <= 0 || TextUtils.isEmpty(((LocalMedia) arrayList.get(0)).realPath)) {
            return;
        }
        String path = ((LocalMedia) arrayList.get(0)).realPath;
        UserInfoActivity userInfoActivity = this.activity;
        userInfoActivity.viewModel.uploadImage(path, new AvatarUploadCallback(userInfoActivity));
    }

    @Override
    public final void onFailure() {
        this.activity.showResultDialog(true, this.activity.getString(R.string.modification_failed), null);
    }

    @Override
    public final void onSuccess(Object obj) {
        String url = (String) obj;
        UserInfoActivity userInfoActivity = this.activity;
        AppLog.debug(userInfoActivity.tag, "url = " + url);
        ImageUploadViewModel viewModel = userInfoActivity.viewModel;
        TaskWrapper taskWrapper = new TaskWrapper(29, this);
        viewModel.apiClient.updateAvatar(url).enqueue(new EditUserCallback(viewModel, taskWrapper, url, 4));
    }
}
