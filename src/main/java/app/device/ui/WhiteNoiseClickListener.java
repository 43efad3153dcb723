/*
 * Handles the three controls of WhiteNoiseFragment by action code: 0 opens the music list dialog,
 * 1 toggles playback, and any other code opens the timer dialog. Both dialogs are the fragment's
 * single instances, shown only when not already added.
 */
package app.device.ui;

import android.view.View;

import com.lzx.starrysky.StarrySky;

import app.dialog.MusicListFragment;
import app.dialog.TimePickerFragment;
import app.scheduler.ActionRouter;

public final class WhiteNoiseClickListener implements View.OnClickListener {
    public final int action;
    public final WhiteNoiseFragment fragment;

    public WhiteNoiseClickListener(WhiteNoiseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        WhiteNoiseFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // iv_select_music
                MusicListFragment musicDialog = fragment.musicDialog;
                if (!musicDialog.isAdded()) {
                    // A new ActionRouter holding the fragment is attached each time the dialog
                    // opens.
                    musicDialog.selectListener = new ActionRouter(12, fragment);
                    musicDialog.show(fragment.getChildFragmentManager(), fragment.tag);
                }
                break;
            }
            case 1: {
                // iv_play_or_pause
                // The selected state of ivPlayOrPause decides the toggle. Selected means pause,
                // not selected means play.
                if (fragment.binding.ivPlayOrPause.isSelected()) {
                    fragment.viewModel.getClass();
                    // Pauses only when the player is playing.
                    if (StarrySky.with().isPlaying()) {
                        StarrySky.with().pauseMusic();
                    }
                } else {
                    // Playing goes through the view model, while pausing calls StarrySky directly.
                    fragment.viewModel.play();
                }
                break;
            }
            default: {
                // iv_timing
                TimePickerFragment timerDialog = fragment.timerDialog;
                if (!timerDialog.isAdded()) {
                    // Each opening gives the timer dialog a new MusicDataObserver bound to this
                    // fragment.
                    timerDialog.timeModel = new MusicDataObserver(fragment);
                    timerDialog.show(fragment.getChildFragmentManager(), fragment.tag);
                }
                break;
            }
        }
    }
}
