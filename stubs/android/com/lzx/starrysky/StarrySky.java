// Stand-in for StarrySky's player (not served by Maven): plays one SongInfo at a time through Android's MediaPlayer.
package com.lzx.starrysky;

import android.media.MediaPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StarrySky {
    public static final int REPEAT_MODE_NONE = 100;
    public static final int REPEAT_MODE_ONE = 200;

    private static final StarrySky INSTANCE = new StarrySky();

    private final Map<String, OnPlayerEventListener> listeners = new LinkedHashMap<>();
    private MediaPlayer player;
    private SongInfo current;
    private int repeatMode = REPEAT_MODE_NONE;
    private boolean loop;

    public static StarrySky with() {
        return INSTANCE;
    }

    public void setRepeatMode(int repeatMode, boolean isLoop) {
        this.repeatMode = repeatMode;
        this.loop = isLoop;
        if (player != null) {
            player.setLooping(looping());
        }
    }

    public void addPlayerEventListener(OnPlayerEventListener listener, String tag) {
        if (!listeners.containsKey(tag)) {
            listeners.put(tag, listener);
        }
    }

    public void playMusicByInfo(SongInfo songInfo) {
        release();
        current = songInfo;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(songInfo.getSongUrl());
            mediaPlayer.setLooping(looping());
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                notifyStage();
            });
            mediaPlayer.setOnCompletionListener(mp -> notifyStage());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                release();
                notifyStage();
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            notifyStage();
        }
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void pauseMusic() {
        if (isPlaying()) {
            player.pause();
            notifyStage();
        }
    }

    public void stopMusic() {
        release();
        notifyStage();
    }

    public SongInfo getNowPlayingSongInfo() {
        return current;
    }

    private boolean looping() {
        return loop && repeatMode == REPEAT_MODE_ONE;
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void notifyStage() {
        boolean playing = isPlaying();
        for (OnPlayerEventListener listener : listeners.values()) {
            listener.onPlaybackStageChange(playing, current);
        }
    }
}
