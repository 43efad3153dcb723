/*
 * Holds several unrelated roles in one class, chosen by which constructor is used and which fields
 * are filled: a view binding for a map-marker layout, a dialog callback that starts a permission
 * request on confirm, and an RCSP action callback that reports a device-rename result and stores
 * the new name. The three Object slots mean different things in each role, and each method casts
 * them to the types it expects.
 */
package app.device2;

import app.dialog.CommonDialogCallback;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.zalverio.audio.R;
import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.ui.DeviceSelectActivity;

import java.util.HashMap;
import java.util.HashSet;

import app.account.store.DeviceCallback;
import app.account.store.DeviceManager;
import app.core.ActionListener;
import logging.AppLog;
import device.DeviceType;
import manager.DeviceTask;
import views.ViewFinder;
import bluetooth.device.ResultCallback;
import permissions.PermissionRequest;

public final class MultiHolder implements ViewBinding, OnRcspActionCallback, CommonDialogCallback {

    /**
     * Read only by getRoot: 21 returns the root as a ConstraintLayout, and any other value returns
     * it as a LinearLayout.
     */
    public final int kind;
    /**
     * In the dialog role, first holds the permission array, second the DeviceType and third the
     * DeviceSelectActivity. In the rename role, first is the ResultCallback and second the new
     * name.
     */
    public Object first;
    public Object second;
    public Object third;

    public static MultiHolder inflate(LayoutInflater inflater) {
        View systemView = inflater.inflate(R.layout.view_map_marker, null, false);
        // imageId is reassigned before each lookup, so the exception below names the first image
        // view that could not be found.
        int imageId = R.id.iv_device_image;
        ImageView ivDeviceImage = ViewFinder.findChildViewById(systemView, imageId);
        if(ivDeviceImage != null) {
            imageId = R.id.iv_map_marker;
            ImageView ivMapMarker = ViewFinder.findChildViewById(systemView, imageId);
            if(ivMapMarker != null) {
                // Kind 22 makes getRoot return the root as a LinearLayout.
                return new MultiHolder(((LinearLayout)systemView), ivDeviceImage, ivMapMarker, 22, 0);
            }
        }

        throw new NullPointerException("Missing required view with ID: " + systemView.getResources().getResourceName(imageId));
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final View getRoot() {
        switch(this.kind) {
            case 21: {
                // A value in first of any other type throws ClassCastException here.
                return (ConstraintLayout)this.first;
            }
            default: {
                return (LinearLayout)this.first;
            }
        }
    }

    @Override
    public final void onConfirm() {
        DeviceSelectActivity activity = (DeviceSelectActivity)this.third;
        PermissionRequest permissionRequest = new PermissionRequest(activity);
        permissionRequest.permission((String[])this.first);
        DeviceType deviceType = (DeviceType)this.second;
        // The ActionListener gets code 9 and the device type, and handles the outcome of the
        // permission request.
        permissionRequest.request(new ActionListener(this, 9, deviceType));
    }

    @Override
    public final void onError(BluetoothDevice bluetoothDevice, BaseError error) {
        ((ResultCallback)this.first).onResult(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(BluetoothDevice bluetoothDevice, Object result) {
        AppLog.debug("DeviceRenameModelImpl", "configDeviceName onSuccess = " + result);
        ((ResultCallback)this.first).onResult(Boolean.TRUE);
        HashMap hashMap0 = DeviceManager.deviceMap;
        DeviceManager manager = DeviceManager.INSTANCE;
        DeviceInfo current = manager.getCurrentDevice();
        if(current != null) {
            String mac = current.getMac();
            String newName = (String)this.second;
            DeviceInfo device = DeviceManager.findDevice(mac);
            // A 33-character name still produces TRUE above, but it is not saved and no callback
            // is notified.
            if(device != null && !ViewFinder.isEmpty(newName) && newName.length() <= 32) {
                device.setDeviceName(newName);
                // The DeviceTask with code 12 runs later on the manager's handler, while the
                // listeners below are called at once on this thread.
                manager.handler.post(new DeviceTask(manager, 12, device));
                for(DeviceCallback callback : (HashSet<DeviceCallback>)DeviceManager.callbacks) {
                    callback.onDeviceChanged(device);
                }
            }
        }
    }

    /**
     * Arguments are stored out of order: observer goes to third, stub to first and data to second,
     * which matches what onConfirm reads.
     */
    public MultiHolder(Object observer, Object stub, Object data, int kind) {
        this.kind = kind;
        this.third = observer;
        this.first = stub;
        this.second = data;
    }

    public MultiHolder(Object first, Object second, Object third, int kind, int flags) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
