/*
 * Acts for the user info screen as picker result listener, edit dialog listener and request
 * callback. A picked image goes to the view model for upload, with AvatarUploadCallback taking the
 * result. A confirmed nickname is checked and then sent through changeNickname. onSuccess and
 * onFailure show a result dialog, with an EventAdapter passed on success.
 */
package settings;

import android.text.TextUtils;

import app.device.ui.EventAdapter;

import com.luck.picture.lib.entity.LocalMedia;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.setting.UserInfoActivity;

import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.EditUserCallback;
import app.viewmodel.UserCallback;

import java.util.ArrayList;

import app.databinding.TaggedCallback;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import app.dialog.EditDialogListener;

import views.ViewFinder;

public final class UserInfoCallback implements UserCallback, OnResultCallbackListener, EditDialogListener {
    public final UserInfoActivity activity;

    public UserInfoCallback(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList arrayList) {
        // Same first-item rule as the avatar flow: a null list, an empty list or an empty real
        // path means nothing is uploaded.
        if (arrayList == null || arrayList.size() <= 0 || TextUtils.isEmpty(((LocalMedia) arrayList.get(0)).realPath)) {
            return;
        }
        String path = ((LocalMedia) arrayList.get(0)).realPath;
        UserInfoActivity userInfoActivity = this.activity;
        AvatarUploadCallback avatarUploadCallback = new AvatarUploadCallback(userInfoActivity);
        userInfoActivity.viewModel.uploadImage(path, avatarUploadCallback);
    }

    @Override
    public void onConfirm(String nickname) {
        ImageUploadViewModel viewModel = this.activity.viewModel;
        // The TaggedCallback is built before validation, so a rejected nickname goes through the
        // same failure path as a failed request. For example, an empty name or a 21-character name
        // calls onFailure with no network call.
        TaggedCallback taggedCallback = new TaggedCallback(this, nickname, 4);
        // Nickname must be non-empty and at most 20 characters
        if (!ViewFinder.isEmpty(nickname) && nickname.length() <= 20) {
            viewModel.apiClient.changeNickname(nickname).enqueue(new EditUserCallback(viewModel, taggedCallback, nickname, 0));
        } else {
            taggedCallback.onFailure();
        }
    }

    @Override
    public void onFailure() {
        this.activity.showResultDialog(false, this.activity.getString(R.string.delete_failed), null);
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.showResultDialog(true, this.activity.getString(R.string.delete_successfully), new EventAdapter(4, this));
    }
}
