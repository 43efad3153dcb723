/*
 * Runs the custom EQ save and read tasks on real threads, one after another, against the app's
 * database under Robolectric. Slot 6 of one address is saved twice, first flat and then with gains
 * 1 to 10. Three reads follow: that slot, slot 7 of the same address, and slot 6 of a second
 * address. Each listener call appends to one list, so the expected list is the gains, then two
 * misses.
 */
package device;

import static org.junit.Assert.assertEquals;

import bluetooth.device.EqSettingsListener;

import com.zalverio.audio.AudioApp;
import com.zalverio.audio.database.entity.EqInfoEntity;

import eq.EqConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import task.DispatchRunnable;

@RunWith(RobolectricTestRunner.class)
@Config(application = AudioApp.class)
public class SaveCustomEqTaskTest {

    /**
     * A custom EQ saved for a device's slot is read back for that slot only, and saving the slot
     * again replaces it; the tasks run on their own threads as the EQ screen starts them.
     */
    @Test
    public void customEqIsSavedAndReadBackPerDeviceAndSlot() throws Exception {
        String mac = "AA:00:00:00:00:01";
        float[] gains = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        run(new SaveCustomEqTask(mac, 6, "custom6", EqConstants.BANDS, new float[10]));
        run(new SaveCustomEqTask(mac, 6, "custom6", EqConstants.BANDS, gains));

        List<Object> results = new ArrayList<>();
        EqSettingsListener listener = new EqSettingsListener() {
            public void onFailure() {
                results.add("none");
            }

            public void onEqInfo(EqInfoEntity eqInfoEntity) {
                results.add(eqInfoEntity.getGain());
            }
        };
        run(new DispatchRunnable(mac, 6, listener, 6));
        run(new DispatchRunnable(mac, 7, listener, 6));
        run(new DispatchRunnable("AA:00:00:00:00:02", 6, listener, 6));
        assertEquals(Arrays.asList(Arrays.asList(1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 10f), "none", "none"), results);
    }

    /**
     * Starts the task on a new thread and joins it. Each task therefore finishes before the next
     * one starts, and the results list fills in call order.
     */
    private static void run(Runnable task) throws InterruptedException {
        Thread thread = new Thread(task);
        thread.start();
        thread.join();
    }
}
