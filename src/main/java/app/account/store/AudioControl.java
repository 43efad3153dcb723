package app.account.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.AudioManager;

import bluetooth.device.ValueListener;

/**
 * The phone's music volume: its AudioManager and the receiver that reports volume changes to
 * listener as a percentage.
 */
public final class AudioControl {
    public final Context context;
    public final AudioManager audioManager;
    public BroadcastReceiver receiver;
    public boolean registered;
    public ValueListener listener;

    public AudioControl(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Music stream (3) volume as a percentage of its maximum.
     */
    public final int getVolumePercent() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
}
