/*
 * Connects the simulated earbuds, sets the phone's music stream to 5, and opens the real-time
 * control screen from the device settings row. It then checks that volume up raises the stream by
 * one and that play forward moves the controller's track index to the next one, wrapping at the
 * end.
 */
package com.zalverio.audio.ui;

import static app.viewmodel.DeviceModelViewModelTest.connectEarbuds;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The device settings' "Real-time control" row opens the controls; volume and next reach the earbuds. */
@RunWith(RobolectricTestRunner.class)
public class KeyRealTimeSettingActivityTest {

    @Test
    public void realTimeControlRowSendsVolumeAndNext() {
        connectEarbuds();
        RCSPController controller = RCSPController.getInstance();
        // The earbuds play the phone's music stream, here at 5 of 15.
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        DeviceSettingsActivity settings = Robolectric.buildActivity(DeviceSettingsActivity.class).setup().get();
        settings.binding.realTimeControlItem.performClick();
        // The settings screen only records the start, so the Intent is checked and launched by
        // hand.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(KeyRealTimeSettingActivity.class.getName(), next.getComponent().getClassName());
        KeyRealTimeSettingActivity controls = Robolectric.buildActivity(KeyRealTimeSettingActivity.class, next).setup().get();

        controls.findViewById(R.id.ysl_realtime_volume_up).performClick();
        // One press raises the stream by one step, from 5 to 6.
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        int track = controller.track;
        controls.findViewById(R.id.ysl_realtime_play_forward).performClick();
        ShadowLooper.idleMainLooper();
        // The index wraps at the end of the list: with three tracks, track 2 becomes 0.
        assertEquals((track + 1) % controller.tracks.length, controller.track);
    }
}
