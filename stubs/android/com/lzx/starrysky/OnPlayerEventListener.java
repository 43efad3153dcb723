// Stand-in for StarrySky's OnPlayerEventListener (not served by Maven): told of each playback state change.
package com.lzx.starrysky;

public interface OnPlayerEventListener {
    void onPlaybackStageChange(boolean playing, SongInfo songInfo);
}
