/*
 * Drives the RCSP controller's link to check that the event callback DeviceManager registers marks
 * the stored device connected and then disconnected, and that a reload of the saved devices starts
 * them disconnected. tearDown unregisters the callback and empties the map so later tests start
 * clean.
 */
package app.account.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.data.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import bluetooth.util.BluetoothUtils;
import manager.DeviceTask;

@RunWith(RobolectricTestRunner.class)
public class DeviceStoreCallbackTest {
    private final RCSPController controller = RCSPController.getInstance();

    @After
    public void tearDown() {
        controller.removeBTRcspEventCallback(DeviceManager.INSTANCE.rcspEventCallback);
        DeviceManager.deviceMap.clear();
    }

    /** A saved device follows the earbuds' link, and the saved store reloads it as not connected. */
    @Test
    public void savedDeviceFollowsTheLinkAndReloadsDisconnected() {
        controller.addBTRcspEventCallback(DeviceManager.INSTANCE.rcspEventCallback);
        DeviceInfo device = new DeviceInfo();
        device.setMac(controller.edrAddress);
        // As the test uses them, DeviceTask kind 12 saves the given device and kind 0 below loads
        // the saved ones back into the emptied map.
        new DeviceTask(DeviceManager.INSTANCE, 12, device).run();

        controller.connectDevice(BluetoothUtils.getRemoteDevice(controller.edrAddress));
        ShadowLooper.idleMainLooper();
        assertTrue(DeviceManager.findDevice(controller.edrAddress).isConnected());

        DeviceManager.deviceMap.clear();
        new DeviceTask(DeviceManager.INSTANCE, 0).run();
        assertFalse(DeviceManager.findDevice(controller.edrAddress).isConnected());

        // Connected again first so the disconnect that follows has a live device for the callback
        // to report.
        controller.connectDevice(BluetoothUtils.getRemoteDevice(controller.edrAddress));
        ShadowLooper.idleMainLooper();
        controller.disconnectDevice(controller.getUsingDevice());
        ShadowLooper.idleMainLooper();
        assertFalse(DeviceManager.findDevice(controller.edrAddress).isConnected());
    }
}
