package com.zalverio.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.baidu.location.LocationClient;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.R;
import com.zalverio.audio.data.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.account.store.DeviceManager;
import app.account.store.MediaPlayHolder;
import device.DeviceType;

@RunWith(RobolectricTestRunner.class)
public class DeviceFindGoogleActivityTest {

    /** Find device from device settings: the distance from the phone's fix to the device's recorded place; ring and stop. */
    @Test
    public void findDeviceShowsTheDistanceAndRings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        LocationClient.setAgreePrivacy(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The connected earbuds in use, recorded at this place.
        RCSPController controller = RCSPController.getInstance();
        controller.connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(controller.edrAddress));
        DeviceInfo device = new DeviceInfo();
        device.setMac(controller.edrAddress);
        device.setProductId(DeviceType.REAL_1_PRO.getProductId());
        device.setLatitude("31.2304");
        device.setLongitude("121.4737");
        DeviceManager.deviceMap.put(device.getMac(), device);
        DeviceManager.INSTANCE.deviceAddress = device.getMac();

        DeviceSettingsActivity settings = Robolectric.buildActivity(DeviceSettingsActivity.class).setup().get();
        settings.findViewById(R.id.ysl_find_device).performClick();
        ShadowLooper.idleMainLooper();
        confirm(settings.getSupportFragmentManager().getFragments().get(0));
        Intent started = shadowOf(settings).getNextStartedActivity();
        DeviceFindGoogleActivity activity = Robolectric.buildActivity(DeviceFindGoogleActivity.class, started).setup().get();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2394);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertEquals("998m", activity.binding.titleText.getText().toString());

        activity.binding.switchView.performClick();
        ShadowLooper.idleMainLooper();
        confirm(activity.getSupportFragmentManager().findFragmentByTag("ring"));
        assertTrue(MediaPlayHolder.mediaPlayManager.mediaPlayer.isPlaying());
        activity.binding.switchView.performClick();
        assertFalse(MediaPlayHolder.mediaPlayManager.mediaPlayer.isPlaying());
    }

    private static void confirm(Object dialog) {
        ((DialogFragment) dialog).getDialog().findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
    }
}
