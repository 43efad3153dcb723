/*
 * Serves the FAQ screen in two roles. As an observer it hands each new question list to the
 * adapter, and as a click listener it opens a tapped question's page with the question as the
 * title.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.zalverio.audio.data.response.QuestionData;
import com.zalverio.audio.ui.FaqListActivity;

import app.list.QuestionClickListener;

import java.util.List;

public final class FaqListListener implements QuestionClickListener, Observer {
    public final FaqListActivity activity;

    public FaqListListener(FaqListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.faqAdapter.submitList((List) obj);
    }

    @Override
    public final void onQuestionClick(QuestionData questionData) {
        FaqListActivity faqListActivity = this.activity;
        faqListActivity.getClass();
        com.bumptech.glide.UiUtils.openWebPage(faqListActivity, questionData.getQuestion(), questionData.getQuestionPage());
    }
}
