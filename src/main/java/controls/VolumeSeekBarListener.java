package controls;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

import app.device.ui.DeviceFragment;

/**
 * Kind 2: the device screen's volume bar, in percent, sets the phone's music stream (3).
 */
public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public VolumeSeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Values set by the volume observer are not written back.
        if (!fromUser) {
            return;
        }
        AudioManager audioManager = (AudioManager) ((DeviceFragment) this.target).requireContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100, 0);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
