/*
 * Passes each new mode state from observed live data straight to the EQ settings screen's
 * updateUi, so a value that is not a ModeState throws on the cast.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.zalverio.audio.ui.EqSettingsActivity;

import app.model.ModeState;

public final class EqSettingsObserver implements Observer {
    public final EqSettingsActivity activity;

    public EqSettingsObserver(EqSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ModeState modeState = (ModeState) obj;
        this.activity.updateUi(modeState);
    }
}
