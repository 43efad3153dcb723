/*
 * Feeds a parsed category list straight into ResponseHandler kind 6 as a successful Retrofit
 * response with no call object. It then reads WhiteNoiseViewModel.currentMusic once the main
 * looper has run.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalverio.audio.data.response.MusicData;
import com.zalverio.audio.data.response.MusicListDataAndCate;

import app.viewmodel.WhiteNoiseViewModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {

    /** The music list gives the white-noise screen its first track, but never replaces a chosen one. */
    @Test
    public void musicListStartsFromFirstTrackAndKeepsAChosenOne() {
        // One category with two tracks, ids 7 and 8, so the first track the handler should pick is
        // id 7.
        List<MusicListDataAndCate> list = new Gson().fromJson(
                "[{\"cateName\":\"Rain\",\"musicList\":[{\"id\":\"7\",\"filePath\":\"a.wav\"},{\"id\":\"8\"}]}]",
                new TypeToken<List<MusicListDataAndCate>>() {}.getType());
        WhiteNoiseViewModel fresh = new WhiteNoiseViewModel();
        new ResponseHandler(6, fresh).onResponse(null, Response.success(list));
        // Idled so any value the handler posts to the main looper lands before the read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", ((MusicData) fresh.currentMusic.getValue()).getId());

        WhiteNoiseViewModel chosen = new WhiteNoiseViewModel();
        // Track 8 is chosen beforehand; getting the same instance back afterwards shows the
        // response left it in place.
        MusicData saved = list.get(0).getMusicList().get(1);
        chosen.currentMusic.setValue(saved);
        new ResponseHandler(6, chosen).onResponse(null, Response.success(list));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(saved, chosen.currentMusic.getValue());
    }
}
