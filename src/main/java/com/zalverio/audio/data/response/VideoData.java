/*
 * One video entry: a cover image string and a file path string.
 */
package com.zalverio.audio.data.response;

public class VideoData {
    private String image;
    private String filePath;

    public String getImage() {
        return image;
    }

    public String getFilePath() {
        return filePath;
    }
}
