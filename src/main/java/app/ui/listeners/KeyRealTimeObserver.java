/*
 * One Observer class for four LiveData feeds of the real-time key screen, told apart by kind and
 * writing into the activity's binding. Values arrive untyped and are cast per kind, so each
 * instance must observe the feed that matches its kind.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.zalverio.audio.data.BatteryInfo;
import com.zalverio.audio.ui.KeyRealTimeSettingActivity;

import app.databinding.ActivityKeyRealTimeSettingBinding;

/**
 * The real-time screen's observers: 0 the connection (the screen closes when it drops), 1 the
 * batteries, 2 the music volume in percent (on the mute row), 3 the earphone image.
 */
public final class KeyRealTimeObserver implements Observer {
    public final KeyRealTimeSettingActivity activity;
    /**
     * Any kind other than 0, 1 and 2 is handled as the image feed.
     */
    public final int kind;

    public KeyRealTimeObserver(KeyRealTimeSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        ActivityKeyRealTimeSettingBinding binding = this.activity.binding;
        switch (this.kind) {
            case 0:
                // Only false closes the screen, and true is ignored; a null value fails on
                // unboxing.
                if (!((Boolean) value).booleanValue()) {
                    this.activity.finish();
                }
                return;
            case 1: {
                // 0 is shown as "-", as on the device settings screen.
                BatteryInfo info = (BatteryInfo) value;
                binding.tvBatteryCase.setText(info.getCaseBattery() == 0 ? "-" : info.getCaseBattery() + "%");
                // Each level icon gets the raw value, 0 included, while its text shows "-" for 0.
                binding.ivBatteryLevel.setBatteryValue(info.getCaseBattery());
                binding.tvBatteryLeft.setText(info.getLeftBattery() == 0 ? "-" : info.getLeftBattery() + "%");
                binding.ivBatteryLevelLeft.setBatteryValue(info.getLeftBattery());
                binding.tvBatteryRight.setText(info.getRightBattery() == 0 ? "-" : info.getRightBattery() + "%");
                binding.ivBatteryLevelRight.setBatteryValue(info.getRightBattery());
                return;
            }
            case 2:
                // Example: a value of 40 shows "40%".
                binding.yslRealtimeMute.setRightText(value + "%");
                return;
            default:
                // The value is used as a drawable resource id.
                binding.ivDeviceLogo.setImageResource(((Integer) value).intValue());
                return;
        }
    }
}
