/*
 * Acts as a shared callback object whose fields mean different things depending on which
 * constructor built it and which interface method runs. As a media-picker listener it fills in a
 * missing width or height from the file itself, then hands the list to the listener held in
 * source. As a failure, success or file callback it updates a device list or user-info screen, or
 * forwards a file path to a key-value listener. Built through getInstance, it instead wraps the
 * app's private shared preferences and their editor for string reads and writes.
 */
package app.device.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.luck.picture.lib.entity.LocalMedia;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.setting.UserInfoActivity;

import app.viewmodel.UserCallback;
import files.FileCallback;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import media.MediaSize;
import settings.UserInfoCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class CallbackAdapter implements OnResultCallbackListener, UserCallback, FileCallback {

    public static CallbackAdapter instance;
    public final int kind;
    public final Object target;
    public final Object source;

    /**
     * Takes source before kind, while the constructor at the bottom takes target first and kind
     * last, so swapping the two calls swaps the roles of source and target.
     */
    public CallbackAdapter(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    /**
     * Builds the preference-backed instance lazily on first call and returns the same one
     * afterwards, so every caller writes through one shared Editor.
     */
    public static CallbackAdapter getInstance() {
        if (instance == null) {
            instance = new CallbackAdapter();
        }
        return instance;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            LocalMedia localMedia = (LocalMedia) it.next();
            // A zero in either dimension counts as unknown, so an item reported as 0 by 1080 gets
            // both values replaced; items that are neither image nor video keep their zeros.
            if (localMedia.width == 0 || localMedia.height == 0) {
                boolean isHasImage = com.bumptech.glide.UiUtils.isImage(localMedia.mimeType);
                // Only this picker path needs target to be a Context, since it is used to read the
                // image or video dimensions from the media path.
                Context context = (Context) this.target;
                if (isHasImage) {
                    MediaSize size = com.bumptech.glide.UiUtils.getImageSize(context, localMedia.path);
                    localMedia.width = size.width;
                    localMedia.height = size.height;
                } else if (com.bumptech.glide.UiUtils.isVideo(localMedia.mimeType)) {
                    MediaSize size = com.bumptech.glide.UiUtils.getVideoSize(context, localMedia.path);
                    localMedia.width = size.width;
                    localMedia.height = size.height;
                }
            }
        }
        ((OnResultCallbackListener) this.source).onResult(arrayList);
    }

    @Override
    public void onFailure() {
        // Kind 0 expects source to be a DeviceListFragment whose progress dialog is open; every
        // other kind expects a UserInfoCallback and shows the modification-failed dialog.
        switch (this.kind) {
            case 0:
                DeviceListFragment deviceListFragment = (DeviceListFragment) this.source;
                deviceListFragment.progressDialog.dismiss();
                com.bumptech.glide.AppContext.toast(deviceListFragment.requireContext(), deviceListFragment.getString(R.string.device_connect_fail));
                return;
            default:
                UserInfoCallback userInfoCallback = (UserInfoCallback) this.source;
                UserInfoActivity userInfoActivity = userInfoCallback.activity;
                String message = userInfoActivity.getString(R.string.modification_failed);
                userInfoActivity.showResultDialog(true, message, null);
                return;
        }

    }

    @Override
    public void onFileReady(File file, String source) {
        // When no listener was given, a finished file is dropped silently; a failure is reported
        // to the same listener as the source key with a null path.
        if (this.target != null) {
            ((OnKeyValueResultCallbackListener) this.target).onCallback(source, file.getAbsolutePath());
        }
    }

    @Override
    public void onFileError(String source) {
        OnKeyValueResultCallbackListener listener = (OnKeyValueResultCallbackListener) this.target;
        if (listener != null) {
            listener.onCallback(source, null);
        }
    }


    // Instance backed by the app's shared preferences
    public CallbackAdapter() {
        this.kind = 4;
        this.target = com.bumptech.glide.AppContext.context.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE);
        // The editor is created once here and reused by putStringPref for every write.
        this.source = ((SharedPreferences) this.target).edit();
    }

    public String getStringPref(String key, String defaultValue) {
        return ((SharedPreferences) this.target).getString(key, defaultValue);
    }

    public void putStringPref(String key, String value) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.source;
        editor.putString(key, value);
        // apply commits to memory at once and writes to disk in the background, so a later
        // getStringPref already sees the new value.
        editor.apply();
    }

    @Override
    public void onSuccess(Object obj) {
        Boolean bool = (Boolean) obj;
        UserInfoCallback userInfoCallback = (UserInfoCallback)this.source;
        UserInfoActivity userInfoActivity = userInfoCallback.activity;
        // Here target holds the new address text, which is shown in the address row before the
        // success dialog appears.
        userInfoActivity.binding.yslAddress.setRightText((String) target);
        userInfoCallback.activity.showResultDialog(true, userInfoCallback.activity.getString(R.string.modification_successful), null);
    }

    /**
     * Same fields as the first three-argument constructor, with the arguments in target, source,
     * kind order.
     */
    public CallbackAdapter(Object target, Object source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }
}
