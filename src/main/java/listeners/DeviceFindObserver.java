package listeners;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.zalverio.audio.data.DeviceFindInfo;
import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.ui.DeviceFindGoogleActivity;

import app.viewmodel.DeviceFindViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The find screen's observers: 0 the device (its place and its time, the map centred on it, the distance),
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
                // The time the place was recorded; none before a first record.
                activity.binding.detailText.setText(device == null || device.getLastRecordTime() == 0 ? ""
                        : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(device.getLastRecordTime())));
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
