/*
 * One Observer class serves three data feeds of the key settings screen, chosen by kind. Each
 * onChanged casts the value to the type its feed carries and writes it into the activity's binding
 * or closes the activity. A value of another type than the kind expects fails with a
 * ClassCastException at the cast.
 */
package listeners;

import androidx.lifecycle.Observer;

import com.zalverio.audio.data.BatteryInfo;
import com.zalverio.audio.data.UiInfo;
import com.zalverio.audio.ui.KeySettingActivity;

import databinding.KeySettingBinding;

/**
 * The key settings screen's observers: 0 the device's key functions, 1 the connection (the screen
 * closes when it drops), 2 the case battery.
 */
public final class KeySettingObserver implements Observer {
    public final KeySettingActivity activity;
    /**
     * Set once at construction; it decides both the cast applied to each value and which views are
     * touched.
     */
    public final int kind;

    public KeySettingObserver(KeySettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        KeySettingActivity activity = this.activity;
        KeySettingBinding binding = activity.binding;
        switch (this.kind) {
            case 0: {
                UiInfo info = (UiInfo) value;
                // The four rows show the left-side functions from UiInfo; the activity turns each
                // function number into a string resource before the text is set.
                binding.tvSingleClick.setText(activity.getFunctionNameRes(info.getLeftOneClickFunction()));
                binding.tvDoubleClick.setText(activity.getFunctionNameRes(info.getLeftTwoClickFunction()));
                binding.tvTripleClick.setText(activity.getFunctionNameRes(info.getLeftThreeClickFunction()));
                binding.tvLongPress.setText(activity.getFunctionNameRes(info.getLeftLongClickFunction()));
                return;
            }
            case 1:
                // Only false closes the screen; true leaves it as it is.
                if (!((Boolean) value).booleanValue()) {
                    activity.finish();
                }
                return;
            // Any kind other than 0 or 1 is treated as the case-battery feed.
            default: {
                // 0 is shown as "-", as on the device settings screen.
                int battery = ((BatteryInfo) value).getCaseBattery();
                // A nonzero level is shown with a percent sign, e.g. 85 becomes "85%".
                binding.tvBatteryCase.setText(battery == 0 ? "-" : battery + "%");
                return;
            }
        }
    }
}
