/*
 * Treats the music-list response body as a list of categories. Only when no current track is set
 * does it post the first category's first track to the view model; failures are only logged.
 */
package app.callback;

import java.util.List;

import com.zalverio.audio.data.response.MusicListDataAndCate;

import app.viewmodel.WhiteNoiseViewModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import logging.AppLog;

/**
 * Kind 6: the white-noise music list. With no track chosen yet, the first track of the first
 * category becomes the current one.
 */
public final class ResponseHandler implements Callback {
    public final int kind;
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        WhiteNoiseViewModel viewModel = (WhiteNoiseViewModel) this.target;
        List categories = (List) response.body();
        AppLog.debug("WhiteNoiseViewModel", "getMusicList = " + categories);
        // A track already chosen is never replaced by a later list, and a null or empty body
        // changes nothing.
        if (categories == null || categories.isEmpty() || viewModel.currentMusic.getValue() != null) {
            return;
        }
        List musicList = ((MusicListDataAndCate) categories.get(0)).getMusicList();
        // If the first category has no tracks, the current track stays unset; later categories are
        // not tried.
        if (musicList != null && !musicList.isEmpty()) {
            // postValue delivers the track on the main thread, whichever thread this callback runs
            // on.
            viewModel.currentMusic.postValue(musicList.get(0));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        AppLog.debug("WhiteNoiseViewModel", "getMusicList " + throwable);
    }
}
