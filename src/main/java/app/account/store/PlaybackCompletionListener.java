/*
 * When the player finishes, cleanup goes to the manager's release(), which restores the volume,
 * frees the player and abandons audio focus.
 */
package app.account.store;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayManager manager;

    public PlaybackCompletionListener(MediaPlayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        manager.release();
    }
}
