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
        // Transient losses (-3, -2) and gain (1) are only logged. Only a permanent loss (-1) calls
        // release().
        if (focusChange == -3) {
            AppLog.debug("MediaPlayManager", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
        } else if (focusChange == -2) {
            AppLog.debug("MediaPlayManager", "AUDIOFOCUS_LOSS_TRANSIENT");
        } else if (focusChange == -1) {
            AppLog.debug("MediaPlayManager", "AUDIOFOCUS_LOSS");
            manager.release();
        } else if (focusChange == 1) {
            AppLog.debug("MediaPlayManager", "AUDIOFOCUS_GAIN");
        }
    }
}
