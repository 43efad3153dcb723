package handlers;

import android.widget.SeekBar;

import com.zalverio.audio.ui.EqSettingsActivity;

import app.model.ModeState;
import eq.EqConstants;

/**
 * Kind 1: the EQ screen's ten sliders. A released slider sends all ten gains to the device in the
 * custom mode; confirm saves them.
 */
public final class SeekBarHandler implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final EqSettingsActivity activity;

    public SeekBarHandler(int kind, EqSettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ModeState state = (ModeState) this.activity.eqViewModel.getEqLiveData().getValue();
        if (state != null) {
            this.activity.eqViewModel.model.applyEq(EqConstants.EQ_MODE, EqSettingsActivity.getEqValues(this.activity));
        }
    }
}
