/*
 * Takes the Retrofit reply for the video list, unwraps the full list from the response's data and
 * posts it to ContentViewModel's videoList. Unsuccessful replies and null bodies post nothing.
 */
package app.viewmodel;

import com.zalverio.audio.data.response.VideoListResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import logging.AppLog;

public final class VideoListCallback implements Callback  {


    public final ContentViewModel viewModel;

    public VideoListCallback(ContentViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public final void onResponse(Call cmd, Response resp) {

                if (!resp.isSuccessful()) return;
                VideoListResponse response =(VideoListResponse) resp.body();
                if (response == null) return;
                List videoList = response.getData().getAllData();
                AppLog.info("ContentViewModel", "getVideoList = " + videoList);
                // postValue queues the list for main-thread observers, whichever thread delivers
                // the reply.
                viewModel.videoList.postValue(videoList);
    }

    @Override
    public final void onFailure(Call cmd, Throwable t) {

    }
}
