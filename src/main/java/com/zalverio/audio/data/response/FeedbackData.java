/*
 * Read-only record of one feedback entry as the server returns it, with getters and no setters.
 */
package com.zalverio.audio.data.response;

import java.util.List;

public class FeedbackData {
    private String pid;
    /**
     * The date stays as the reply's text; nothing here parses it.
     */
    private String addDate;
    private String contact;
    private String type;
    private String content;
    private List<String> imageList;

    public String getPid() {
        return pid;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getContact() {
        return contact;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
