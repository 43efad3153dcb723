package com.zalverio.audio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import app.account.store.ActivityStack;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AudioAppTest {

    /** The manifest's application sets the static context and keeps the live activities, so a
     *  screen can be finished by its class and leaves the list when destroyed. */
    @Test
    public void registersActivitiesAndSetsTheAppContext() {
        assertSame(RuntimeEnvironment.getApplication(), com.bumptech.glide.AppContext.context);
        ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        assertTrue(ActivityStack.instance.activities.contains(activity));

        ActivityStack.instance.finishActivity(AppCompatActivity.class);
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertFalse(ActivityStack.instance.activities.contains(activity));
    }
}
