/*
 * Video reply; the payload wraps the list in a page object, read as getData().getAllData().
 */
package com.zalverio.audio.data.response;

import java.util.List;

public class VideoListResponse extends CommonResponse<VideoListResponse.VideoPage> {

    public static class VideoPage {
        private List<VideoData> allData;

        public List<VideoData> getAllData() {
            return allData;
        }
    }
}
