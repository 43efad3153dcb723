package app.ui.listeners;

import com.zalverio.audio.ui.DeviceAddActivity;

/**
 * The scan list's listener: a tap on a row (ActionClickListener 2) connects from this screen.
 */
public final class DeviceAddItemListener {
    public final DeviceAddActivity activity;

    public DeviceAddItemListener(DeviceAddActivity activity) {
        this.activity = activity;
    }
}
