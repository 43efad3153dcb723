package app.viewmodel;

import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;

/**
 * Wraps the view model so that it can be registered with the player under a single key, and
 * hands it each change of the play state.
 */
public final class WhiteNoiseViewModelHolder implements OnPlayerEventListener {
    public final WhiteNoiseViewModel viewModel;

    public WhiteNoiseViewModelHolder(WhiteNoiseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPlaybackStageChange(boolean playing, SongInfo songInfo) {
        viewModel.playState.postValue(playing);
    }
}
