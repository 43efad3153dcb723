package app.core;

import android.content.Intent;

import com.zalverio.audio.ui.DeviceAddActivity;
import com.zalverio.audio.ui.DeviceSelectActivity;

import app.device2.MultiHolder;
import device.DeviceType;
import permissions.PermissionCallback;

/**
 * Kind 9: once the scan permissions are granted, the scan screen opens for the chosen product, as
 * the product choice does when nothing is missing.
 */
public final class ActionListener implements PermissionCallback {
    public final MultiHolder holder;
    public final int kind;
    public final Object type;

    public ActionListener(MultiHolder holder, int kind, Object type) {
        this.holder = holder;
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final void onResult(boolean granted) {
        if (!granted) {
            return;
        }
        DeviceSelectActivity activity = (DeviceSelectActivity) this.holder.third;
        Intent intent = new Intent(activity, DeviceAddActivity.class);
        intent.putExtra("filter_pid", ((DeviceType) this.type).getProductId());
        activity.startActivityForResult(intent, 1);
    }
}
