package app.device.ui;

import android.content.Intent;
import android.graphics.RectF;

import androidx.lifecycle.Observer;

import com.luck.picture.lib.entity.LocalMedia;
import com.zalverio.audio.ui.HomeActivity;
import com.zalverio.audio.ui.account.LoginActivity;
import com.zalverio.audio.ui.setting.FeedbackActivity;
import com.zalverio.audio.ui.setting.SettingsActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import app.account.store.ActivityStack;
import app.account.store.UserInfoHolder;
import app.databinding.TaggedResultCallback;
import app.databinding.WhiteNoiseBinding;
import app.device2.PoolItem;
import app.device2.PooledRequest;
import app.dialog.CommonDialogCallback;
import app.viewmodel.DeviceFindViewModel;
import crop.CropFragment;
import files.FileCallback;
import files.FileResultListener;
import gesture.ScrollGestureListener;
import picker.MediaResultListener;
import requests.ApiResultCallback;
import settings.UserInfoCallback;
import logging.AppLog;
import wheel.WheelScrollListener;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;

/**
 * Multi-role callback like CallbackAdapter. The kind and the constructor used decide the runtime
 * type of target.
 */
public final class EventAdapter implements CommonDialogCallback, Observer, FileCallback, MediaResultListener, WheelScrollListener, ScrollGestureListener {

    public final int kind;
    public final Object target;

    public EventAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel() {
        // Kinds 0, 2 and 3 ignore a cancel. Any other kind treats cancel like confirm: it opens
        // login, finishes the current screen, then finishes HomeActivity.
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
        int i2 = 0;
        // Caps the feedback screen at 3 images in total. For example, with 1 already held and 5
        // picked, only 2 are added. With 3 or more held, nothing is added.
        int remaining = Math.min(arrayList.size(), 3 - ((FeedbackActivity) this.target).imagePaths.size());
        while (true) {
            if (i2 >= remaining) {
                break;
            }
            String str = ((LocalMedia) arrayList.get(i2)).e;
            ((FeedbackActivity) this.target).imagePaths.add(str);
            ((FeedbackActivity) this.target).imageUploadViewModel.uploadImage(str, new TaggedResultCallback(this, 2, str));
            i2++;
        }
        ((FeedbackActivity) this.target).refreshImages();
    }

    @Override
    public void onDismissed() {
    }

    public PooledRequest obtainRequest(int charNumericValue, Class charType) {
        // Reuses a pooled request when one is queued, otherwise creates one. Key and type are
        // overwritten either way, so no stale values survive reuse.
        PoolItem request = ((Queue<PoolItem>) this.target).poll();
        if (request == null) {
            request = new PooledRequest(this);
        }
        ((PooledRequest) request).key = charNumericValue;
        ((PooledRequest) request).type = charType;
        return (PooledRequest) request;
    }

    @Override
    public void onFileReady(File file, String str) {
        Object obj = this.target;
        if (((FileResultListener) obj) != null) {
            ((FileResultListener) obj).onFileResult(str, file.getAbsolutePath());
        }
    }

    public void checkDispatch() {
        ((DeviceFindViewModel) this.target).holder.getClass();
    }

    @Override
    public void zoomBy(float f) {
        CropFragment cropFragment = (CropFragment) this.target;
        // Each unit of f moves the scale by (max - min) / 15000. For example, a range of 9 and f =
        // 1500 changes it by 0.9. Positive f passes the absolute scale, centred on the crop rect.
        if (f > 0.0f) {
            GestureCropImageView gestureCropImageView = cropFragment.cropImageView;
            float maxScale = ((CropFragment) this.target).cropImageView.getMaxScale() - ((CropFragment) this.target).cropImageView.getMinScale();
            RectF rectF = gestureCropImageView.v;
            gestureCropImageView.o((maxScale / 15000.0f) * f + gestureCropImageView.getCurrentScale(), rectF.centerX(), rectF.centerY());
            return;
        }

        GestureCropImageView gestureCropImageView = cropFragment.cropImageView;
        float maxScale = cropFragment.cropImageView.getMaxScale() - cropFragment.cropImageView.getMinScale();
        RectF rectF = gestureCropImageView.v;
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        float scale = (maxScale / 15000.0f) * f + gestureCropImageView.getCurrentScale();
        // For negative f, the new scale is applied as a ratio of the current one, and skipped
        // entirely if it would fall below the minimum.
        if (scale >= gestureCropImageView.getMinScale()) {
            gestureCropImageView.n(scale / gestureCropImageView.getCurrentScale(), centerX, centerY);
        }
    }

    @Override
    public void onChanged(Object obj) {
        Boolean isShow = (Boolean) obj;
        int defaultMode = WhiteNoiseFragment.defaultMode;
        ((WhiteNoiseBinding) ((WhiteNoiseFragment) this.target).binding).toggleButton.setSelected(isShow);
    }

    @Override
    public void fitCropToBounds() {
        ((CropFragment)this.target).cropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public void onFileError(String str) {
        FileResultListener callback = (FileResultListener) this.target;
        if (callback != null) {
            callback.onFileResult(str, null);
        }
    }

    @Override
    public void onConfirm() {
        int intent = this.kind;
        switch (intent) {
            case 0:
                DeviceListFragment deviceListFragment = (DeviceListFragment) this.target;
                // Opens the system location settings screen.
                deviceListFragment.requireContext().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            case 3:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // The logout request is only enqueued. Local state, the stored token and the
                // screens are cleared without waiting for its result.
                settingsActivity.viewModel.apiClient.logout().enqueue(new ApiResultCallback(5, settingsActivity.viewModel));
                UserInfoHolder.userState.a_5 = false;
                UserInfoHolder.userState.b = "";
                CallbackAdapter.getInstance().putStringPref("user_token", "");
                AppLog.startActivity(settingsActivity, LoginActivity.class);
                settingsActivity.finish();
                ActivityStack.instance.finishActivity(HomeActivity.class);
                return;
            default:
                UserInfoCallback userInfoCallback = (UserInfoCallback) this.target;
                AppLog.startActivity(userInfoCallback.activity, LoginActivity.class);
                userInfoCallback.activity.finish();
                ActivityStack.instance.finishActivity(HomeActivity.class);
        }
    }

    @Override
    public void resetCrop() {
        ((CropFragment)this.target).cropImageView.j();
    }

    public EventAdapter(int i, byte[] bArr) {
        this.kind = 8;
        // The buffer shares bArr rather than copying it and reads big-endian. i must be between 0
        // and bArr.length, or limit throws IllegalArgumentException.
        this.target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bArr).order(ByteOrder.BIG_ENDIAN)).limit(i);
    }

    public EventAdapter() {
        this.kind = 10;
        // Initial capacity only, since the deque grows past 20. This kind supplies the queue that
        // obtainRequest polls.
        this.target = new ArrayDeque(20);
    }
}
