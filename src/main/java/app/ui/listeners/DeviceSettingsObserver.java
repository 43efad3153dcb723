/*
 * Feeds changes from several live values into the device settings screen, one observer instance
 * per value. The type chooses how each value is cast and applied: name text, image resource,
 * connection state, battery levels or audio mode. Any type other than 0 to 3 treats the value as
 * an audio mode.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.zalverio.audio.data.BatteryInfo;
import com.zalverio.audio.ui.DeviceSettingsActivity;

import options.AudioMode;

public final class DeviceSettingsObserver implements Observer {
    /**
     * Fixes the cast in onChanged, so a value of the wrong class throws ClassCastException.
     */
    public final int type;
    public final DeviceSettingsActivity activity;

    public DeviceSettingsObserver(DeviceSettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                String text = (String) obj;
                this.activity.binding.nameText.setText(text);
                break;
            }
            case 1: {
                Integer imageRes = (Integer) obj;
                // intValue unboxes the value, so a null resource id throws.
                this.activity.binding.deviceImage.setImageResource(imageRes.intValue());
                break;
            }
            case 2: {
                Boolean connected = (Boolean) obj;
                DeviceSettingsActivity deviceSettingsActivity = this.activity;
                deviceSettingsActivity.getClass();
                // Losing the connection closes the screen; a true value changes nothing.
                if (!connected.booleanValue()) {
                    deviceSettingsActivity.finish();
                    break;
                }
                break;
            }
            case 3: {
                BatteryInfo batteryInfo = (BatteryInfo) obj;
                this.activity.updateBatteryLevels(batteryInfo);
                break;
            }
            default: {
                AudioMode audioMode = (AudioMode) obj;
                // Only GAME selects the game mode view; any other mode, or null, clears it.
                this.activity.binding.gameModeView.setSelected(audioMode == AudioMode.GAME);
                break;
            }
        }
    }
}
