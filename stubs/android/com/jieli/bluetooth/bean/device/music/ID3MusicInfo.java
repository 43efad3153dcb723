// Stand-in for the JieLi RCSP SDK (not served): the track the earbuds' source plays.
package com.jieli.bluetooth.bean.device.music;

public class ID3MusicInfo {
    private final String title;
    private final boolean playStatus;

    public ID3MusicInfo(String title, boolean playStatus) {
        this.title = title;
        this.playStatus = playStatus;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPlayStatus() {
        return playStatus;
    }

    @Override
    public String toString() {
        return "ID3MusicInfo{title='" + title + "', playStatus=" + playStatus + "}";
    }
}
