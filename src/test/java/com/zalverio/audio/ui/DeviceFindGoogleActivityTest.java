/*
 * Drives one find-device session from start to finish. The earbuds are connected while the phone
 * sends a fix, then disconnected, and the record-location switch is flipped off and on. After the
 * phone moves, the find screen opens from the intent captured earlier and is checked for distance,
 * ringing and stopping. The private fix helper moves the paused main looper's clock and feeds a
 * GPS fix to the shadowed LocationManager. The private tap helper clicks a button inside a
 * DialogFragment's dialog. Both helpers idle the main looper, so posted callbacks have run before
 * the next assertion.
 */
package com.zalverio.audio.ui;

import static app.viewmodel.DeviceModelViewModelTest.connectEarbuds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.SystemClock;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;

import com.baidu.location.LocationClient;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.setting.SettingsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.account.store.MediaPlayHolder;
import options.RingState;

@RunWith(RobolectricTestRunner.class)
public class DeviceFindGoogleActivityTest {

    /**
     * Earbuds connected through the app record the phone's place; once they drop and the phone
     * moves (the setting turned on again meanwhile), Find device (opened from device settings)
     * shows the distance to where they were; ring, after a Cancel on the note, and stop.
     */
    @Test
    public void findDeviceShowsTheDistanceToTheRecordedPlaceAndRings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        LocationClient.setAgreePrivacy(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // HomeActivity is set up before connectEarbuds, so anything it registers on creation is in
        // place when the connection arrives.
        Robolectric.buildActivity(HomeActivity.class).setup();
        connectEarbuds();
        // This fix arrives while the earbuds are connected, so it is the place the app can record
        // for them.
        fix(locationManager, 31.2304);

        DeviceSettingsActivity settings = Robolectric.buildActivity(DeviceSettingsActivity.class).setup().get();
        settings.findViewById(R.id.ysl_find_device).performClick();
        // Idling lets the click's posted work show the dialog, which is then the only fragment the
        // tap reads, at index 0.
        ShadowLooper.idleMainLooper();
        tap(settings.getSupportFragmentManager().getFragments().get(0), R.id.tv_ok);
        // Robolectric only records started activities, so the find screen's Intent is kept here
        // and launched by hand after the disconnect.
        Intent started = shadowOf(settings).getNextStartedActivity();
        RCSPController earbuds = RCSPController.getInstance();
        earbuds.disconnectDevice(earbuds.getUsingDevice());
        // Idling delivers the disconnect callbacks before the setting is toggled.
        ShadowLooper.idleMainLooper();
        // "Record device location" turned off and on by a finger while they are off.
        Switch record = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.sw_record_location);
        // The pressed state makes the two clicks below (off, then on) look like a finger's
        // changes, not a programmatic set.
        record.setPressed(true);
        record.performClick();
        record.performClick();
        // The two fixes differ only by 0.009 degrees of latitude, about a kilometre, which the
        // screen shows as "998m".
        fix(locationManager, 31.2394);
        DeviceFindGoogleActivity activity = Robolectric.buildActivity(DeviceFindGoogleActivity.class, started).setup().get();
        // The first fix leaves the moved place as the phone's latest before the screen opens; this
        // one reaches any listener the screen registered during setup.
        fix(locationManager, 31.2394);
        assertEquals("998m", activity.binding.titleText.getText().toString());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Starting at 5 makes both later checks visible: ringing raises the stream to its maximum,
        // and stopping brings it back to 5.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // The player held to a phone's rules: Cancel on the note before any ring leaves it ready.
        shadowOf(MediaPlayHolder.mediaPlayManager.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        activity.binding.switchView.performClick();
        ShadowLooper.idleMainLooper();
        // The first switch click only opens the "ring" dialog; Cancel closes it without playing.
        tap(activity.getSupportFragmentManager().findFragmentByTag("ring"), R.id.tv_cancel);
        activity.binding.switchView.performClick();
        ShadowLooper.idleMainLooper();
        tap(activity.getSupportFragmentManager().findFragmentByTag("ring"), R.id.tv_ok);
        assertTrue(MediaPlayHolder.mediaPlayManager.mediaPlayer.isPlaying());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Asked again while ringing, it rings on.
        activity.viewModel.ringDevice(RingState.RINGING);
        assertTrue(MediaPlayHolder.mediaPlayManager.mediaPlayer.isPlaying());
        // A third click on the switch stops playback and restores the saved volume.
        activity.binding.switchView.performClick();
        assertFalse(MediaPlayHolder.mediaPlayManager.mediaPlayer.isPlaying());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** The phone's fix at this latitude, a while after the last one. */
    private static void fix(LocationManager locationManager, double latitude) {
        // Advancing the clock by 3 seconds gives each fix a later time than the previous one.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        // The longitude is fixed, so only the latitude changes the distance between fixes.
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        // Both the wall-clock time and the elapsed-realtime stamp come from the shadowed clocks,
        // so the fix looks current to code that checks either one.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(fix);
        // Idling delivers the simulated fix to registered listeners before the caller continues.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The object must be a DialogFragment whose dialog is showing; otherwise the cast or the
     * getDialog call fails.
     */
    private static void tap(Object dialog, int button) {
        ((DialogFragment) dialog).getDialog().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }
}
