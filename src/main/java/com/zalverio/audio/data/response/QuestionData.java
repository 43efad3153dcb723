/*
 * One help entry: the question text and the page string that answers it.
 */
package com.zalverio.audio.data.response;

public class QuestionData {
    private String question;
    private String questionPage;

    public String getQuestion() {
        return question;
    }

    public String getQuestionPage() {
        return questionPage;
    }
}
