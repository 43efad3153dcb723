/*
 * One track of a category: id, display name, cover image and file path, all strings read through
 * getters only.
 */
package com.zalverio.audio.data.response;

public class MusicData {
    private String id;
    private String name;
    private String image;
    private String filePath;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getFilePath() {
        return filePath;
    }
}
