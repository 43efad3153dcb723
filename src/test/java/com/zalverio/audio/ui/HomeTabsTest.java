/*
 * Opens the home, white noise and mine tabs of HomeActivity against a server started fresh for
 * each test, and checks that the screens show and use what it serves. Before each test, the base
 * URL is read from ApiClient after the server starts, so expected links are built from that
 * server's address. The tabs load content asynchronously, so each check first awaits a condition
 * on the views and then asserts. The white noise test follows one path: choose a category and
 * track, play it, and confirm the sleep timer, which must leave one enqueued unique work.
 */
package com.zalverio.audio.ui;

import static app.viewmodel.LoginUserInfoTest.await;
import static app.viewmodel.LoginUserInfoTest.startStandInServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import apiserver.ApiServer;
import app.databinding.WhiteNoiseBinding;
import app.device.ui.WhiteNoiseFragment;
import app.dialog.MusicListFragment;
import app.viewmodel.WhiteNoiseViewModel;
import com.lzx.starrysky.StarrySky;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.setting.WebActivity;
import databinding.FragmentContentBinding;
import java.util.List;
import network.ApiClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The home, white noise and mine tabs against the stand-in server, tapped as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private ApiServer server;
    private String base;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        server = startStandInServer();
        // The base URL is read after the server starts, so the expected links match its address.
        base = ApiClient.baseUrl();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    /** Banners, the video, products and questions come from the server; a product opens its page. */
    @Test
    public void homeShowsTheServersContentAndAProductOpensItsPage() {
        home.findViewById(R.id.menu_home).performClick();
        // The fragment's binding exists only once its view is created, so the test waits for it.
        await(() -> home.homeFragment.binding != null);
        FragmentContentBinding views = home.homeFragment.binding;
        // Waits until every section has loaded: one product, five FAQ rows, two banner pages, and
        // a decoded bitmap as the video cover.
        await(() -> views.rvProductList.getChildCount() == 1 && views.rvFaqList.getChildCount() == 5
                && views.vpBannerImage.getRealCount() == 2 && views.ivVideo.getDrawable() instanceof BitmapDrawable);
        assertEquals("How do I pair the earbuds?", text(views.rvFaqList, R.id.tv_faq_title));
        assertEquals("Real 1 Pro", text(views.rvProductList, R.id.tv_device_name));

        views.rvProductList.getChildAt(0).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Real 1 Pro", page.getStringExtra("title"));
        // The product's page link is relative on the server and is expected to be resolved against
        // the base URL.
        assertEquals(base + "files/manual.html", page.getStringExtra("url"));
    }

    /** The mine tab's privacy policy opens WebActivity on the server's page in the app's language. */
    @Test
    public void privacyPolicyOpensTheServersPage() throws Exception {
        home.findViewById(R.id.menu_mine).performClick();
        await(() -> home.findViewById(R.id.ysl_privacy_policy) != null);
        home.findViewById(R.id.ysl_privacy_policy).performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();

        // The default Robolectric locale is English, so the language parameter is "en".
        assertEquals(base + "index.php/home/web/privacy?lang=en", url);
    }

    /** A track of the second category plays; the sleep timer's OK schedules the stop. */
    @Test
    public void whiteNoiseTrackPlaysAndTheTimerSchedulesTheStop() throws Exception {
        // Media reported by the shadow player lasts 60000 ms and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        home.findViewById(R.id.menu_white_noise).performClick();
        WhiteNoiseFragment fragment = home.whiteNoiseFragment;
        await(() -> fragment.binding != null);
        WhiteNoiseBinding views = fragment.binding;
        views.ivSelectMusic.performClick();
        MusicListFragment list = fragment.musicDialog;
        // The dialog's tabs are built from the server's categories, and two are expected.
        await(() -> list.tabLayout != null && list.tabLayout.getChildCount() == 2);
        list.tabLayout.getChildAt(1).performClick();
        RecyclerView tracks = list.getDialog().findViewById(R.id.rv_music_list);
        // The second category holds a single track.
        await(() -> tracks.getChildCount() == 1);
        assertEquals("Waves", text(tracks, R.id.tv_white_noise_name));
        tracks.getChildAt(0).performClick();
        await(() -> "Waves".equals(views.tvWnoiseName.getText().toString()));

        views.ivPlayOrPause.performClick();
        // The play button shows selected once playback has started.
        await(views.ivPlayOrPause::isSelected);
        assertTrue(StarrySky.with().getNowPlayingSongInfo().getSongUrl().endsWith("files/waves.wav"));

        views.ivTiming.performClick();
        await(() -> fragment.timerDialog.getDialog() != null);
        fragment.timerDialog.getDialog().findViewById(R.id.tv_ok).performClick();
        // The Future's get() blocks until WorkManager answers. The unique name
        // "WhiteNoiseViewModel" must hold exactly one job.
        List<WorkInfo> work = WorkManager.getInstance(home).getWorkInfosForUniqueWork("WhiteNoiseViewModel").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // WorkManager tags each job with its worker's class name, which identifies the stop job.
        assertTrue(work.get(0).getTags().contains(WhiteNoiseViewModel.StopMusicWorker.class.getName()));
    }

    /**
     * The TextView is read from the first row only; an empty list or a missing id throws.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
