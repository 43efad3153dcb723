/*
 * One class stands in for several callbacks: a view binding root, a dialog confirm/cancel handler,
 * a user-info result handler and a firmware upgrade listener. Which casts succeed depends on what
 * was passed as target and payload. Upgrade events forward to an IUpgradeCallback payload and keep
 * an OtaViewModel's upgrading flag in step. User results report through a UserInfoCallback's
 * activity. onConfirm uses kind to choose between a location permission request, removing a
 * device, and requesting one permission. Each instance must be built with objects that match the
 * methods called on it, or a ClassCastException follows.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.store.DeviceManager;
import app.device.ui.DeviceListFragment;
import app.dialog.CommonDialogCallback;
import app.scheduler.ActionRouter;
import app.viewmodel.OtaViewModel;
import app.viewmodel.UserCallback;
import bluetooth.device.DeviceConnectionCallback;
import callback.RequestCallback;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.zalverio.audio.R;
import com.zalverio.audio.data.DeviceListItem;
import com.zalverio.audio.ui.setting.UserInfoActivity;
import datasource.CallbackDispatcher;
import settings.UserInfoCallback;
import manager.DeviceTask;

import permissions.PermissionRequest;
import permissions.PermissionLists;
import permissions.PermissionGroups;

public final class TaggedCallback implements androidx.viewbinding.ViewBinding, CommonDialogCallback, UserCallback, IUpgradeCallback {
    // selects which of the merged behaviours this instance performs
    public final int kind;
    /**
     * Its type depends on the role: a root layout, an inner IUpgradeCallback, a DeviceListItem, an
     * address string or a permission name.
     */
    public final Object payload;
    public final Object target;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Works only when payload is a ConstraintLayout. Any other payload throws
        // ClassCastException here.
        return (ConstraintLayout) this.payload;
    }

    public TaggedCallback(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Sets the same fields as the other constructor. The two overloads differ only in argument
     * order.
     */
    public TaggedCallback(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Cancel does nothing, whatever the kind.
     */
    @Override // app.dialog.CommonDialogCallback
    public final void onCancel() {
    }

    /**
     * Forwards to the wrapped callback first, then clears upgrading so the view model no longer
     * reports an upgrade in progress. onError and onStopOTA follow the same order.
     */
    @Override // com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
    public final void onCancelOTA() {
        ((IUpgradeCallback) this.payload).onCancelOTA();
        ((OtaViewModel) this.target).upgrading = false;
    }

    @Override // app.viewmodel.UserCallback
    public final void onFailure() {
        // Reads the failure text from the activity and shows a failed-result dialog. payload is
        // not used on this path.
        UserInfoCallback userInfoCallback = (UserInfoCallback) this.target;
        String string = ((UserInfoCallback) this.target).activity.getString(R.string.modification_failed);
        userInfoCallback.activity.showResultDialog(false, string, null);
    }

    @Override // com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
    public final void onError(BaseError baseError) {
        ((IUpgradeCallback) this.payload).onError(baseError);
        ((OtaViewModel) this.target).upgrading = false;
    }

    /**
     * Only forwards the call. upgrading keeps its current value across a reconnect request.
     */
    @Override // com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
    public final void onNeedReconnect(String address, boolean isNewReconnectWay) {
        ((IUpgradeCallback) this.payload).onNeedReconnect(address, isNewReconnectWay);
    }

    @Override // com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
    public final void onProgress(int type, float progress) {
        ((IUpgradeCallback) this.payload).onProgress(type, progress);
    }

    /**
     * Sets upgrading to true only after the wrapped callback has handled the start.
     */
    @Override // com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
    public final void onStartOTA() {
        ((IUpgradeCallback) this.payload).onStartOTA();
        ((OtaViewModel) this.target).upgrading = true;
    }

    @Override // com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
    public final void onStopOTA() {
        ((IUpgradeCallback) this.payload).onStopOTA();
        ((OtaViewModel) this.target).upgrading = false;
    }

    /**
     * payload holds the new value string, shown in yslNickname after the success dialog.
     */
    @Override // app.viewmodel.UserCallback
    public final void onSuccess(Object obj) {
        // The obj argument is not read.
        UserInfoCallback userInfoCallback = (UserInfoCallback) this.target;
        String string = userInfoCallback.activity.getString(R.string.modification_successful);
        userInfoCallback.activity.showResultDialog(true, string, null);
        userInfoCallback.activity.binding.yslNickname.setRightText((String) this.payload);
    }

    @Override // app.dialog.CommonDialogCallback
    public final void onConfirm() {
        // Kinds 1 and 2 are handled explicitly. Any other kind, including 0, falls through to the
        // single-permission branch, which needs a UserInfoCallback target.
        switch (this.kind) {
            case 1:
                // Kind 1: target is a CallbackDispatcher whose own target is the
                // DeviceListFragment. The permission callback receives this instance and the
                // DeviceListItem payload.
                PermissionRequest request = new PermissionRequest(((DeviceListFragment) ((CallbackDispatcher) this.target).target).getActivity());
                request.permission(PermissionGroups.LOCATION);
                request.request(new RequestCallback(this, 13, (DeviceListItem) this.payload));
                return;
            case 2:
                // Kind 2: payload is a device address string. The device is removed from the
                // stored map and list, and a task for the store is posted to its handler.
                // Listeners then get the new list, the device is disconnected, and the address is
                // removed from the connection history.
                DeviceConnectionCallback deviceConnectionCallback = ((DeviceListFragment) this.target).viewModel.callback;
                String str = (String) this.payload;
                DeviceManager store = DeviceManager.INSTANCE;
                DeviceManager.deviceMap.remove(str);
                DeviceManager.updateDeviceList(DeviceManager.getDeviceList());
                store.handler.post(new DeviceTask(store, 13, str));
                ActionRouter actionRouter = deviceConnectionCallback.uiCallback;
                // uiCallback may be null. In that case no refreshed list is sent on.
                if (actionRouter != null) {
                    actionRouter.onDevicesLoaded(DeviceManager.getDeviceList());
                }
                deviceConnectionCallback.controller.disconnectDevice(bluetooth.util.BluetoothUtils.getRemoteDevice(str));
                DeviceAddrManager.getInstance().removeHistoryBluetoothDevice(str);
                return;
            default:
                UserInfoActivity userInfoActivity = ((UserInfoCallback) this.target).activity;
                PermissionRequest singleRequest = new PermissionRequest(userInfoActivity);
                String permission = (String) this.payload;
                // A null permission, or one already in the list, is not added, so this path never
                // adds a duplicate entry.
                if (permission != null && !PermissionLists.contains(singleRequest.permissions, permission)) {
                    singleRequest.permissions.add(permission);
                }
                singleRequest.request(new ActionRouter(17, this));
                return;
        }
    }
}
