package app.viewmodel;

import com.zalverio.audio.data.response.QuestionListResponse;

import java.util.List;

import app.device.MultiModeWorker;
import app.device.Request;
import app.device.RequestCallback;
import logging.AppLog;

/**
 * Fills questionList from a question list response.
 */
public final class QuestionListCallback implements RequestCallback  {


    public final ContentViewModel viewModel;

    public QuestionListCallback(ContentViewModel viewModel) {

        this.viewModel = viewModel;
    }


    @Override
    public final void onSuccess(Request cmd, MultiModeWorker resp) {

                // A result that is not ready or has no payload returns without touching
                // questionList.
                if (!resp.isReady()) return;
                QuestionListResponse response =(QuestionListResponse) resp.payloadC;
                if (response == null) return;
                List qeList = response.getData().getAllData();
                AppLog.info("ContentViewModel", "getQuestionList = " + qeList);
                viewModel.questionList.postValue(qeList);


    }

    @Override
    public final void onFailure(Request cmd, Throwable t) {

    }
}
