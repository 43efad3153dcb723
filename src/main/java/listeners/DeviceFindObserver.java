package listeners;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.zalverio.audio.data.DeviceFindInfo;
import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.ui.DeviceFindGoogleActivity;

import app.viewmodel.DeviceFindViewModel;

/**
 * The find screen's observers: 0 the device (its place, the map centred on it, the distance),
 * 1 the end of ringing (the switch), 2 the phone's location (the distance), 3 the compass (the arrow).
 */
public final class DeviceFindObserver implements Observer {
    public final DeviceFindGoogleActivity activity;
    public final int kind;

    public DeviceFindObserver(DeviceFindGoogleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        DeviceFindGoogleActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                DeviceInfo device = (DeviceInfo) value;
                activity.binding.subtitleText.setText(activity.viewModel.getDeviceLocation());
                Pair<Double, Double> location = DeviceFindViewModel.parseLocation(device);
                if (location != null) {
                    activity.moveCameraTo(location.first, location.second);
                }
                activity.updateDistanceText();
                return;
            }
            case 1:
                // Only the end of ringing is shown; the switch is on already while it rings.
                if (!((DeviceFindInfo) value).isRinging()) {
                    activity.binding.switchView.setChecked(false);
                }
                return;
            case 2:
                activity.updateDistanceText();
                return;
            default:
                activity.binding.iconView.setRotation((Float) value);
                return;
        }
    }
}
