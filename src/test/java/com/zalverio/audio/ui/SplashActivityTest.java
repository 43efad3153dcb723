/*
 * Drives the splash screen under Robolectric through a first launch. With the preferences holder
 * reset, it builds the activity, runs two seconds of main-looper time so the dialog tagged policy
 * is shown, clicks its agree button and runs the looper again. It then expects the consent flag to
 * be stored, the home screen to be started and the splash to be finishing.
 */
package com.zalverio.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import app.device.ui.CallbackAdapter;
import com.zalverio.audio.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** First launch: the policy dialog shows; agree stores the consent, opens home, closes the splash. */
    @Test
    public void firstLaunchAgreeOpensHome() {
        // The preferences store is a process-wide singleton: this test's application gets its own.
        CallbackAdapter.instance = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is looked up only after this idle. If it appeared later than two seconds, the
        // lookup would give null and the next line would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DialogFragment policy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("policy");
        policy.getDialog().findViewById(R.id.bt_agree).performClick();
        // Runs the work the click posted, so the stored flag and the started intent are in place
        // before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(((SharedPreferences) CallbackAdapter.getInstance().target).getBoolean("is_agree_policy", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Robolectric.buildActivity(HomeActivity.class, next).setup();
    }
}
