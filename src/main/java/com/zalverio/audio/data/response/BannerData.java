/*
 * One banner from a server reply: an image string and a link string, with getters only.
 */
package com.zalverio.audio.data.response;

public class BannerData {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
