/*
 * Takes the Retrofit reply for the question list, unwraps the full list from the response's data
 * and posts it to ContentViewModel's questionList. Unsuccessful replies and null bodies post
 * nothing.
 */
package app.viewmodel;

import com.zalverio.audio.data.response.QuestionListResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import logging.AppLog;

public final class QuestionListCallback implements Callback  {


    public final ContentViewModel viewModel;

    public QuestionListCallback(ContentViewModel viewModel) {

        this.viewModel = viewModel;
    }


    @Override
    public final void onResponse(Call cmd, Response resp) {

                if (!resp.isSuccessful()) return;
                QuestionListResponse response =(QuestionListResponse) resp.body();
                if (response == null) return;
                // The list comes from getAllData on the data object, not from the data object
                // itself.
                List qeList = response.getData().getAllData();
                AppLog.info("ContentViewModel", "getQuestionList = " + qeList);
                viewModel.questionList.postValue(qeList);


    }

    @Override
    public final void onFailure(Call cmd, Throwable t) {

    }
}
