/*
 * Holds the white noise track to play and its play state as LiveData, and drives the StarrySky
 * player. play() sets repeat-one mode and registers a WhiteNoiseViewModelHolder listener, which
 * posts each playback change into playState. It then plays the file path of currentMusic.
 * StopMusicWorker stops the player from a WorkManager job.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.lifecycle.MutableLiveData;

import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.zalverio.audio.data.response.MusicData;


import views.ViewFinder;
import logging.AppLog;

public final class WhiteNoiseViewModel extends ViewModel {
    public final MutableLiveData currentMusic = new MutableLiveData();
    public final MutableLiveData playState = new MutableLiveData();
    public final MutableLiveData progress = new MutableLiveData();

    public final void play() {
        // Repeat mode 200 plays the one track again and again.
        StarrySky player = StarrySky.with();
        player.setRepeatMode(StarrySky.REPEAT_MODE_ONE, true);

        // Registration happens on every call and before the checks below, so the listener is added
        // even when nothing ends up playing.
        player.addPlayerEventListener(new WhiteNoiseViewModelHolder(this), "WhiteNoiseViewModel");

        MusicData music = (MusicData) this.currentMusic.getValue();

        // With no track set, play() returns after only configuring the player.
        if (music == null) return;


        AppLog.error("WhiteNoiseViewModel", "play " + music);

        // A track with an empty file path is skipped, since its path would be the song URL.
        if (ViewFinder.isEmpty(music.getFilePath())) return;

        SongInfo songInfo1 = new SongInfo();
        songInfo1.setSongId(music.getId());
        songInfo1.setSongUrl(music.getFilePath());

        player.playMusicByInfo(songInfo1);
    }

    /**
     * Stops the white noise when the sleep timer set in the time picker runs out.
     */
    public static final class StopMusicWorker extends Worker {
        public StopMusicWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            StarrySky.with().stopMusic();
            // Returning success means WorkManager does not retry the job, even if nothing was
            // playing.
            return Result.success();
        }
    }
}
