// Stand-in for StarrySky's SongInfo (not served by Maven): one track, its id and its URL or path.
package com.lzx.starrysky;

public class SongInfo {
    private String songId = "";
    private String songUrl = "";

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }
}
