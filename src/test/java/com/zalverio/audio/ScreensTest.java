/*
 * Opens every activity the app's manifest lists under Robolectric, after connecting the earbud
 * controller so that device screens can come up. Each failure is collected instead of ending the
 * run, so one assertion reports every screen that failed.
 */
package com.zalverio.audio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Every screen in the manifest inflates its layout through its binding and comes up. */
    @Test
    public void everyScreenOpens() throws Exception {
        // The device screens open only with the earbuds connected.
        RCSPController controller = RCSPController.getInstance();
        // Connects to the device at the controller's own edrAddress, taken from the default
        // Bluetooth adapter.
        controller.connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(controller.edrAddress));
        // Lets callbacks the connection posted to the main looper run before any screen is built.
        ShadowLooper.idleMainLooper();
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.zalverio.audio", PackageManager.GET_ACTIVITIES).activities) {
            try {
                // setup drives create, start and resume, so an inflation or binding error surfaces
                // here as a RuntimeException.
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
            } catch (RuntimeException e) {
                failures.add(info.name + ": " + e);
            }
        }
        // Comparing with an empty list makes the failure message print every collected entry.
        assertEquals(new ArrayList<String>(), failures);
    }
}
