/*
 * Ignores every broadcast except the volume-change action, and does nothing while AudioControl has
 * no listener. Otherwise it re-reads the music volume and dispatches it as a percentage.
 */
package app.account.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes each music-volume change broadcast on to the AudioControl listener.
 */
public final class VolumeReceiver extends BroadcastReceiver {
    public final AudioControl audioControl;

    public VolumeReceiver(AudioControl audioControl) {
        this.audioControl = audioControl;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) || audioControl.listener == null) {
            return;
        }
        // The percentage uses integer division, so volume 7 of a maximum of 15 gives 7 * 100 / 15
        // = 46.
        audioControl.listener.dispatch(audioControl.getVolumePercent());
    }
}
