/*
 * Question reply; the payload wraps the list in a page object, read as getData().getAllData().
 */
package com.zalverio.audio.data.response;

import java.util.List;

public class QuestionListResponse extends CommonResponse<QuestionListResponse.QuestionPage> {

    public static class QuestionPage {
        private List<QuestionData> allData;

        public List<QuestionData> getAllData() {
            return allData;
        }
    }
}
