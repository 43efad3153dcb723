package com.zalverio.audio.data.response;

import java.util.List;

/**
 * One white noise category with its tracks.
 */
public class MusicListDataAndCate {
    private String cateName;
    private List<MusicData> musicList;

    public String getCateName() {
        return cateName;
    }

    public List<MusicData> getMusicList() {
        return musicList;
    }
}
