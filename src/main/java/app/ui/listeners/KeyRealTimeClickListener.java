/*
 * Turns a tap on one of the real-time key setting controls into a numbered action on the activity.
 */
package app.ui.listeners;

import android.view.View;

import com.zalverio.audio.ui.KeyRealTimeSettingActivity;

public final class KeyRealTimeClickListener implements View.OnClickListener {
    public final int type;
    public final KeyRealTimeSettingActivity activity;

    public KeyRealTimeClickListener(KeyRealTimeSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 4 map to actions 1 to 5; for example, type 2 sends action 3. Any other type,
        // including a negative one, sends 6.
        switch (this.type) {
            case 0: {
                this.activity.onKeyAction(1);
                return;
            }
            case 1: {
                this.activity.onKeyAction(2);
                return;
            }
            case 2: {
                this.activity.onKeyAction(3);
                return;
            }
            case 3: {
                this.activity.onKeyAction(4);
                return;
            }
            case 4: {
                this.activity.onKeyAction(5);
                return;
            }
            default: {
                this.activity.onKeyAction(6);
                return;
            }
        }
    }
}
