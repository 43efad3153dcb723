package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lzx.starrysky.SongInfo;
import com.zalverio.audio.data.response.MusicData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import base.AppContext;
import collections.Lists;
import views.ViewFinder;
import engine.AppCore;
import intercept.Queue;
import logging.AppLog;
import playback.PlaybackManager;
import player.BasePlayer;
import player.Player;
import playlist.SongCache;
import preferences.PreferenceStore;

import org.json.JSONObject;

public final class WhiteNoiseViewModel extends ViewModel {
    public final MutableLiveData currentMusic = new MutableLiveData();
    public final MutableLiveData playState = new MutableLiveData();
    public final MutableLiveData progress = new MutableLiveData();

    public final void play() {
        AppCore core = AppContext.getInstance();
        try {
            JSONObject playQueue = new JSONObject();
            // The queue settings are saved as a JSON string. If this fails it is only logged, and
            // playback continues.
            playQueue.put("repeatMode", 200);
            playQueue.put("isLoop", true);
            PreferenceStore prefs = PreferenceStore.INSTANCE;
            String value = playQueue.toString();
            PreferenceStore.repeatModeDelegate.setValue(prefs, PreferenceStore.delegatedProperties[1], value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PlaybackManager manager = core.playbackManager;

        androidx.appcompat.app.g_2 controller = manager.controller;
        Player selected = manager.getCurrentPlayer();
        SongInfo songInfo = null;
        if (selected != null) songInfo = ((BasePlayer) selected).currentSong;

        // The current player's song id is passed to the controller before the new track is set up.
        if (songInfo != null) controller.v(songInfo.getSongId());

        WhiteNoiseViewModelHolder vm = new WhiteNoiseViewModelHolder(this);
        // Only the first view model to play gets registered. Later instances leave the existing
        // holder in place.
        if (!core.holders.containsKey("WhiteNoiseViewModel")) core.holders.put("WhiteNoiseViewModel", vm);

        MusicData music = (MusicData) this.currentMusic.getValue();

        // Nothing plays unless currentMusic holds a MusicData with a file path.
        if (music == null) return;


        AppLog.error("WhiteNoiseViewModel", "play " + music);

        if (ViewFinder.isEmpty(music.getFilePath())) return;

        SongInfo songInfo1 = new SongInfo();
        songInfo1.setSongId(music.getId());
        songInfo1.setSongUrl(music.getFilePath());

        // Cache the song once, then start it with the pending and the manager's interceptors
        SongCache cache = core.songCache;
        String songId = songInfo1.getSongId();
        LinkedHashMap songs = (LinkedHashMap) cache.songs;
        // The song is added, and onSongsChanged fires, only for a new id, so replaying the same
        // track sends no second notification.
        if (!songs.containsKey(songId)) {
            songs.put(songInfo1.getSongId(), songInfo1);
            cache.onSongsChanged();
        }

        String id = music.getId();
        if (id != null && songs.containsKey(id)) {
            SongInfo found = cache.getSong(id);

            if (found != null) {
                ArrayList activeItems = core.interceptors;

                ArrayList localList = new ArrayList();
                // Core interceptors come first, then the manager's. This combined list replaces
                // the queue's contents.
                Lists.copyInto(activeItems, localList);
                Lists.copyInto(manager.interceptors, localList);

                Queue queue = manager.interceptorQueue;
                ArrayList list = queue.items;
                list.clear();
                list.addAll(localList);

                manager.start(found);
                // Core interceptors are cleared only after start, so they apply to this one
                // playback.
                activeItems.clear();
            }
        }
    }
}
