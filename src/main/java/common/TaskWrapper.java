/*
 * One object serves as dialog callback, LiveData observer, device-command callback and
 * user-operation callback. The kind fixed at construction picks the branch each method takes, and
 * target carries the object that branch casts and acts on. Each branch casts target to its own
 * type, so a wrapper must be built with the target its kind expects, or the cast throws
 * ClassCastException. Methods that do not switch on kind act the same for every wrapper.
 */
package common;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.provider.Settings;

import androidx.lifecycle.Observer;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.setting.UserInfoActivity;

import app.account.listener.RegisterCallback;
import app.account.store.OtaUpdater;
import app.databinding.WhiteNoiseBinding;
import app.device.ui.DeviceListFragment;
import app.device.ui.WhiteNoiseFragment;
import app.dialog.CommonDialogCallback;
import app.viewmodel.EditUserCallback;
import app.viewmodel.UserCallback;
import binding.KeyFunctionItemBinding;
import settings.AvatarUploadCallback;
import logging.AppLog;

/**
 * Merged callback: 15 holds the ring-state router of the find screen in target, 16 holds nothing,
 * 17 answers the EQ query (the EQ itself reaches the EQ model as an event), 18 upgrades from the downloaded firmware file, 25 closes registration after its success dialog, 26
 * opens the Bluetooth settings, 27 shows the white-noise play state, 29 reports the avatar change.
 */
public final class TaskWrapper implements CommonDialogCallback, Observer, OnRcspActionCallback, UserCallback {
    /**
     * Every switch below compares this with literal values, and any value that is not matched
     * falls to the default branch.
     */
    public final int kind;
    /**
     * The one-argument constructor leaves this null; only onCancel and the two-argument device
     * callbacks never read it.
     */
    public Object target;

    public TaskWrapper(int kind) {
        this.kind = kind;
    }

    public TaskWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfirm() {
        // Kind 25 finishes the registration screen's activity. Every other kind treats target as
        // the device list fragment and opens the system Bluetooth settings with that fragment's
        // context.
        switch (this.kind) {
            case 25:
                ((RegisterCallback) this.target).activity.finish();
                return;
            default:
                ((DeviceListFragment) this.target).requireContext().startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                return;
        }
    }

    /**
     * Cancelling the dialog does nothing for any kind.
     */
    @Override
    public final void onCancel() {
    }

    /**
     * This does not switch on kind, so target must be a white-noise fragment. Boolean.TRUE.equals
     * makes a null value show the not-playing state instead of throwing.
     */
    @Override
    public final void onChanged(Object isPlaying) {
        ((WhiteNoiseBinding) ((WhiteNoiseFragment) this.target).binding).ivPlayOrPause.setSelected(Boolean.TRUE.equals(isPlaying));
    }

    @Override
    public final void onSuccess(BluetoothDevice device, Object info) {
        // The reply only says the query went out; the EQ itself reaches the model's onEqChange.
        AppLog.debug("EqModelImpl", "getEqInfo onSuccess " + info);
    }

    /**
     * An error from the EQ query is only logged; no retry or screen change follows.
     */
    @Override
    public final void onError(BluetoothDevice device, BaseError error) {
        AppLog.debug("EqModelImpl", "getEqInfo onError " + error);
    }

    @Override
    public final void onSuccess(Object result) {
        // Kind 18 receives the downloaded firmware path as result and starts the upgrade with it.
        // Every other kind takes the avatar-upload success path: it shows a success dialog, then
        // reloads the user info.
        switch (this.kind) {
            case 18: {
                EditUserCallback download = (EditUserCallback) this.target;
                ((OtaUpdater) ((KeyFunctionItemBinding) download.owner).otaUpdater).upgrade((String) result, (IUpgradeCallback) download.callback);
                return;
            }
            default: {
                UserInfoActivity activity = ((AvatarUploadCallback) this.target).activity;
                activity.showResultDialog(true, activity.getString(R.string.modification_successful), null);
                activity.refreshUserInfo();
                return;
            }
        }
    }

    @Override
    public final void onFailure() {
        // A failed kind-18 download reaches the upgrade callback's onError with a new BaseError
        // from the OTA library, not the Bluetooth library's BaseError used in onError above.
        switch (this.kind) {
            case 18:
                ((IUpgradeCallback) ((EditUserCallback) this.target).callback).onError(new com.jieli.jl_bt_ota.model.base.BaseError());
                return;
            default: {
                // On failure the user info is not reloaded, so the screen keeps what it showed
                // before.
                UserInfoActivity activity = ((AvatarUploadCallback) this.target).activity;
                activity.showResultDialog(false, activity.getString(R.string.modification_failed), null);
                return;
            }
        }
    }
}
