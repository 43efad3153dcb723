/*
 * Saves the record-location switch state when the user flips it, and starts location through
 * DeviceManager when the switch is turned on.
 */
package settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.device.ui.CallbackAdapter;

import java.util.HashMap;

import app.account.store.DeviceManager;

public final class RecordLocationListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isPressed filters out changes made by code without a press, so only user taps are
        // stored.
        if (compoundButton.isPressed()) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) CallbackAdapter.getInstance().source;
            editor.putBoolean("is_record_location", isChecked);
            editor.apply();
            if (isChecked) {
                HashMap registry = DeviceManager.deviceMap;
                DeviceManager manager = DeviceManager.INSTANCE;
                manager.startLocation(compoundButton.getContext());
            }
        }
    }
}
