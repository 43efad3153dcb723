/*
 * Serves as a dialog, LiveData and media-picker callback whose target is cast to a different
 * screen type in each method. Dialog results branch on kind to open location settings, log out or
 * return to the login screen. Picked images are added to the feedback screen's list, capped at
 * three, and each one is uploaded. A Boolean observed from the white-noise screen sets its play
 * button's selected state.
 */
package app.device.ui;

import android.content.Intent;
import android.provider.Settings;

import androidx.lifecycle.Observer;

import com.luck.picture.lib.entity.LocalMedia;
import com.zalverio.audio.ui.HomeActivity;
import com.zalverio.audio.ui.account.LoginActivity;
import com.zalverio.audio.ui.setting.FeedbackActivity;
import com.zalverio.audio.ui.setting.SettingsActivity;

import app.account.store.ActivityStack;
import app.account.store.UserInfoHolder;
import app.databinding.TaggedResultCallback;
import app.databinding.WhiteNoiseBinding;
import app.dialog.CommonDialogCallback;
import app.viewmodel.DeviceFindViewModel;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import requests.ApiResultCallback;
import settings.UserInfoCallback;
import logging.AppLog;

import java.util.ArrayList;

public final class EventAdapter implements CommonDialogCallback, Observer, OnResultCallbackListener {

    public final int kind;
    public final Object target;

    public EventAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel() {
        // Kinds 0, 2 and 3 ignore cancel; any other kind treats target as a UserInfoCallback and
        // returns to login, closing the current screen and HomeActivity.
        switch (this.kind) {
            case 0:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                UserInfoCallback userInfoCallback = (UserInfoCallback) this.target;
                AppLog.startActivity(userInfoCallback.activity, LoginActivity.class);
                userInfoCallback.activity.finish();
                ActivityStack.instance.finishActivity(HomeActivity.class);
        }
    }

    @Override
    public void onResult(ArrayList arrayList) {
        int i = 0;
        // Caps the feedback list at three images: with one already held and five picked, min(5, 2)
        // gives 2, so only the first two are added; with three or more held the loop does not run.
        int remaining = Math.min(arrayList.size(), 3 - ((FeedbackActivity) this.target).imagePaths.size());
        while (true) {
            if (i >= remaining) {
                break;
            }
            // The compressed file path is stored and uploaded, not the original path.
            String imagePath = ((LocalMedia) arrayList.get(i)).compressPath;
            ((FeedbackActivity) this.target).imagePaths.add(imagePath);
            ((FeedbackActivity) this.target).imageUploadViewModel.uploadImage(imagePath, new TaggedResultCallback(this, 2, imagePath));
            i++;
        }
        ((FeedbackActivity) this.target).refreshImages();
    }

    /**
     * Reads holder only to dereference it, so a null holder throws NullPointerException here.
     */
    public void checkDispatch() {
        ((DeviceFindViewModel) this.target).holder.getClass();
    }

    @Override
    public void onChanged(Object obj) {
        Boolean isShow = (Boolean) obj;
        ((WhiteNoiseBinding) ((WhiteNoiseFragment) this.target).binding).ivPlayOrPause.setSelected(isShow);
    }

    @Override
    public void onConfirm() {
        int intent = this.kind;
        switch (intent) {
            case 0:
                DeviceListFragment deviceListFragment = (DeviceListFragment) this.target;
                deviceListFragment.requireContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                return;
            case 3:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // The logout request is only enqueued; local user state and the stored token are
                // cleared right away without waiting for its response.
                settingsActivity.viewModel.apiClient.logout().enqueue(new ApiResultCallback(5, settingsActivity.viewModel));
                UserInfoHolder.userState.active = false;
                UserInfoHolder.userState.token = "";
                // Writes an empty user_token through the shared preference instance so the cleared
                // token persists after restart.
                CallbackAdapter.getInstance().putStringPref("user_token", "");
                AppLog.startActivity(settingsActivity, LoginActivity.class);
                settingsActivity.finish();
                ActivityStack.instance.finishActivity(HomeActivity.class);
                return;
            // Any kind other than 0 and 3 returns to login the same way the cancel path does.
            default:
                UserInfoCallback userInfoCallback = (UserInfoCallback) this.target;
                AppLog.startActivity(userInfoCallback.activity, LoginActivity.class);
                userInfoCallback.activity.finish();
                ActivityStack.instance.finishActivity(HomeActivity.class);
        }
    }
}
