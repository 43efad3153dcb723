package app.viewmodel;

import com.zalverio.audio.data.response.VideoListResponse;

import java.util.List;

import app.device.MultiModeWorker;
import app.device.Request;
import app.device.RequestCallback;
import logging.AppLog;

/**
 * Fills videoList from a video list response.
 */
public final class VideoListCallback implements RequestCallback  {


    public final ContentViewModel viewModel;

    public VideoListCallback(ContentViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public final void onSuccess(Request cmd, MultiModeWorker resp) {

                // A result that is not ready or has no payload returns without touching videoList.
                if (!resp.isReady()) return;
                VideoListResponse response =(VideoListResponse) resp.payloadC;
                if (response == null) return;
                List videoList = response.getData().getAllData();
                AppLog.info("ContentViewModel", "getVideoList = " + videoList);
                viewModel.videoList.postValue(videoList);
    }

    @Override
    public final void onFailure(Request cmd, Throwable t) {

    }
}
