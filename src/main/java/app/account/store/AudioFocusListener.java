/*
 * Reacts to audio focus changes for the ring player. MediaPlayManager builds its focus request
 * with this listener, and each later change is either logged or, on a permanent loss, ends
 * playback through the manager's release().
 */
package app.account.store;

import android.media.AudioManager;

import logging.AppLog;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MediaPlayManager manager;

    public AudioFocusListener(MediaPlayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        manager.getClass();
        // Transient losses and the gain are only logged. Only a permanent loss calls
        // release().
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            AppLog.debug("MediaPlayManager", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            AppLog.debug("MediaPlayManager", "AUDIOFOCUS_LOSS_TRANSIENT");
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            AppLog.debug("MediaPlayManager", "AUDIOFOCUS_LOSS");
            // release() also restores the saved music volume and abandons the focus request, and
            // it nulls the player, so a later AUDIOFOCUS_GAIN is only logged and the ring does not
            // resume.
            manager.release();
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            AppLog.debug("MediaPlayManager", "AUDIOFOCUS_GAIN");
        }
    }
}
