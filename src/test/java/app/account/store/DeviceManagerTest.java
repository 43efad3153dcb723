/*
 * Checks DeviceManager's static device store under Robolectric: the mac-keyed map, its list view,
 * location fixes applied through its handler, callbacks told of list changes, and which device is
 * current by address. The tests write its static fields directly, so clear() resets them after
 * each test to keep one test's devices out of the next.
 */
package app.account.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.zalverio.audio.AudioApp;
import com.zalverio.audio.data.DeviceInfo;

import device.DeviceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = AudioApp.class)
public class DeviceManagerTest {

    @After
    public void clear() {
        DeviceManager.deviceMap.clear();
        DeviceManager.callbacks.clear();
        DeviceManager.INSTANCE.deviceAddress = null;
    }

    /**
     * Devices are listed in the order first stored; a location fix updates the stored device in
     * place (a fix for an unknown device is dropped); a removed device is no longer found, and the
     * callbacks get the list without it.
     */
    @Test
    public void storeKeepsDevicesByMacInFirstStoredOrder() {
        DeviceInfo a = device("AA:00:00:00:00:01", "A");
        DeviceInfo b = device("AA:00:00:00:00:02", "B");
        DeviceManager.deviceMap.put(a.getMac(), a);
        DeviceManager.deviceMap.put(b.getMac(), b);
        // Set so that work the updater hands to the store's handler runs on the main looper, which
        // idleMainLooper then drains.
        DeviceManager.INSTANCE.handler = new Handler(Looper.getMainLooper());
        new DeviceLocationUpdater(DeviceManager.INSTANCE, a.getMac()).onLocationReceived(new BDLocation(61, 31.2, 121.5, "Street 1"));
        // This mac belongs to no stored device, so the fix must leave the store unchanged; the
        // list assertion below confirms only a and b remain.
        new DeviceLocationUpdater(DeviceManager.INSTANCE, "AA:00:00:00:00:03").onLocationReceived(new BDLocation(61, 1, 1, "Elsewhere"));
        ShadowLooper.idleMainLooper();
        assertEquals("31.2", DeviceManager.findDevice(a.getMac()).getLatitude());
        // The list keeps insertion order a, b, and the updated a is still the same entry in first
        // place.
        assertEquals(Arrays.asList(a, b), DeviceManager.getDeviceList());
        assertSame(b, DeviceManager.findDevice(b.getMac()));

        List<ArrayList<DeviceInfo>> received = new ArrayList<>();
        DeviceManager.callbacks.add(new DeviceCallback() {
            public void onDeviceChanged(DeviceInfo device) {
            }

            public void onDevicesUpdated(ArrayList<DeviceInfo> infoList) {
                received.add(infoList);
            }

            public void onDeviceStatus(DeviceInfo device, int status) {
            }
        });
        // updateDeviceList pushes the remaining list, here just b, to the registered callback
        // once, so received ends up holding a single list.
        DeviceManager.deviceMap.remove(a.getMac());
        DeviceManager.updateDeviceList(DeviceManager.getDeviceList());
        assertNull(DeviceManager.findDevice(a.getMac()));
        assertEquals(Arrays.asList(Arrays.asList(b)), received);
    }

    /** The device in use is the stored one at deviceAddress, and its product comes from its pid. */
    @Test
    public void currentDeviceFollowsTheAddressInUse() {
        DeviceInfo a = device("AA:00:00:00:00:01", "A");
        DeviceManager.deviceMap.put(a.getMac(), a);
        // With no deviceAddress set there is no current device, so its type is null.
        assertNull(DeviceManager.INSTANCE.getCurrentDeviceType());
        DeviceManager.INSTANCE.deviceAddress = a.getMac();
        assertSame(a, DeviceManager.INSTANCE.getCurrentDevice());
        assertSame(DeviceType.REAL_1_PRO, DeviceManager.INSTANCE.getCurrentDeviceType());
    }

    private static DeviceInfo device(String mac, String name) {
        DeviceInfo info = new DeviceInfo();
        info.setMac(mac);
        info.setDeviceName(name);
        info.setProductId(DeviceType.REAL_1_PRO.getProductId());
        return info;
    }
}
