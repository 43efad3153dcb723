/*
 * Upload reply; the payload holds the path string of the stored file.
 */
package com.zalverio.audio.data.response;

public class UploadFileResponse extends CommonResponse<UploadFileResponse.UploadFileData> {

    public static class UploadFileData {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
