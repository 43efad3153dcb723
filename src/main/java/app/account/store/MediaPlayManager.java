/*
 * Plays a looping ring sound and undoes it. init loads the ring into a MediaPlayer, fetches the
 * AudioManager and, on Android 8.0 and later, builds a focus request tied to focusListener.
 * release restores a changed music volume, frees the player and abandons focus. Both that listener
 * and the completion listener call release.
 */
package app.account.store;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.zalverio.audio.R;

import runtime.Guards;

import java.util.ArrayList;
import java.util.Iterator;

public final class MediaPlayManager {
    /**
     * -1 means no volume was saved, and release restores only a real value. release leaves this
     * field unchanged.
     */
    public int originalVolume = -1;
    public final ArrayList pending = new ArrayList();
    public AudioFocusRequest focusRequest;
    public AudioManager audioManager;
    public MediaPlayer mediaPlayer;
    public boolean volumeChanged;
    public final AudioFocusListener focusListener = new AudioFocusListener(this);

    /**
     * Made when the find screen opens: the ring sound on a looping player, the audio manager and
     * the request for the audio focus (made when the ring starts), which focusListener follows.
     */
    public final void init(Context context) {
        // A second init keeps the existing player, and once release has nulled it, the next init
        // loads a new one. MediaPlayer.create can return null, so looping and the listener are set
        // only when it succeeds.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.ring);
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            }
        }
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Before Android 8.0, focusRequest stays null and release skips abandoning focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(focusListener).build();
        }
    }

    public final void release() {
        try {
            if (mediaPlayer != null) {
                int originalVolume = this.originalVolume;
                if (originalVolume != -1 && volumeChanged) {
                    // The music stream; flag 0 restores the volume without showing the
                    // volume UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
                }
                volumeChanged = false;
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                // With the field nulled, a repeat release skips the player block and the next init
                // rebuilds the player.
                mediaPlayer = null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioManager audioManager = this.audioManager;
                if (audioManager != null) {
                    AudioFocusRequest audioFocus = this.focusRequest;
                    if (audioFocus != null) {
                        audioManager.abandonAudioFocusRequest(audioFocus);
                    }
                }
            }
            Iterator iterator = pending.iterator();
            if (iterator.hasNext()) {
                Guards.reject(iterator.next());
                // a pending entry ends in a NullPointerException, caught below
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
