/*
 * Declares one callback that takes a QuestionData item.
 */
package app.list;

import com.zalverio.audio.data.response.QuestionData;

public interface QuestionClickListener {
    void onQuestionClick(QuestionData questionData);
}
